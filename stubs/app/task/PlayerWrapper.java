package app.task;

/**
 * Stand-in (YouTube player library internal, not served; no app code constructs it): the player
 * bridge whose callbacks app.task.UiTask kinds 0-2 run on the main thread; core is the player
 * (playerview.PlayerCore) that holds the listeners.
 */
public final class PlayerWrapper {
    public Object core;
}
