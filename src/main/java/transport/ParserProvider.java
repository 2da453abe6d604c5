package transport;

/** Marker for the message (de)serialisation types of the transport layer. */
public interface ParserProvider {
}
