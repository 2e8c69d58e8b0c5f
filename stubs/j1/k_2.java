// Stand-in for the request library's queue factory.
package j1;

import android.content.Context;

public class k_2 {
    public static i1.o_2 a(Context context, f_2 stack) {
        return new i1.o_2(stack == null ? new f_2() : stack);
    }
}
