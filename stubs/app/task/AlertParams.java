package app.task;

/** Stand-in (YouTube player library internal, not served): the player state of a state-change callback (UiTask kind 1). */
public final class AlertParams {
}
