/*
 * Runnable that settles the favorites view of the SearchActivity_BO held in owner.fourth once its
 * results list is ready. Mode 0 hides the loading widgets. With results present, it builds a
 * MediaListAdapter over them and installs the layout manager and then the adapter on the recycler
 * view; with no results it shows the fav string in emptyText. Any other mode only hides
 * progressView and shows that empty message when results is empty, leaving the adapter and
 * backButton as they are.
 */
package app.callbacks;

import android.view.View;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_BO.Activity.SearchActivity_BO;

import app.adapter.MediaListAdapter;
import app.media.sources.ServerTaskHandler;

public final class ShowFavoritesTask implements Runnable {

    public final int mode;
    public final ServerTaskHandler owner;

    public ShowFavoritesTask(ServerTaskHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ((SearchActivity_BO) owner.fourth).progressView.setVisibility(View.GONE);
                ((SearchActivity_BO) owner.fourth).backButton.setVisibility(View.GONE);
                // The adapter is built around the activity's own results list and stored on the
                // activity before it is attached. Later code that reads activity.adapter therefore
                // gets this same instance.
                if (!((SearchActivity_BO) owner.fourth).results.isEmpty()) {
                    ((SearchActivity_BO) owner.fourth).adapter =
                            new MediaListAdapter(
                                    2, ((SearchActivity_BO) owner.fourth), ((SearchActivity_BO) owner.fourth).results);

                    ((SearchActivity_BO) owner.fourth).progressView.setVisibility(View.GONE);
                    ((SearchActivity_BO) owner.fourth).emptyText.setVisibility(View.GONE);
                    ((SearchActivity_BO) owner.fourth).recyclerView.setLayoutManager(
                            ((SearchActivity_BO) owner.fourth).layoutManager);
                    ((SearchActivity_BO) owner.fourth).recyclerView.setAdapter(
                            ((SearchActivity_BO) owner.fourth).adapter);
                } else {
                    ((SearchActivity_BO) owner.fourth).emptyText.setText(
                            ((SearchActivity_BO) owner.fourth).getResources().getString(R.string.fav));
                    ((SearchActivity_BO) owner.fourth).emptyText.setVisibility(View.VISIBLE);
                    ((SearchActivity_BO) owner.fourth).progressView.setVisibility(View.GONE);
                }
                break;
            default:
                ((SearchActivity_BO) owner.fourth).progressView.setVisibility(View.GONE);
                if (((SearchActivity_BO) owner.fourth).results.isEmpty()) {
                    ((SearchActivity_BO) owner.fourth).emptyText.setText(
                            ((SearchActivity_BO) owner.fourth).getResources().getString(R.string.fav));
                    ((SearchActivity_BO) owner.fourth).emptyText.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
