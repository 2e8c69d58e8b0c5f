// Stand-in for the request library's server error: an HTTP error status with its response.
package i1;

public class s_2 extends t_2 {
    public s_2(l response) {
        super(response);
    }
}
