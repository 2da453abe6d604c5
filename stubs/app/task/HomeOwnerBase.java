package app.task;

/** Stand-in (YouTube player library internal, not served): the playback rate of a rate-change callback (UiTask kind 0). */
public final class HomeOwnerBase {
}
