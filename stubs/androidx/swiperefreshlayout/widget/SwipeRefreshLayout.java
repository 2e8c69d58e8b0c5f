// Stand-in for the androidx SwipeRefreshLayout: a downward drag asks the listener to refresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    /** How far, in pixels, the content must be pulled down. */
    static final int PULL = 150;
    private OnRefreshListener listener;
    private boolean armed;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pulled(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pulled(event);
        return true;
    }

    /** Follows one gesture; true once it has pulled far enough down. */
    private boolean pulled(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            armed = true;
        } else if (armed && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)
                && event.getY() - downY > PULL) {
            armed = false;
            if (listener != null) {
                listener.onRefresh();
            }
            return true;
        }
        return false;
    }
}
