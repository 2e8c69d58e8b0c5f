// Stand-in for the request library's request error; `k` is the response when there was one.
package i1;

public class t_2 extends Exception {
    public final l k;

    public t_2(l response) {
        super("HTTP " + response.statusCode);
        this.k = response;
    }

    public t_2(Throwable cause) {
        super(cause);
        this.k = null;
    }
}
