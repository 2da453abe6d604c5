package app.proto.io;

import com.google.protobuf.s_2;

public abstract class RegistryHolder {

    /**
     * Declared volatile so that a replaced registry is seen by every thread.
     */
    public static volatile s_2 defaultRegistry = s_2.a();
}
