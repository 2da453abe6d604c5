/*
 * Finishes a search in a SearchDialogFragment, reached as the owner of a ScrapeTask. Every mode
 * first hides the progress bar and the animation. Mode 0 then shows the R.string.fav message when
 * searchResults is empty, or else a new grid adapter over the results. Any other mode shows that
 * message only when the task's target string is empty.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanrivex.see.R;

import app.adapter.MediaListAdapter;
import app.scrape4.ScrapeTask;

import java.util.ArrayList;

public final class ListUpdateRunnable implements Runnable {
    public final int mode;
    public final ScrapeTask owner;

    public ListUpdateRunnable(ScrapeTask owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ScrapeTask task = this.owner;

        switch (mode) {
            case 0:
                SearchDialogFragment dialog = (SearchDialogFragment) task.owner;
                dialog.progressBar.setVisibility(View.GONE);
                dialog.progressAnimation.setVisibility(View.GONE);
                // An empty result list shows the R.string.fav text, the same message the other
                // mode uses.
                if (dialog.searchResults.isEmpty()) {
                    dialog.errorText.setText(dialog.getResources().getString(R.string.fav));
                    dialog.errorText.setVisibility(View.VISIBLE);
                    dialog.progressAnimation.setVisibility(View.GONE);
                } else {
                    SearchDialogFragment dialog1 = (SearchDialogFragment) task.owner;
                    ArrayList items = dialog1.searchResults;
                    FragmentActivity activity = dialog1.getActivity();
                    // A new adapter is built on each run, replacing any set before. onCreateView
                    // must already have run, since it assigns gridLayout and resultsList.
                    dialog1.resultsAdapter = new MediaListAdapter(2, activity, items);
                    SearchDialogFragment dialog2 = (SearchDialogFragment) task.owner;
                    dialog2.resultsList.setLayoutManager(dialog2.gridLayout);
                    SearchDialogFragment dialog3 = (SearchDialogFragment) task.owner;
                    dialog3.resultsList.setAdapter(dialog3.resultsAdapter);
                    ((SearchDialogFragment) task.owner).progressAnimation.setVisibility(View.GONE);
                    dialog.errorText.setVisibility(View.GONE);
                }
                break;
            default:
                SearchDialogFragment dialog1 = (SearchDialogFragment) task.owner;
                dialog1.progressBar.setVisibility(View.GONE);
                dialog1.progressAnimation.setVisibility(View.GONE);

                // task.target must be a non-null String here, or the cast or isEmpty call throws.
                if (((String)task.target).isEmpty()) {
                    dialog1.errorText.setText(dialog1.getResources().getString(R.string.fav));
                    dialog1.errorText.setVisibility(View.VISIBLE);
                }
                break;
        }


    }
}
