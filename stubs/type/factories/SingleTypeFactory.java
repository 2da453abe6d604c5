package type.factories;

import providers.TypeProvider;

/** Stand-in (library internal with no app caller): hands out one adapter for one type (kind 1 also matches subtypes). */
public final class SingleTypeFactory {
    public final Class type;
    public final TypeProvider adapter;
    public final int kind;

    public SingleTypeFactory(Class type, TypeProvider adapter, int kind) {
        this.type = type;
        this.adapter = adapter;
        this.kind = kind;
    }
}
