// Stand-in for the chart base view: a View that owns the animator driving its drawing.
package o1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class a_2 extends View {
    public final n1.a_2 C = new n1.a_2(this);

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
