package actions;

import android.app.Activity;
import android.view.MenuItem;

/**
 * The search screens' toolbar search item listener (merged; kind 2 = CM, 3 = DS, 17 = SV): the
 * item stays expanded, and collapsing it closes the screen, as SearchActivity_RO's listener does.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final Activity activity;
    public final int kind;

    public SearchExpandListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        activity.finish();
        return true;
    }
}
