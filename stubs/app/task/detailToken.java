package app.task;

/** Stand-in (YouTube player library internal, not served): the player error of an error callback (UiTask kind 2). */
public final class detailToken {
}
