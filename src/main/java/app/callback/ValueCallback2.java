package app.callback;

/** A host extractor's single-link result: the extracted video URL. */
public interface ValueCallback2 {
    void onString(String value);
}
