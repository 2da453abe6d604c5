package androidx.emoji2.text;

/**
 * A callback told that emoji loading succeeded ({@link #onInitialized()}), as EmojiCompat's
 * InitCallback (emoji2 is not served); app.ui.task.UiDispatchTask mode 6 runs the list of them.
 */
public interface EmojiInitCallback {
    void onInitialized();
}
