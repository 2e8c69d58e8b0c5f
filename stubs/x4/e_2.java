// Stand-in for the in-app review client: `b` the package name, `a` the Play Store connection (none on this device).
package x4;

import android.content.Context;

public class e_2 {
    public interface Connection {
        void b(q4.g_2 call, a5.i_2 source);
    }

    public static final v4.e_2 c = new v4.e_2("ReviewService");
    public final String b;
    public final Connection a = null;

    public e_2(Context context) {
        this.b = context.getPackageName();
    }
}
