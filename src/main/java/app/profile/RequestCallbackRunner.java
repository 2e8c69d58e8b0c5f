package app.profile;

import in.peldeto.wowreview.Activities.NotificationActivity;

import app.reviews2.ReviewFeedFragment;
import app.reviews2.ReviewHistoryFragment;
import app.reviews2.ReviewArchiveFragment;

public final class RequestCallbackRunner implements i1.o_2.b_2 {
    public final i1.o_2 queue;
    public final int id;

    public RequestCallbackRunner(i1.o_2 queue, int i) {
        this.id = i;
        this.queue = queue;
    }

    @Override
    public final void a() {
        switch (this.id) {
            case 0:
                int i = NotificationActivity.DEFAULT_VALUE;
                ((j1.c_2) this.queue.e).a();
                return;
            case 1:
                int i2 = ReviewHistoryFragment.DEFAULT_FLAG;
                ((j1.c_2) this.queue.e).a();
                return;
            case 2:
                int i3 = ReviewArchiveFragment.DEFAULT_FLAG;
                ((j1.c_2) this.queue.e).a();
                return;
            default:
                int i4 = ReviewFeedFragment.DEFAULT_FLAG;
                ((j1.c_2) this.queue.e).a();
                return;
        }
    }
}
