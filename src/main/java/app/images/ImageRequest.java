package app.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * One picture to show in one view: the placeholder at once, then the downloaded picture.
 */
public final class ImageRequest {
    private final Executor executor;
    private final String url;
    private int placeholderId;

    ImageRequest(Executor executor, String url) {
        this.executor = executor;
        this.url = url;
    }

    public ImageRequest placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    /**
     * Without a url, or when the download or decoding fails, the placeholder stays and the
     * listener's showFallback() is called; otherwise the picture is set, then onStart() is called.
     * Both run on the main thread.
     */
    public void into(ImageView view, ImageLoadListener listener) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        if (url == null) {
            if (listener != null) listener.showFallback();
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Bitmap bitmap = download(url);
            main.post(() -> {
                if (bitmap != null) view.setImageBitmap(bitmap);
                if (listener == null) return;
                if (bitmap != null) listener.onStart();
                else listener.showFallback();
            });
        });
    }

    /** Downloads and decodes a picture on the calling thread; null when that fails. */
    public static Bitmap download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
