// Stand-in for a DI provider interface.
package ga;

public interface a_2<T> {
    T get();
}
