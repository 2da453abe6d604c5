package androidx.emoji2.text;

/** Told when the content it watches changes ({@link #onContentChanged()}). */
public interface ContentChangeListener {
    void onContentChanged();
}
