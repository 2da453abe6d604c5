package androidx.activity.result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The state of an activity-result registry, as ActivityResultRegistry of later androidx.activity
 * versions keeps it (the served activity 1.0.0 has none): request codes and their keys both ways,
 * the keys launched and waiting, each key's callback entry, the results kept until a callback is
 * registered and the results already parsed.
 */
public class ResultRegistry {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, Integer> keyToRequestCode = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Map<String, ResultRegistryEntry> keyToEntry = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();

    /**
     * Delivers a result for requestCode: to the key's callback when its launch is pending, or
     * keeps it for when a callback is registered. False when no key has that request code.
     */
    public boolean dispatch(int requestCode, Object result) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        ResultRegistryEntry entry = keyToEntry.get(key);
        if (entry != null && entry.callback != null) {
            if (launchedKeys.remove(key)) {
                entry.callback.onResult(result);
            }
            return true;
        }
        parsedPendingResults.remove(key);
        pendingResults.put(key, result);
        return true;
    }
}
