// Stand-in for ExoPlayer 2's MediaMetadata (only its DEFAULT and CREATOR are used; the stand-in's CREATOR gives DEFAULT).
package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class SettingsState implements ConfigResult {
    public static final SettingsState DEFAULT = new SettingsState();
    public static final Bundleable.Creator<ConfigResult> CREATOR = (Bundle bundle) -> DEFAULT;
}
