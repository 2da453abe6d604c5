/*
 * Runnable that shows the outcome of a search on the SearchActivity_HB held in the handler's
 * fourth field. Type 0 hides the progress and loading views. It then either binds the activity's
 * results list to a new MediaListAdapter on its recycler view, or shows a message from the fav
 * string resource when that list is empty. Any other type shows a fixed error string instead.
 * Because it touches views directly, Android requires it to run on the main thread.
 */
package app.scraper2;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_HB.Activity.SearchActivity_HB;

import app.adapter.MediaListAdapter;
import app.media.sources.ServerTaskHandler;

public final class SearchResultRunnable implements Runnable {
    public final int type;
    public final ServerTaskHandler handler;

    public SearchResultRunnable(ServerTaskHandler serverTaskHandler, int i) {
        this.type = i;
        this.handler = serverTaskHandler;
    }

    @Override
    public final void run() {
        int i = this.type;
        ServerTaskHandler serverTaskHandler = this.handler;
        switch (i) {
            case 0:
                ((SearchActivity_HB) serverTaskHandler.fourth).progressBar.setVisibility(8);
                ((SearchActivity_HB) serverTaskHandler.fourth).loadingView.setVisibility(8);
                // The results list must already be filled when this runs, because the check reads
                // it as it stands at that moment.
                if (!((SearchActivity_HB) serverTaskHandler.fourth).results.isEmpty()) {
                    SearchActivity_HB searchActivity_HB = (SearchActivity_HB) serverTaskHandler.fourth;
                    // A new adapter is built on every run and stored on the activity before it is
                    // attached, so it replaces any earlier adapter.
                    searchActivity_HB.adapter = new MediaListAdapter(14, searchActivity_HB, searchActivity_HB.results);
                    ((SearchActivity_HB) serverTaskHandler.fourth).progressBar.setVisibility(8);
                    ((SearchActivity_HB) serverTaskHandler.fourth).messageText.setVisibility(8);
                    SearchActivity_HB searchActivity_HB2 = (SearchActivity_HB) serverTaskHandler.fourth;
                    // The layout manager is taken from the activity's field, which must be
                    // non-null for the recycler view to lay out its items.
                    searchActivity_HB2.recyclerView.setLayoutManager(searchActivity_HB2.layoutManager);
                    SearchActivity_HB searchActivity_HB3 = (SearchActivity_HB) serverTaskHandler.fourth;
                    searchActivity_HB3.recyclerView.setAdapter(searchActivity_HB3.adapter);
                    return;
                }
                // With empty results, the message text is loaded from the fav string resource and
                // made visible (0).
                SearchActivity_HB searchActivity_HB4 = (SearchActivity_HB) serverTaskHandler.fourth;
                searchActivity_HB4.messageText.setText(searchActivity_HB4.getResources().getString(R.string.fav));
                ((SearchActivity_HB) serverTaskHandler.fourth).messageText.setVisibility(0);
                ((SearchActivity_HB) serverTaskHandler.fourth).progressBar.setVisibility(8);
                return;
            // Any type other than 0 is the failure path: a fixed message is shown and the progress
            // bar hidden, while the loading view keeps whatever state it had.
            default:
                ((SearchActivity_HB) serverTaskHandler.fourth).messageText.setText("لقد حدث خطأ !");
                ((SearchActivity_HB) serverTaskHandler.fourth).messageText.setVisibility(0);
                ((SearchActivity_HB) serverTaskHandler.fourth).progressBar.setVisibility(8);
                return;
        }
    }
}
