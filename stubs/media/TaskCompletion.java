// Stand-in for ExoPlayer 2's Player.Listener as app.inappmessaging.store.CallbackDispatcher sends it events.
package media;

public interface TaskCompletion {
    void onError(TaskError error);

    void onComplete();
}
