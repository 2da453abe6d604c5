// Stand-in for ExoPlayer 2's MediaItem.ClippingProperties (a ClippingConfiguration).
package media;

public final class TimeoutConfig extends TimeoutDefaults {
    public static final TimeoutConfig DEFAULT = new TimeoutConfig(new TimeoutSettingsBuilder());

    public TimeoutConfig(TimeoutSettingsBuilder builder) {
        super(builder);
    }
}
