package app.images;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.concurrent.Threads;

/**
 * The shared image loader. Downloads run on two daemon threads.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    final ExecutorService executor = Executors.newFixedThreadPool(2, Threads.factory);

    public static ImageLoader get() {
        return INSTANCE;
    }

    /**
     * A null url gives an empty request; an empty one is refused.
     */
    public ImageRequest load(String url) {
        if (url != null && url.isEmpty()) {
            throw new IllegalArgumentException("Path must not be empty.");
        }
        return new ImageRequest(executor, url);
    }

    public ImageRequest empty() {
        return new ImageRequest(executor, null);
    }
}
