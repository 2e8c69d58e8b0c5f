// Stand-in for the request library's form POST request: p() gives the fields, u_2 the retry policy.
package j1;

import java.util.Map;

// Every caller passes method 1 (POST), the only one j1.f_2 sends.
public abstract class i_2 {
    public final String url;
    public final i1.p_2.b_2 listener;
    public final i1.p_2.a_2 errorListener;
    public volatile i1.r_2 u_2;

    public i_2(int method, String url, i1.p_2.b_2 listener, i1.p_2.a_2 errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public abstract Map<String, String> p();
}
