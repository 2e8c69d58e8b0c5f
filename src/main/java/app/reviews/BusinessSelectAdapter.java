/*
 * RecyclerView adapter that shows BusinessItem rows, reusing the business_list_item layout, and
 * lets the user pick the active business. Binding sets the name and loads logoUrl with the logo
 * placeholder, with ReviewIconCallback as the fallback listener. A tap stores the chosen id under
 * "bus_id" in the activity's preferences and puts its logo URL in AppConfig.logoShow. It then
 * refreshes activity.busId, reloads the dashboard and hides the activity's dialog. The click
 * indexes activity.businessItems by adapter position, so that list has to match this adapter's
 * businesses list.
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

import in.peldeto.wowreview.Activities.MainActivity;
import in.peldeto.wowreview.R;

import java.util.ArrayList;

import app.config.AppConfig;
import app.images.ImageLoader;
import app.images.ImageRequest;
import app.model.BusinessItem;

public final class BusinessSelectAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<BusinessItem> businesses;

    // Implemented by MainActivity; clicks cast the listener back to it
    public interface OnBusinessSelectListener {
    }
    public OnBusinessSelectListener listener;

    /**
     * The listener must be the MainActivity, because the click casts it back to MainActivity.
     */
    public BusinessSelectAdapter(MainActivity activity, ArrayList businesses, MainActivity listener) {
        this.context = activity;
        this.businesses = businesses;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.businesses.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.business_list_item, parent, false);
        return new BusinessSelectViewHolder(view, this.listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BusinessSelectViewHolder businessHolder = (BusinessSelectViewHolder) holder;
        BusinessItem business = this.businesses.get(position);

        businessHolder.nameView.setText(business.name);

        // When the request throws, an empty placeholder request still replaces any recycled icon.
        try {
            ImageRequest requestBuilder = ImageLoader.get().load(business.logoUrl);
            requestBuilder.placeholder(R.drawable.logo);
            requestBuilder.into(businessHolder.iconView, new ReviewIconCallback(businessHolder));
        } catch (Exception e) {
            ImageRequest fallback = ImageLoader.get().empty();
            fallback.placeholder(R.drawable.logo);
            fallback.into(businessHolder.iconView, null);
        }
    }

    public static final class BusinessSelectViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public BusinessSelectViewHolder(View view, OnBusinessSelectListener listener) {
            super(view);
            nameView = view.findViewById(R.id.businessName);
            iconView = view.findViewById(R.id.businessIcon);
            LinearLayout layout = view.findViewById(R.id.linear_business_item);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    OnBusinessSelectListener cb = listener;
                    RecyclerView.ViewHolder vh = BusinessSelectViewHolder.this;
                    RecyclerView rv = vh.mOwnerRecyclerView;
                    int position;
                    if (rv == null) position = RecyclerView.NO_POSITION;
                    else position = rv.F(vh);
                    // A tap on a holder no longer attached to a RecyclerView is ignored, so a -1
                    // position never reaches the list.
                    if (position == RecyclerView.NO_POSITION) return;
                    MainActivity activity = (MainActivity) cb;

                    String id = activity.businessItems.get(position).id;
                    // Set before loadDashboard runs, so the dashboard can read the chosen logo.
                    AppConfig.logoShow = activity.businessItems.get(position).logoUrl;
                    // Save the id first so it is stored before loadDashboard() runs. apply() writes to
                    // disk in the background.
                    activity.prefsEditor.putString("bus_id", id);
                    activity.prefsEditor.apply();
                    // Reading back straight after apply() returns the new id, because apply()
                    // updates the in-memory preferences at once; "0" comes back only if no id is
                    // stored.
                    activity.busId = activity.prefs.getString("bus_id", "0");

                    activity.loadDashboard();
                    // hide() keeps the dialog object alive, so the activity can show it again.
                    activity.dialog.hide();
                }
            });
        }
    }
}
