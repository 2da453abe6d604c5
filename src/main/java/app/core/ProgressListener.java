package app.core;

/** Open/close events of the season spinner (CustomSpinner), taken by the episode screens. */
public interface ProgressListener {
    void onSpinnerOpened();
    void onSpinnerClosed();
}
