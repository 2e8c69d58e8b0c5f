// Stand-in for a DI provider interface.
package h7;

public interface b_2<T> {
    T get();
}
