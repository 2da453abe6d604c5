package listener;

/** Told when its owner resets. */
public interface ResponseListener {
    void onReset();
}
