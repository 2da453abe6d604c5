// Stand-in for ExoPlayer 2's MediaItem: its id and parts, and the bundle keys they are stored under.
package media;

/**
 * Unlike ExoPlayer's MediaItem, which writes its id and parts into a Bundle, toBundle here throws
 * UnsupportedOperationException through ConfigResult's default.
 */
public final class ConfigState implements ConfigResult {
    public static final String KEY_ID = "0";
    public static final String KEY_PLAYBACK_CONFIG = "1";
    public static final String KEY_SETTINGS_STATE = "2";
    public static final String KEY_TIMEOUT_CONFIG = "3";
    public static final String KEY_DEFAULT_CONFIG = "4";
    public static final String KEY_SESSION_CONFIG = "5";
    public final String id;
    public final TimeoutConfig timeoutConfig;
    public final SessionConfig sessionConfig;
    public final PlaybackConfig playbackConfig;
    public final SettingsState settingsState;
    public final DefaultConfig defaultConfig;

    public ConfigState(String id, TimeoutConfig timeoutConfig, SessionConfig sessionConfig, PlaybackConfig playbackConfig, SettingsState settingsState, DefaultConfig defaultConfig) {
        this.id = id;
        this.timeoutConfig = timeoutConfig;
        this.sessionConfig = sessionConfig;
        this.playbackConfig = playbackConfig;
        this.settingsState = settingsState;
        this.defaultConfig = defaultConfig;
    }
}
