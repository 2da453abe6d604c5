package extractor;

// Stand-in: a library-internal type that R8 merged into ui.color.ResourceHolder; only
// ResourceHolder's library kinds (none of which the app selects) use it.
/** The stream facts the FLAC seeker reads: the stream metadata and the last sample number. */
public final class SeekTable {
    public final com.google.android.exoplayer2.extractor.FlacStreamMetadata streamMetadata;
    public long lastSync;

    public SeekTable(com.google.android.exoplayer2.extractor.FlacStreamMetadata streamMetadata) {
        this.streamMetadata = streamMetadata;
        this.lastSync = streamMetadata.totalSamples;
    }
}
