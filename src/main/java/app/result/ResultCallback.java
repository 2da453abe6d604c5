package app.result;

/** A result listener app.ads.ResultDispatcher implements; its onResult does nothing for every kind. */
public interface ResultCallback {
    void onResult(ResponseData data);
}
