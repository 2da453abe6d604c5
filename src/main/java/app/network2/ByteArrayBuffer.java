package app.network2;

/** A byte buffer of fixed capacity with a settable data length (the role of ExoPlayer's ParsableByteArray). */
public class ByteArrayBuffer {
    public byte[] bytes;
    public int limit;

    public ByteArrayBuffer(int size) {
        this.bytes = new byte[size];
        this.limit = size;
    }

    public void setLength(int length) {
        this.limit = length;
    }
}
