package app.http;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

/** ExoPlayer's TsPayloadReader.TrackIdGenerator under this name (a final class, so it is wrapped). */
public final class HttpProgress {
    public final TsPayloadReader.TrackIdGenerator generator;

    public HttpProgress(TsPayloadReader.TrackIdGenerator generator) {
        this.generator = generator;
    }

    public void generateNewId() {
        generator.generateNewId();
    }

    public int getTrackId() {
        return generator.getTrackId();
    }

    public String getFormatId() {
        return generator.getFormatId();
    }
}
