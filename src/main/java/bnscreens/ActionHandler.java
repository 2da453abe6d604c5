package bnscreens;

import com.lanrivex.see.Server_BN.Activity.Info_Activity_BN;

/**
 * The BN info screen's config/home-text listener as app.task.UiTask kinds 4 and 5 read it: kind 4
 * applies the fetched PageData to activity, kind 5 posts the site text to activity's UI thread.
 */
public final class ActionHandler {
    public final Info_Activity_BN activity;

    public ActionHandler(Info_Activity_BN activity) {
        this.activity = activity;
    }
}
