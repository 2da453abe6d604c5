package imaging;

/**
 * The completion callback the episode adapters hand to an image load (com.bumptech.glide.n_2.B):
 * the loaded resource, or the cleared load with its placeholder.
 */
public interface ImageTarget {
    void onResourceReady(Object resource);

    void onLoadCleared(loading.DialogDelegate placeholder);
}
