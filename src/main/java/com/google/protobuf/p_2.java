package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

/**
 * CodedOutputStream under a short name, over the real one, with its write methods under their own
 * names. It stays because the writer that wraps it (app.media.sources.DelayedTask, kind 2) keeps a
 * back-reference in {@link #wrapper} and hands message bodies to a {@link k1_2} schema: the real
 * CodedOutputStream keeps its wrapper field and its Schema-taking writeMessage package-private.
 */
public class p_2 {
    public final CodedOutputStream out;
    public Object wrapper;

    public p_2(CodedOutputStream out) {
        this.out = out;
    }

    public p_2(OutputStream stream) {
        this(CodedOutputStream.newInstance(stream));
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        out.writeBytes(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        out.writeFixed32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        out.writeFixed64(fieldNumber, value);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    /** A length-delimited message field; the schema writes the body through the wrapper. */
    public void writeMessage(int fieldNumber, AbstractMessageLite message, k1_2 schema) throws IOException {
        out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(message.getSerializedSize());
        schema.writeTo(message, wrapper);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        out.writeTag(fieldNumber, wireType);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        out.writeUInt32(fieldNumber, value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        out.writeUInt64(fieldNumber, value);
    }

    public void flush() throws IOException {
        out.flush();
    }
}
