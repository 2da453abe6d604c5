// Stand-in for ExoPlayer 2's MediaItem.ClippingConfiguration: start/end position and its three flags.
package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public class TimeoutDefaults implements ConfigResult {
    public static final String KEY_START_POSITION_MS = "0";
    public static final String KEY_END_POSITION_MS = "1";
    public static final String KEY_RELATIVE_TO_LIVE_WINDOW = "2";
    public static final String KEY_RELATIVE_TO_DEFAULT_POSITION = "3";
    public static final String KEY_STARTS_AT_KEY_FRAME = "4";
    public static final TimeoutDefaults DEFAULT = new TimeoutDefaults(new TimeoutSettingsBuilder());
    /**
     * Unlike ClippingConfiguration's CREATOR, which reads the positions and flags from the bundle,
     * this one ignores the bundle and always gives TimeoutConfig.DEFAULT.
     */
    public static final Bundleable.Creator<ConfigResult> CREATOR = (Bundle bundle) -> TimeoutConfig.DEFAULT;
    public final long startPositionMs;
    public final long endPositionMs;
    public final boolean relativeToLiveWindow;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;

    public TimeoutDefaults(TimeoutSettingsBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
        this.relativeToLiveWindow = builder.relativeToLiveWindow;
        this.relativeToDefaultPosition = builder.relativeToDefaultPosition;
        this.startsAtKeyFrame = builder.startsAtKeyFrame;
    }
}
