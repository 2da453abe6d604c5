/*
 * Handles a tap on one of the status options of a MyListBottomSheet. The index given at
 * construction picks one of four per-item filters on the sheet. If that option's flag is already
 * 1, a tap removes the item, keyed by eps, from that filter. Otherwise it sets the flag, stores
 * "not_watche" as "1", shows the option's check view, adds the item and removes it from the other
 * filters. All state lives on the sheet; this listener only reads and writes its fields.
 */
package app.scrape2;

import android.content.SharedPreferences;
import android.view.View;

public final class FilterOptionClickListener implements android.view.View.OnClickListener {

    /**
     * 0 selects notWatch, 1 watched and 2 continue; any other value falls to the default branch,
     * which handles watchNow.
     */
    public final int actionIndex;
    /**
     * Editor supplied by the caller; every marking branch writes the same key and value, so the
     * stored value does not record which option was chosen.
     */
    public final SharedPreferences.Editor prefsEditor;
    public final MyListBottomSheet filterDialog;
    public FilterOptionClickListener(MyListBottomSheet myListBottomSheet, SharedPreferences.Editor editor, int i) {
        actionIndex = i;
        prefsEditor = editor;
        filterDialog = myListBottomSheet;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The default label is written first, but Java picks the branch by value, not position, so
        // 0, 1 and 2 still reach their own cases.
        switch (actionIndex) {


            default:
                // Unmarking clears the flag and removes the item, but it leaves the check view
                // visible and writes nothing to preferences.
                if(filterDialog.watchNowFlag == 1) {
                    filterDialog.watchNowFilter.removeItem(filterDialog.eps);
                    filterDialog.watchNowFlag = 0;
                } else {
                    filterDialog.watchNowFlag = 1;
                    prefsEditor.putString("not_watche", "1");
                    // apply() queues the write asynchronously instead of blocking the click
                    // handler.
                    prefsEditor.apply();
                    filterDialog.watchNowCheck.setVisibility(View.VISIBLE);
                    // Adding here and removing eps from the watched, haveWatching, continue and
                    // notWatch filters keeps one status per item among these filters; no branch in
                    // this class ever adds to haveWatchingFilter.
                    filterDialog.watchNowFilter.addItem(filterDialog.name, filterDialog.id, filterDialog.eps, filterDialog.zid);
                    filterDialog.watchedFilter.removeItem(filterDialog.eps);
                    filterDialog.haveWatchingFilter.removeItem(filterDialog.eps);
                    filterDialog.continueFilter.removeItem(filterDialog.eps);
                    filterDialog.notWatchFilter.removeItem(filterDialog.eps);
                }
                // The sheet closes after both marking and unmarking for this option.
                filterDialog.dismiss();
                break;

            case 1:
                if(filterDialog.watchedFlag == 1) {
                    filterDialog.watchedFilter.removeItem(filterDialog.eps);
                    filterDialog.watchedFlag = 0;
                } else {
                    filterDialog.watchedFlag = 1;
                    prefsEditor.putString("not_watche", "1");
                    prefsEditor.apply();
                    filterDialog.watchedCheck.setVisibility(View.VISIBLE);
                    filterDialog.watchedFilter.addItem(filterDialog.name, filterDialog.id, filterDialog.eps, filterDialog.zid);
                    filterDialog.watchNowFilter.removeItem(filterDialog.eps);
                    filterDialog.haveWatchingFilter.removeItem(filterDialog.eps);
                    filterDialog.continueFilter.removeItem(filterDialog.eps);
                    filterDialog.notWatchFilter.removeItem(filterDialog.eps);
                }
                filterDialog.dismiss();
                break;

            case 2:
                if(filterDialog.continueFlag == 1) {
                    filterDialog.continueFilter.removeItem(filterDialog.eps);
                    filterDialog.continueFlag = 0;
                } else {
                    filterDialog.continueFlag = 1;
                    prefsEditor.putString("not_watche", "1");
                    prefsEditor.apply();
                    filterDialog.continueCheck.setVisibility(View.VISIBLE);
                    // Here the item goes into continueFilter and is taken out of watched,
                    // watchNow, haveWatching and notWatch.
                    filterDialog.continueFilter.addItem(filterDialog.name, filterDialog.id, filterDialog.eps, filterDialog.zid);
                    filterDialog.watchedFilter.removeItem(filterDialog.eps);
                    filterDialog.watchNowFilter.removeItem(filterDialog.eps);
                    filterDialog.haveWatchingFilter.removeItem(filterDialog.eps);
                    filterDialog.notWatchFilter.removeItem(filterDialog.eps);
                }
                filterDialog.dismiss();
                break;

            case 0:
                if(filterDialog.notWatchFlag == 1) {
                    filterDialog.notWatchFilter.removeItem(filterDialog.eps);
                    filterDialog.notWatchFlag = 0;
                } else {
                    filterDialog.notWatchFlag = 1;
                    prefsEditor.putString("not_watche", "1");
                    prefsEditor.apply();
                    filterDialog.notWatchCheck.setVisibility(View.VISIBLE);
                    filterDialog.notWatchFilter.addItem(filterDialog.name, filterDialog.id, filterDialog.eps, filterDialog.zid);
                    filterDialog.watchNowFilter.removeItem(filterDialog.eps);
                    filterDialog.haveWatchingFilter.removeItem(filterDialog.eps);
                    filterDialog.continueFilter.removeItem(filterDialog.eps);
                    filterDialog.watchedFilter.removeItem(filterDialog.eps);
                    // Unlike the other three options, dismiss sits inside the marking branch, so
                    // unmarking notWatch leaves the sheet open.
                    filterDialog.dismiss();
                }
                break;
        }
    }
}
