/*
 * Updates SearchActivity_PO when a search load ends, reaching it through the owner of the given
 * ResponseRouter. Both kinds print a log line, set loadFinished and hide the progress view and
 * back button. Kind 0 also shows the R.string.fav text in detailUrl when retryButton is empty.
 */
package app.episode;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_PO.Activity.SearchActivity_PO;

import app.scrape.ResponseRouter;

public final class SearchEmptyStateTask implements Runnable {
    /**
     * 0 for the empty-result path; any other value runs the shorter path without the empty-state
     * text.
     */
    public final int kind;
    public final ResponseRouter router;

    public SearchEmptyStateTask(ResponseRouter responseRouter, int i) {
        this.kind = i;
        this.router = responseRouter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ResponseRouter emptyRouter = this.router;
                System.out.println("Empty JSON array");
                // The router's owner is cast to SearchActivity_PO, so it must be that activity.
                SearchActivity_PO searchActivity = (SearchActivity_PO) emptyRouter.owner;
                searchActivity.loadFinished = true;
                searchActivity.progressView.setVisibility(8);
                ((SearchActivity_PO) emptyRouter.owner).backButton.setVisibility(8);
                // When retryButton still holds entries, the text stays hidden and only the
                // progress view and back button are removed.
                if (((SearchActivity_PO) emptyRouter.owner).retryButton.isEmpty()) {
                    SearchActivity_PO emptyActivity = (SearchActivity_PO) emptyRouter.owner;
                    emptyActivity.detailUrl.setText(emptyActivity.getResources().getString(R.string.fav));
                    ((SearchActivity_PO) emptyRouter.owner).detailUrl.setVisibility(0);
                    return;
                }
                return;
            default:
                ResponseRouter elseRouter = this.router;
                System.out.println("ELSE");
                SearchActivity_PO elseActivity = (SearchActivity_PO) elseRouter.owner;
                elseActivity.loadFinished = true;
                elseActivity.progressView.setVisibility(8);
                ((SearchActivity_PO) elseRouter.owner).backButton.setVisibility(8);
                return;
        }
    }
}
