// Stand-in for the request library's network response: status, body bytes and headers.
package i1;

import java.util.Map;

public class l {
    public final int statusCode;
    public final byte[] a;
    public final Map<String, String> b;

    public l(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.a = data;
        this.b = headers;
    }
}
