/*
 * Presents one protobuf message as an InputStream that serializes lazily. The message waits in
 * pendingMessage until the first read. It is then either written straight into the caller's buffer
 * or turned into a byte array held in bufferedStream, and later reads drain that array. No method
 * here sets pendingMessage again once it is cleared, so the stream is single-pass.
 */
package app.proto.io;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import transport.ByteSource;
import transport.ResultSource;

public final class MessageInputStream extends InputStream implements ByteSource, ResultSource {

    public final Parser parser;
    public AbstractMessageLite pendingMessage;

    public ByteArrayInputStream bufferedStream;

    public MessageInputStream(AbstractMessageLite message, Parser parser) {
        this.pendingMessage = message;
        this.parser = parser;
    }

    @Override
    public int available() {
        AbstractMessageLite message = this.pendingMessage;
        if (message != null) {
            // Before serialization, the whole serialized size is reported as available.
            return message.getSerializedSize();
        }
        if (this.bufferedStream != null) {
            return this.bufferedStream.available();
        }
        return 0;
    }

    @Override
    public int read() {
        if (this.pendingMessage != null) {
            // A single-byte read forces full serialization into the buffered stream.
            this.bufferedStream = new ByteArrayInputStream(this.pendingMessage.toByteArray());
            this.pendingMessage = null;
        }
        if (this.bufferedStream != null) {
            return this.bufferedStream.read();
        }
        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        AbstractMessageLite message = this.pendingMessage;
        if (message != null) {
            int serializedSize = message.getSerializedSize();
            // An empty message ends the stream at once with -1 and does not return 0 bytes read.
            if (serializedSize == 0) {
                this.pendingMessage = null;
                this.bufferedStream = null;
                return -1;
            }
            // Serialize straight into the caller's buffer when it has room for the whole message
            if (length >= serializedSize) {
                // The writer is bounded to exactly the message size at offset. For example, size
                // 40 with length 100 writes 40 bytes and returns 40.
                CodedOutputStream cs = CodedOutputStream.newInstance(buffer, offset, serializedSize);
                this.pendingMessage.writeTo(cs);
                // Space left over means the message wrote fewer bytes than getSerializedSize
                // promised.
                if (cs.spaceLeft() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                this.pendingMessage = null;
                this.bufferedStream = null;
                return serializedSize;
            }
            // When the caller's buffer is too small, the full bytes are buffered so that partial
            // reads can continue from where each one stops.
            this.bufferedStream = new ByteArrayInputStream(this.pendingMessage.toByteArray());
            this.pendingMessage = null;
        }
        if (this.bufferedStream != null) {
            return this.bufferedStream.read(buffer, offset, length);
        }
        return -1;
    }
}
