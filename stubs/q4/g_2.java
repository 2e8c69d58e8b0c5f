// Stand-in for the in-app review service call; nothing reads what it is built from.
package q4;

public class g_2 {
    public g_2(x4.e_2 client, a5.i_2 source, a5.i_2 result, int code) {
    }
}
