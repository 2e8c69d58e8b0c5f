// Stand-in for the androidx GridLayoutManager: lays a RecyclerView's rows out in spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(int spanCount) {
        super(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
