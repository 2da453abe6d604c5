package androidx.activity.result;

/**
 * The callback a result registry delivers a result to ({@link #onResult}), as ActivityResultCallback
 * of later androidx.activity versions (the served activity 1.0.0 has none).
 */
public interface ResultRegistryCallback {
    void onResult(Object result);
}
