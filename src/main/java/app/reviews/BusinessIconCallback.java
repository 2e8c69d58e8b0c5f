/*
 * Image-load listener for a BusinessLinkAdapter row. onStart does nothing. showFallback issues an
 * empty request that shows the logo placeholder in the row's icon view and passes null as its
 * listener.
 */
package app.reviews;

import in.peldeto.wowreview.R;

import app.images.ImageLoadListener;
import app.images.ImageLoader;
import app.images.ImageRequest;

public final class BusinessIconCallback implements ImageLoadListener {
    public final BusinessLinkAdapter.BusinessViewHolder holder;

    public BusinessIconCallback(BusinessLinkAdapter.BusinessViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void showFallback() {
        ImageRequest request = ImageLoader.get().empty();
        request.placeholder(R.drawable.logo);
        request.into(holder.iconView, null);
    }
}
