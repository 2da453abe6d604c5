package app.core;

public interface DataListener {
    void onData(PageData data);
    void onError(String message);
}
