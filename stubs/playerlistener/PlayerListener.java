package playerlistener;

import app.task.AlertParams;
import app.task.PlayerHandle;
import app.task.detailToken;

/** Stand-in (YouTube player library internal, not served): a player listener as app.task.UiTask kinds 1-2 notify it. */
public interface PlayerListener {
    void onPlayerStateChanged(PlayerHandle player, AlertParams state);

    void onPlayerError(PlayerHandle player, detailToken error);
}
