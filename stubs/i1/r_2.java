// Stand-in for the request library's retry policy: e() timeout in ms, f() retries, h() before each retry, throwing to stop.
package i1;

public interface r_2 {
    int e();

    int f();

    void h(t_2 error) throws t_2;
}
