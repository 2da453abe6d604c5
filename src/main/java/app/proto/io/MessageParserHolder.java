package app.proto.io;

import com.google.protobuf.b0_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.f1_2;

import transport.ParserProvider;

public final class MessageParserHolder implements ParserProvider {

    public static final ThreadLocal threadCache = new ThreadLocal<>();
    public final com.google.protobuf.a_2 message;
    public final f1_2 parser;

    /**
     * The parser is fetched once from the message through GET_PARSER and reused after that.
     */
    public MessageParserHolder(c0_2 message) {
        this.message = message;
        this.parser = (f1_2) message.g(b0_2.GET_PARSER);
    }
}
