// Stand-in for the in-app review manager: `l` is its client.
package c3;

public class v_2 {
    public final x4.e_2 l;

    public v_2(x4.e_2 client) {
        this.l = client;
    }
}
