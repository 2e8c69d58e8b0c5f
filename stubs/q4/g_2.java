// Stand-in for the in-app review service call: the client, its completion sources and the call's code.
package q4;

public class g_2 {
    public final x4.e_2 a;
    public final a5.i_2 b;
    public final a5.i_2 c;
    public final int d;

    public g_2(x4.e_2 client, a5.i_2 source, a5.i_2 result, int code) {
        this.a = client;
        this.b = source;
        this.c = result;
        this.d = code;
    }
}
