package com.google.protobuf;

import java.io.IOException;

/**
 * GeneratedMessageLite under its short name: {@link #a} gives the serialized size and {@link #g}
 * runs one of its dynamic methods (GET_PARSER gives its parser). {@link #wrap} bridges a real
 * protobuf-lite message to these names.
 */
public abstract class c0_2 extends a_2 {
    /** getSerializedSize() (the schema argument may be null). */
    public abstract int a(k1_2 schema);

    /** dynamicMethod(method). */
    public abstract Object g(b0_2 method);

    /** The real message under these names. */
    public static c0_2 wrap(final MessageLite message) {
        return new c0_2() {
            @Override
            public int a(k1_2 schema) {
                return message.getSerializedSize();
            }

            @Override
            public Object g(b0_2 method) {
                switch (method) {
                    case GET_PARSER:
                        return new f1_2(message.getParserForType());
                    case GET_DEFAULT_INSTANCE:
                        return message.getDefaultInstanceForType();
                    case NEW_BUILDER:
                        return message.newBuilderForType();
                    default:
                        return null;
                }
            }

            @Override
            public byte[] b() {
                return message.toByteArray();
            }

            @Override
            public void c(p_2 output) throws IOException {
                message.writeTo(output.out);
            }
        };
    }
}
