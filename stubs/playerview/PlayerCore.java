package playerview;

import java.util.Collection;
import java.util.LinkedHashSet;

import app.task.PlayerHandle;
import playerlistener.PlayerListener;

/** Stand-in (YouTube player library internal, not served): the player that holds its listeners (read by app.task.UiTask kinds 0-2). */
public class PlayerCore {
    private final LinkedHashSet<PlayerListener> listeners = new LinkedHashSet<>();
    private final PlayerHandle instance;

    public PlayerCore(PlayerHandle instance) {
        this.instance = instance;
    }

    public Collection<PlayerListener> getListeners() {
        return listeners;
    }

    public PlayerHandle getInstance() {
        return instance;
    }
}
