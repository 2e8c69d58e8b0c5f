// Stand-in for the request library's response listener types.
package i1;

public interface p_2 {
    interface b_2<T> {
        void b(T response);
    }

    interface a_2 {
        void c(t_2 error);
    }
}
