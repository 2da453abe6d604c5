package com.google.protobuf;

/** ExtensionRegistryLite under its short name: {@link #a()} is the empty registry. */
public final class s_2 {
    public final ExtensionRegistryLite registry;

    private s_2(ExtensionRegistryLite registry) {
        this.registry = registry;
    }

    public static s_2 a() {
        return new s_2(ExtensionRegistryLite.getEmptyRegistry());
    }
}
