package app.core;

public interface DataListener {
    void onData(PageData data);
    void onError(String message);

    /** Called when the exchange is over; ResourceHolder overrides it, other listeners need not. */
    default void onFinish() {
    }
}
