// Stand-in for ExoPlayer 2's MediaItem.LocalConfiguration (only its DEFAULT and CREATOR are used; the stand-in's CREATOR gives DEFAULT).
package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class SessionConfig implements ConfigResult {
    public static final SessionConfig DEFAULT = new SessionConfig();
    public static final Bundleable.Creator<ConfigResult> CREATOR = (Bundle bundle) -> DEFAULT;
}
