/*
 * Keeps one shared protobuf extension registry. It starts empty and is volatile so that a
 * replacement is visible to all threads.
 */
package app.proto.io;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class RegistryHolder {

    public static volatile ExtensionRegistryLite defaultRegistry = ExtensionRegistryLite.getEmptyRegistry();
}
