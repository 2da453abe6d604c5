/*
 * Handles the answer to the clear-history confirmation that HistoryClickListener builds. Index 0
 * is on the negative button and does nothing. Any other index wipes saved and in-memory history
 * and hides the history views.
 */
package app.scrape2;

import android.content.DialogInterface;

public final class ClearHistoryDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final HistoryClickListener owner;

    public ClearHistoryDialogListener(HistoryClickListener historyClickListener, int i) {
        this.index = i;
        this.owner = historyClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.index;
        HistoryClickListener historyClickListener = this.owner;
        // Any index but 0 reaches default. commit() writes synchronously, and 8 is View.GONE, so
        // the three views also give up their layout space.
        switch (i2) {
            case 0:
                return;
            default:
                SearchFragment searchFragment = historyClickListener.fragment;
                searchFragment.preferences.edit().clear().commit();
                searchFragment.searchHistory.clear();
                searchFragment.historyList.setVisibility(8);
                searchFragment.emptyHistoryView.setVisibility(8);
                searchFragment.clearHistoryButton.setVisibility(8);
                searchFragment.searchAdapter.refresh();
                return;
        }
    }
}
