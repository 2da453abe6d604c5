// Stand-in for ExoPlayer 2's HeartRating: unset, or rated with a heart or not.
package media;

public final class FlagState implements ConfigResult {
    public static final String KEY_IS_SET = "1";
    public static final String KEY_VALUE = "2";
    public final boolean isSet;
    public final boolean value;

    public FlagState() {
        this.isSet = false;
        this.value = false;
    }

    public FlagState(boolean value) {
        this.isSet = true;
        this.value = value;
    }
}
