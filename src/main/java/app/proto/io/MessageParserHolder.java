/*
 * Pairs a generated protobuf message with the parser taken from it, exposed as a ParserProvider.
 */
package app.proto.io;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import transport.ParserProvider;

public final class MessageParserHolder implements ParserProvider {

    public static final ThreadLocal threadCache = new ThreadLocal<>();
    public final AbstractMessageLite message;
    public final Parser parser;

    public MessageParserHolder(GeneratedMessageLite message) {
        this.message = message;
        // The parser comes from the message's own type, so it parses messages of that same type.
        this.parser = message.getParserForType();
    }
}
