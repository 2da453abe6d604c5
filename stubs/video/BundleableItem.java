// Stand-in for ExoPlayer 2's ColorInfo (only its DEFAULT and CREATOR are used; the stand-in's CREATOR gives DEFAULT).
package video;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class BundleableItem implements media.ConfigResult {
    public static final BundleableItem DEFAULT = new BundleableItem();
    public static final Bundleable.Creator<media.ConfigResult> CREATOR = (Bundle bundle) -> DEFAULT;
}
