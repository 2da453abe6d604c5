package reflect.typekey;

import java.lang.reflect.Type;

import support.ConstantsHolder;

/**
 * A key wrapping a canonicalized {@link Type} together with its raw class.
 */
public final class TypeKey {
    public final Type type;
    public final int typeHash;
    public final Class rawType;

    public TypeKey(Type type) {
        // Throws NullPointerException for a null type.
        type.getClass();

        this.type = ConstantsHolder.canonicalize(type);
        this.rawType = ConstantsHolder.getRawType(this.type);
        // The hash is computed once from the canonical type. All fields are final.
        this.typeHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Compares the canonical types with typesEqual, not with reference equality.
        return (o instanceof TypeKey) && ConstantsHolder.typesEqual(this.type, ((TypeKey) o).type);
    }

    @Override
    public final int hashCode() {
        return typeHash;
    }

    @Override
    public final String toString() {
        return ConstantsHolder.typeToString(type);
    }
}
