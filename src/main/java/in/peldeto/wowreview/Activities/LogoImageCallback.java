/*
 * Image-load listener for a logo view: when showFallback is called, it draws an empty request
 * carrying the bundled logo placeholder into the holder's activity logo view, and passes no
 * further listener.
 */
package in.peldeto.wowreview.Activities;

import in.peldeto.wowreview.R;

import app.images.ImageLoadListener;
import app.images.ImageLoader;
import app.images.ImageRequest;

public final class LogoImageCallback implements ImageLoadListener {

    public final MainActivity.ResponseListener holder;

    public LogoImageCallback(MainActivity.ResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void showFallback() {
        ImageRequest req2 = ImageLoader.get().empty();
        req2.placeholder(R.drawable.logo);
        req2.into(holder.activity.logoView, null);

    }
}
