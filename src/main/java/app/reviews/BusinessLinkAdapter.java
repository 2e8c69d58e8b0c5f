/*
 * RecyclerView adapter that shows ReviewItem rows with a name and an icon, and opens
 * MainActivity's link-paste dialog when a row is tapped. Binding sets the name and loads iconUrl
 * with the logo placeholder, with BusinessIconCallback as the fallback listener. The click handler
 * works out the row's adapter position through its owning RecyclerView, casts the listener back to
 * MainActivity and fills that activity's selectedId, dialog, dialogLogo, linkInput and
 * confirmButton fields. It then wires the confirm button to SubmitLinkClickListener. The click
 * reads activity.reviewItems rather than this adapter's businesses list, so the two lists have to
 * line up index for index.
 */
package app.reviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.peldeto.wowreview.Activities.MainActivity;
import in.peldeto.wowreview.R;

import java.util.ArrayList;

import app.images.ImageLoader;
import app.images.ImageRequest;
import app.model.ReviewItem;
import app.profile.SubmitLinkClickListener;

public final class BusinessLinkAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ReviewItem> businesses;

    // Implemented by MainActivity; clicks cast the listener back to it
    public interface OnBusinessClickListener {
    }
    public OnBusinessClickListener listener;

    /**
     * The listener must be the MainActivity itself, because the row click casts it back to
     * MainActivity.
     */
    public BusinessLinkAdapter(MainActivity activity, ArrayList businesses, MainActivity listener) {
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
        return new BusinessViewHolder(view, this.listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BusinessViewHolder businessHolder = (BusinessViewHolder) holder;
        ReviewItem business = this.businesses.get(position);

        businessHolder.nameView.setText(business.name);

        // If building or starting the image request throws, the row still gets an empty request
        // with the logo placeholder, so it does not keep a recycled row's icon.
        try {
            ImageRequest requestBuilder = ImageLoader.get().load(business.iconUrl);
            requestBuilder.placeholder(R.drawable.logo);
            requestBuilder.into(businessHolder.iconView, new BusinessIconCallback(businessHolder));
        } catch (Exception e) {
            ImageRequest fallback = ImageLoader.get().empty();
            fallback.placeholder(R.drawable.logo);
            fallback.into(businessHolder.iconView, null);
        }
    }

    public static final class BusinessViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;

        public BusinessViewHolder(View view, OnBusinessClickListener listener) {
            super(view);
            nameView = view.findViewById(R.id.businessName);
            iconView = view.findViewById(R.id.businessIcon);
            LinearLayout layout = view.findViewById(R.id.linear_business_item);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    OnBusinessClickListener cb = listener;
                    RecyclerView.ViewHolder vh = BusinessViewHolder.this;
                    RecyclerView rv = vh.mOwnerRecyclerView;
                    int position;
                    // A holder detached from any RecyclerView gets NO_POSITION (-1). Unlike
                    // BusinessSelectAdapter, there is no early return here, so get(-1) throws and
                    // the catch below prints the error.
                    if (rv == null) position = RecyclerView.NO_POSITION;
                    else position = rv.F(vh);
                    MainActivity activity = (MainActivity) cb;

                    // Any exception in this block is printed and nothing else happens, but steps
                    // that already ran, such as showing the dialog, are not undone.
                    try {
                        activity.selectedId = activity.reviewItems.get(position).id;
                        activity.dialog = new Dialog(activity);
                        activity.dialog.setContentView(R.layout.custom_paste_url_link_dailog);
                        // The size is a fixed 850 by 600 pixels, whatever the screen density.
                        activity.dialog.getWindow().setLayout(850, 600);
                        // The ARGB int -1 is 0xFFFFFFFF, opaque white.
                        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
                        activity.dialog.show();
                        activity.dialogLogo = (ImageView) activity.dialog.findViewById(R.id.logo);
                        activity.linkInput = (EditText) activity.dialog.findViewById(R.id.paste_url_link);
                        activity.confirmButton = (CardView) activity.dialog.findViewById(R.id.confirm);
                        // Prefills the input with the row's stored link so the user edits it
                        // rather than starting from nothing.
                        activity.linkInput.setText(activity.reviewItems.get(position).link);
                        ImageLoader.get().load(activity.reviewItems.get(position).iconUrl).into(activity.dialogLogo, null);
                        activity.confirmButton.setOnClickListener(new SubmitLinkClickListener(activity));
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
