/*
 * Image-load listener for a NotificationAdapter row. onStart does nothing. showFallback loads
 * ic_baseline_chat_bubble_24 through the adapter's context and sets it directly on the row's image
 * view, without going through the image loader.
 */
package app.reviews;

import android.graphics.drawable.Drawable;

import in.peldeto.wowreview.R;

import app.images.ImageLoadListener;

public final class NotificationIconCallback implements ImageLoadListener {
    public final NotificationAdapter adapter;
    public final NotificationAdapter.NotificationViewHolder holder;

    public NotificationIconCallback(NotificationAdapter adapter, NotificationAdapter.NotificationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void showFallback() {
        // Resolved through the adapter's context on each call, because the callback keeps no
        // drawable of its own.
        Drawable drawable = adapter.context.getResources().getDrawable(R.drawable.ic_baseline_chat_bubble_24);
        holder.image.setImageDrawable(drawable);
    }
}
