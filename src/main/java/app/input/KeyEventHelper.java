package app.input;

/**
 * Receives the result code that UiDispatchTask 5 posts for a ListenerHolder (the failure code of a
 * load that app.extractor.ConstraintEvaluator.dispatchResult reports).
 */
public interface KeyEventHelper {
    void handleKey(int code);
}
