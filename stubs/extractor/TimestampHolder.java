package extractor;

// Stand-in: a library-internal type that R8 merged into ui.color.ResourceHolder; only
// ResourceHolder's library kinds (none of which the app selects) use it.
/** Receives the sample number of a frame header that sync.KeyEventHelper.checkSync accepted. */
public final class TimestampHolder {
    public long timestamp;
}
