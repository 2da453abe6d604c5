package sync;

import app.network2.ByteArrayBuffer;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import extractor.SeekTable;
import extractor.TimestampHolder;

// Stand-in: a library-internal type that R8 merged into ui.color.ResourceHolder; only
// ResourceHolder's library kinds (none of which the app selects) use it.
/** The FLAC frame-header check, done by ExoPlayer's FlacFrameReader. */
public final class KeyEventHelper {
    private KeyEventHelper() {
    }

    public static boolean checkSync(ByteArrayBuffer header, SeekTable table, int syncPattern, TimestampHolder out) {
        FlacFrameReader.SampleNumberHolder holder = new FlacFrameReader.SampleNumberHolder();
        boolean ok = FlacFrameReader.checkAndReadFrameHeader(new ParsableByteArray(header.bytes), table.streamMetadata, syncPattern, holder);
        if (ok) {
            out.timestamp = holder.sampleNumber;
        }
        return ok;
    }
}
