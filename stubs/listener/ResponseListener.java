package listener;

/** Stand-in (library internal with no app caller): Told when its owner resets. */
public interface ResponseListener {
    void onReset();
}
