package jf;

/** gRPC's subchannel state listener under its R8 name: a(state) reports a connectivity state change. */
public interface t0_2 {
    void a(s_2 state);
}
