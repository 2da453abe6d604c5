package app.proto.io;

import com.google.protobuf.c0_2;
import com.google.protobuf.f1_2;
import com.google.protobuf.n_2;
import com.google.protobuf.p_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import transport.ByteSource;
import transport.ResultSource;

/**
 * Exposes a message as a stream and serializes it lazily on first read. After that, pendingMessage
 * is null and reads drain bufferedStream until it returns -1.
 */
public final class MessageInputStream extends InputStream implements ByteSource, ResultSource {

    public final f1_2 parser;
    public com.google.protobuf.a_2 pendingMessage;

    public ByteArrayInputStream bufferedStream;

    public MessageInputStream(com.google.protobuf.a_2 message, f1_2 parser) {
        this.pendingMessage = message;
        this.parser = parser;
    }

    @Override
    public int available() {
        // While the message is pending, this reports its full serialized size without serializing
        // it.
        com.google.protobuf.a_2 message = this.pendingMessage;
        if (message != null) {
            return ((c0_2) message).a(null);
        }
        if (this.bufferedStream != null) {
            return this.bufferedStream.available();
        }
        return 0;
    }

    @Override
    public int read() {
        if (this.pendingMessage != null) {
            this.bufferedStream = new ByteArrayInputStream(this.pendingMessage.b());
            this.pendingMessage = null;
        }
        if (this.bufferedStream != null) {
            return this.bufferedStream.read();
        }
        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        com.google.protobuf.a_2 message = this.pendingMessage;
        if (message != null) {
            int serializedSize = ((c0_2) message).a(null);
            // A message of size zero ends the stream at once and clears both sources.
            if (serializedSize == 0) {
                this.pendingMessage = null;
                this.bufferedStream = null;
                return -1;
            }
            // Serialize straight into the caller's buffer when it has room for the whole message
            if (length >= serializedSize) {
                Logger logger = p_2.F;
                n_2 cs = new n_2(buffer, offset, serializedSize);
                this.pendingMessage.c(cs);
                // Throws if the output did not come to exactly the reported size.
                if (cs.u0() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                this.pendingMessage = null;
                this.bufferedStream = null;
                return serializedSize;
            }
            // If the caller's buffer is too small, the whole message is serialized once. Later
            // reads hand it out in pieces of up to length bytes.
            this.bufferedStream = new ByteArrayInputStream(this.pendingMessage.b());
            this.pendingMessage = null;
        }
        if (this.bufferedStream != null) {
            return this.bufferedStream.read(buffer, offset, length);
        }
        return -1;
    }
}
