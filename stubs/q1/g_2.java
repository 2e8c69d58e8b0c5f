// Stand-in for a pie data set: its entries, the slice colours (cycled) and the sum of the values.
package q1;

import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public class g_2 implements t1.d {
    public List<Integer> a = new ArrayList<>(List.of(Color.GRAY));
    public final List<h_2> entries;
    public float sum;

    public g_2(List<h_2> entries) {
        this.entries = entries;
    }

    /** Computes the sum of the values, which the chart divides each slice by. */
    @Override
    public void j() {
        sum = 0;
        for (h_2 e : entries) {
            sum += e.getValue();
        }
    }
}
