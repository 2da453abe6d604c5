// Stand-in for ExoPlayer 2's ListenerSet.Event: one event sent to a listener.
package mediautil;

public interface TaskCallback {
    void invoke(Object listener);
}
