// Stand-in for ExoPlayer 2's MediaItem.DrmConfiguration: the built request settings and their bundle keys.
package media;

/**
 * ExoPlayer's DrmConfiguration writes its settings into a Bundle, but toBundle here throws
 * UnsupportedOperationException.
 */
public final class DrmConfig implements ConfigResult {
    public static final String KEY_SCHEME = "0";
    public static final String KEY_LICENSE_URI = "1";
    public static final String KEY_REQUEST_HEADERS = "2";
    public static final String KEY_MULTI_SESSION = "3";
    public static final String KEY_PLAY_CLEAR_CONTENT_WITHOUT_KEY = "4";
    public static final String KEY_FORCE_DEFAULT_LICENSE_URI = "5";
    public static final String KEY_FORCED_SESSION_TRACK_TYPES = "6";
    public static final String KEY_KEY_SET_ID = "7";
    public final RequestBuilder request;

    public DrmConfig(RequestBuilder request) {
        this.request = request;
    }
}
