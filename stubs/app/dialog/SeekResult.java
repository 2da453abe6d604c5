package app.dialog;

// Stand-in: a library-internal type that R8 merged into ui.color.ResourceHolder; only
// ResourceHolder's library kinds (none of which the app selects) use it.
/** Result of one seek step: type -1 (target before), -2 (target after) or 0 (found here). */
public final class SeekResult {
    public final int type;
    public final long timestamp;
    public final long position;

    public SeekResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }

    public static SeekResult found(long position) {
        return new SeekResult(0, -9223372036854775807L, position);
    }
}
