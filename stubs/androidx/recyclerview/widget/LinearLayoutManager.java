// Stand-in for the androidx LinearLayoutManager: lays a RecyclerView's rows out in one column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(1);
    }
}
