/*
 * RecyclerView adapter that shows NotificationItem rows with a title, time, distance and image,
 * inflated from custom_notification. Binding loads imageUrl with the logo placeholder and passes a
 * NotificationIconCallback, which puts a chat-bubble icon in the image view when it is asked for a
 * fallback. The view holder is an inner class, so each holder keeps a reference to its adapter.
 */
package app.reviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.peldeto.wowreview.Activities.NotificationActivity;
import in.peldeto.wowreview.R;

import java.util.ArrayList;
import java.util.List;

import app.images.ImageLoader;
import app.images.ImageRequest;
import app.model.NotificationItem;

public final class NotificationAdapter extends RecyclerView.Adapter {
    public List<NotificationItem> items;
    public Context context;

    /**
     * The activity serves as the context used for inflating rows and, through the icon callback,
     * for loading drawables.
     */
    public NotificationAdapter(ArrayList items, NotificationActivity activity) {
        this.items = items;
         this.context = activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.custom_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
        NotificationItem notification = this.items.get(position);

        notificationHolder.title.setText(notification.title);
        notificationHolder.time.setText(notification.time);
        notificationHolder.distance.setText(notification.distance);
        // Only IllegalArgumentException is caught. In that case the image view shows the
        // placeholder, not a recycled row's picture.
        try {
            ImageRequest requestBuilder = ImageLoader.get().load(notification.imageUrl);
            requestBuilder.placeholder(R.drawable.logo);
            // The callback gets both the adapter and the holder, because its fallback needs the
            // adapter's context to load a drawable.
            requestBuilder.into(notificationHolder.image, new NotificationIconCallback(this, notificationHolder));
        } catch(IllegalArgumentException e) {
            e.printStackTrace();
            notificationHolder.image.setImageResource(R.drawable.logo);
        }
    }

    /**
     * Not static, so every holder keeps a reference to the adapter that created it.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView time;
        public TextView distance;

        public NotificationViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.show_image);
            title = view.findViewById(R.id.show_title);
            time = view.findViewById(R.id.show_time);
            distance = view.findViewById(R.id.show_dis);
            LinearLayout layout = view.findViewById(R.id.notification_click);
        }
    }
}
