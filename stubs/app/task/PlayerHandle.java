package app.task;

/** Stand-in (YouTube player library internal, not served): the player instance handed to each listener. */
public interface PlayerHandle {
}
