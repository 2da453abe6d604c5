package transport;

/** Stand-in (library internal with no app caller): Marker for the message (de)serialisation types of the transport layer. */
public interface ParserProvider {
}
