package imaging;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The completion callback the episode adapters hand to an image load (Glide's
 * RequestBuilder.listener): the loaded resource, or the cleared load with its placeholder. As a
 * RequestListener it passes the loaded drawable to {@link #onResourceReady(Object)} and lets Glide
 * go on to show it (and handle a failure) as it would without a listener.
 */
public interface ImageTarget extends RequestListener<Drawable> {
    void onResourceReady(Object resource);

    void onLoadCleared(loading.DialogDelegate placeholder);

    @Override
    default boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady((Object) resource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
