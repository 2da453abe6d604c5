package type.factories;

/** Stand-in (library internal with no app caller): a type-adapter factory; kind tells which adapter it makes. */
public final class EnumTypeFactory {
    public final int kind;

    public EnumTypeFactory(int kind) {
        this.kind = kind;
    }
}
