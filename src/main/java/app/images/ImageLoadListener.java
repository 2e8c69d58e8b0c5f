package app.images;

/**
 * Told on the main thread how an ImageRequest ended.
 */
public interface ImageLoadListener {
    /** The picture is shown. */
    void onStart();

    /** There was no picture to show; the placeholder stays. */
    void showFallback();
}
