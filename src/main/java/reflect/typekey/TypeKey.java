/*
 * Key for Java types: the type is canonicalized through Gson's type helpers so equal types compare
 * equal. The raw class and the hash are computed once at construction.
 */
package reflect.typekey;

import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

/**
 * A key wrapping a canonicalized {@link Type} together with its raw class.
 */
public final class TypeKey {
    public final Type type;
    public final int typeHash;
    public final Class rawType;

    public TypeKey(Type type) {
        // Throws NullPointerException for a null type before any other work.
        type.getClass();

        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        this.typeHash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Compares canonical types structurally, so keys built from separate but equal
        // parameterized types match.
        return (o instanceof TypeKey) && $Gson$Types.equals(this.type, ((TypeKey) o).type);
    }

    @Override
    public final int hashCode() {
        return typeHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
