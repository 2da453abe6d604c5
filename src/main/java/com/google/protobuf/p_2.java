package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

/**
 * CodedOutputStream under its short name and members, over the real one: b0 bool, d0 bytes,
 * f0 fixed32, h0 fixed64, j0 int32, l0 message, p0 tag, q0 uint32, s0 uint64. E is the writer
 * that wraps this output (set by the writer). It stays because that writer
 * (app.media.sources.DelayedTask, kind 2) hands message bodies to a {@link k1_2} schema through E:
 * the real CodedOutputStream keeps its wrapper field and its Schema-taking writeMessage
 * package-private.
 */
public class p_2 {
    public final CodedOutputStream out;
    public Object E;

    public p_2(CodedOutputStream out) {
        this.out = out;
    }

    public p_2(OutputStream stream) {
        this(CodedOutputStream.newInstance(stream));
    }

    public void b0(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
    }

    public void d0(int fieldNumber, ByteString value) throws IOException {
        out.writeBytes(fieldNumber, value);
    }

    public void f0(int fieldNumber, int value) throws IOException {
        out.writeFixed32(fieldNumber, value);
    }

    public void h0(int fieldNumber, long value) throws IOException {
        out.writeFixed64(fieldNumber, value);
    }

    public void j0(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    /** A length-delimited message field; the schema writes the body through E. */
    public void l0(int fieldNumber, AbstractMessageLite message, k1_2 schema) throws IOException {
        out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(message.getSerializedSize());
        schema.h(message, E);
    }

    public void p0(int fieldNumber, int wireType) throws IOException {
        out.writeTag(fieldNumber, wireType);
    }

    public void q0(int fieldNumber, int value) throws IOException {
        out.writeUInt32(fieldNumber, value);
    }

    public void s0(int fieldNumber, long value) throws IOException {
        out.writeUInt64(fieldNumber, value);
    }

    public void flush() throws IOException {
        out.flush();
    }
}
