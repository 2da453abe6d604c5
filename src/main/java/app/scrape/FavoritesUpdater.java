/*
 * Runnable that finishes the favorites view of the SearchActivity_JO stored as the dispatcher's
 * target, so each run casts target and fails with ClassCastException for any other type. Mode 0
 * hides the progress and loading views (8 is View.GONE), then either binds favoriteList through a
 * new MediaListAdapter or shows emptyText with the fav string. Any other mode only hides progress
 * and, for an empty list, shows that message.
 */
package app.scrape;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_JO.Activity.SearchActivity_JO;

import app.adapter.MediaListAdapter;
import app.ads.ResultDispatcher;

public final class FavoritesUpdater implements Runnable {
    public final int mode;
    public final ResultDispatcher owner;

    public FavoritesUpdater(ResultDispatcher resultDispatcher, int i) {
        this.mode = i;
        this.owner = resultDispatcher;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ResultDispatcher resultDispatcher = this.owner;
        switch (i) {
            case 0:
                ((SearchActivity_JO) resultDispatcher.target).progressView.setVisibility(8);
                SearchActivity_JO searchActivity_JO = (SearchActivity_JO) resultDispatcher.target;
                searchActivity_JO.loadingView.setVisibility(8);
                // A non-empty list gets a fresh adapter, built with the fixed type 16, on every
                // run, replacing whatever adapter the RecyclerView held before.
                if (!searchActivity_JO.favoriteList.isEmpty()) {
                    searchActivity_JO.adapter = new MediaListAdapter(16, searchActivity_JO, searchActivity_JO.favoriteList);
                    searchActivity_JO.progressView.setVisibility(8);
                    searchActivity_JO.emptyText.setVisibility(8);
                    searchActivity_JO.recyclerView.setLayoutManager(searchActivity_JO.layoutManager);
                    searchActivity_JO.recyclerView.setAdapter(searchActivity_JO.adapter);
                    return;
                }
                // The empty case makes emptyText VISIBLE (0) with the fav resource text;
                // loadingView was already hidden at the top of this branch.
                searchActivity_JO.emptyText.setText(searchActivity_JO.getResources().getString(R.string.fav));
                searchActivity_JO.emptyText.setVisibility(0);
                searchActivity_JO.progressView.setVisibility(8);
                return;
            default:
                ((SearchActivity_JO) resultDispatcher.target).progressView.setVisibility(8);
                SearchActivity_JO searchActivity_JO2 = (SearchActivity_JO) resultDispatcher.target;
                // Unlike mode 0, loadingView is left as it is, and a non-empty list returns
                // without touching the adapter or emptyText.
                if (searchActivity_JO2.favoriteList.isEmpty()) {
                    searchActivity_JO2.emptyText.setText(searchActivity_JO2.getResources().getString(R.string.fav));
                    searchActivity_JO2.emptyText.setVisibility(0);
                    return;
                }
                return;
        }
    }
}
