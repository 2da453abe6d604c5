package jf;

/** gRPC's ConnectivityState under its R8 name. */
public enum r_2 {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
