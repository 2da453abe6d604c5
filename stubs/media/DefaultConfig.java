// Stand-in for ExoPlayer 2's MediaItem.RequestMetadata (only its DEFAULT and CREATOR are used; the stand-in's CREATOR gives DEFAULT).
package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class DefaultConfig implements ConfigResult {
    public static final DefaultConfig DEFAULT = new DefaultConfig();
    public static final Bundleable.Creator<ConfigResult> CREATOR = (Bundle bundle) -> DEFAULT;
}
