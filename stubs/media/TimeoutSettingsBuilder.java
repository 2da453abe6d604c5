// Stand-in for ExoPlayer 2's MediaItem.ClippingConfiguration.Builder.
package media;

/**
 * Public fields take the place of the real builder's setters and build().
 */
public final class TimeoutSettingsBuilder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
    public boolean relativeToLiveWindow;
    public boolean relativeToDefaultPosition;
    public boolean startsAtKeyFrame;
}
