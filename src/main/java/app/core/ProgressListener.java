package app.core;

public interface ProgressListener {
    void onStart();
    void onFinish();
}
