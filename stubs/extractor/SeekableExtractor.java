package extractor;

// Stand-in: a library-internal type that R8 merged into ui.color.ResourceHolder; only
// ResourceHolder's library kinds (none of which the app selects) use it.
/** Binary-search seeking by timestamp (ExoPlayer's TimestampSeeker role). */
public interface SeekableExtractor {
    app.dialog.SeekResult seek(ExtractorInput input, long targetTimestampUs) throws java.io.IOException;
}
