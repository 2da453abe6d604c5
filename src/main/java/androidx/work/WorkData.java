/*
 * Stores a copy of the given map behind an unmodifiable view, so later changes to the caller's map
 * do not show; the values themselves are shared, not copied. Equality, hashing and text all follow
 * the map's contents.
 */
package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** WorkManager's Data (work is not served): an immutable map of values. */
public final class WorkData {
    public static final WorkData EMPTY = new WorkData(new HashMap<String, Object>());

    public final Map<String, Object> values;

    public WorkData(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WorkData && ((WorkData) o).values.equals(values);
    }

    @Override
    public int hashCode() {
        // Follows equals: two instances with equal maps always get equal hashes.
        return values.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "Data {" + values + "}";
    }
}
