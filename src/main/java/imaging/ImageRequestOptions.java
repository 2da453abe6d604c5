package imaging;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Bridge: Glide's request options under the name the episode and info screens use. It is
 * self-typed, so placeholder(), centerCrop() and lock() return ImageRequestOptions and chain as the
 * callers write them; applyDefaults() is the centre-crop that every poster gets. Pass it to Glide
 * with apply().
 */
public class ImageRequestOptions extends BaseRequestOptions<ImageRequestOptions> {

    /** The poster default: centre-crop to fill the view. */
    public ImageRequestOptions applyDefaults() {
        return centerCrop();
    }

    /** The finished options (the chain ends here). */
    public ImageRequestOptions build() {
        return this;
    }

    /** placeholder(int) under its release-build name. */
    public ImageRequestOptions k(int resourceId) {
        return placeholder(resourceId);
    }

    /** applyDefaults() under its release-build name. */
    public ImageRequestOptions f() {
        return applyDefaults();
    }
}
