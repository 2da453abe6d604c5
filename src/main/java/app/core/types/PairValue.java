/*
 * An immutable, serializable pair of two objects, either of which may be null. Equality and
 * hashing combine both components.
 */
package app.core.types;

import java.io.Serializable;

import checks.Preconditions;

public final class PairValue implements Serializable {

    public final Object first;
    public final Object second;

    public PairValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PairValue)) return false;
        PairValue pair = (PairValue) other;
        return (Preconditions.areEqual(this.first, pair.first)) && (Preconditions.areEqual(this.second, pair.second));
    }

    @Override
    public int hashCode() {
        Object object = this.first;
        // A null component counts as 0. For example, hashes 2 and 5 give 2*31+5 = 67.
        return ((object == null ? 0 : object.hashCode()) * 31) + (this.second != null ? this.second.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
