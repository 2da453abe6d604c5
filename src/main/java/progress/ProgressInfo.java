package progress;

/** A download progress report: bytes read so far and the total (-1 when unknown). */
public final class ProgressInfo {
    public final long bytesRead;
    public final long contentLength;

    public ProgressInfo(long bytesRead, long contentLength) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
    }
}
