// Stand-in for ExoPlayer 2's MediaItem.LiveConfiguration: target/min/max live offsets and min/max playback speeds.
package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class PlaybackConfig implements ConfigResult {
    public static final String KEY_TARGET_OFFSET_MS = "0";
    public static final String KEY_MIN_OFFSET_MS = "1";
    public static final String KEY_MAX_OFFSET_MS = "2";
    public static final String KEY_MIN_PLAYBACK_SPEED = "3";
    public static final String KEY_MAX_PLAYBACK_SPEED = "4";
    public static final PlaybackConfig DEFAULT = new PlaybackConfig(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f);
    /**
     * Unlike LiveConfiguration's CREATOR, which reads each offset and speed from the bundle, this
     * one ignores the bundle and always gives DEFAULT.
     */
    public static final Bundleable.Creator<ConfigResult> CREATOR = (Bundle bundle) -> DEFAULT;
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public PlaybackConfig(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
        this.targetOffsetMs = targetOffsetMs;
        this.minOffsetMs = minOffsetMs;
        this.maxOffsetMs = maxOffsetMs;
        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
    }
}
