package enums;

/** The ordinal of an R8-unboxed enum value (stored as ordinal + 1). */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }
}
