package app.rpc.internal;

/** A pending stream call. */
public class c4_2 {
}
