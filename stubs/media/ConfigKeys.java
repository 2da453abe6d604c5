// Stand-in for ExoPlayer 2's Rating: the bundle key of the rating type.
package media;

public final class ConfigKeys {
    public static final String KEY_TYPE = "0";

    private ConfigKeys() {
    }
}
