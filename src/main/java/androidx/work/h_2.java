package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** WorkManager's Data under its short name: an immutable map of values (a). */
public final class h_2 {
    public static final h_2 b = new h_2(new HashMap<String, Object>());

    public final Map<String, Object> a;

    public h_2(Map<String, Object> values) {
        this.a = Collections.unmodifiableMap(new HashMap<>(values));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && ((h_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "Data {" + a + "}";
    }
}
