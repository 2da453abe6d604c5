package androidx.activity.result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * ActivityResultRegistry's state under its short names: a maps request codes to keys, b keys to
 * request codes, d lists the keys launched and waiting, e holds each key's callback entry, f the
 * results kept until a callback is registered and g the results already parsed.
 */
public class g_2 {
    public final Map<Integer, String> a = new HashMap<>();
    public final Map<String, Integer> b = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Map<String, e_2> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();

    /**
     * Delivers a result for requestCode: to the key's callback when its launch is pending, or
     * keeps it for when a callback is registered. False when no key has that request code.
     */
    public boolean dispatch(int requestCode, Object result) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        e_2 entry = e.get(key);
        if (entry != null && entry.a != null) {
            if (d.remove(key)) {
                entry.a.b(result);
            }
            return true;
        }
        g.remove(key);
        f.put(key, result);
        return true;
    }
}
