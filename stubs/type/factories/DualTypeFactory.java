package type.factories;

import providers.TypeProvider;

/** Stand-in (library internal with no app caller): hands out one adapter for two types (a primitive and its box, or a class and its subclass). */
public final class DualTypeFactory {
    public final Class first;
    public final Class second;
    public final TypeProvider adapter;
    public final int kind;

    public DualTypeFactory(Class first, Class second, TypeProvider adapter, int kind) {
        this.first = first;
        this.second = second;
        this.adapter = adapter;
        this.kind = kind;
    }
}
