/*
 * Finishes the home load on a HomeFragment reached through a TaskHandler's owner, and must run on
 * the main thread since it touches views. Step 0 builds a MediaListAdapter over contentItems and
 * stores it as movieAdapter. It attaches that adapter to recyclerRow2 with a horizontal layout,
 * then shows or hides the content area depending on whether the list has entries. The progress
 * animation is hidden either way, and any other step hides progress and shows the network error.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MediaListAdapter;
import app.extractor.TaskHandler;

public final class ShowContentTask implements Runnable {
    /**
     * Its owner must be a HomeFragment; every access casts it, so any other owner throws
     * ClassCastException.
     */
    public final TaskHandler holder; // النسخة المرجعية
    public final int step;          // رقم التعليمة

    public ShowContentTask(TaskHandler holder, int step) {
        this.step = step;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (step) {
            // The adapter is attached and refreshed before visibility changes, so the row already
            // holds its items when it appears.
            case 0: {
                ((HomeFragment) holder.owner).movieAdapter = new MediaListAdapter(11, ((HomeFragment) holder.owner).getContext(), ((HomeFragment) holder.owner).contentItems);
                ((HomeFragment) holder.owner).recyclerRow2.setAdapter(((HomeFragment) holder.owner).movieAdapter);
                ((HomeFragment) holder.owner).recyclerRow2.setLayoutManager(new LinearLayoutManager(((HomeFragment) holder.owner).getContext(), LinearLayoutManager.HORIZONTAL, false));
                ((HomeFragment) holder.owner).movieAdapter.refresh();
                ((HomeFragment) holder.owner).recyclerRow2.setHasFixedSize(true);

                // When the list has entries, the preview pager, rows 2 to 4, their headings,
                // dividers 2 to 4 and the app bar appear and the error panel is hidden. When it is
                // empty, all of these are hidden and the error panel is left as it was, so it
                // stays visible if the connectivity check showed it. Rows 5 to 8 stay hidden in
                // both branches.
                if (!((HomeFragment) holder.owner).contentItems.isEmpty()) {
                    ((HomeFragment) holder.owner).homePreviewPager.setVisibility(View.VISIBLE);
                    ((HomeFragment) holder.owner).recyclerRow2.setVisibility(View.VISIBLE);
                    ((HomeFragment) holder.owner).recyclerRow3.setVisibility(View.VISIBLE);
                    ((HomeFragment) holder.owner).recyclerRow4.setVisibility(View.VISIBLE);
                    ((HomeFragment) holder.owner).recyclerRow5.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).recyclerRow6.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).recyclerRow7.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).recyclerRow8.setVisibility(View.GONE);

                    ((HomeFragment) holder.owner).label2.setVisibility(View.VISIBLE);
                    (((HomeFragment) holder.owner).divider2).setVisibility(View.VISIBLE);
                    ((HomeFragment) holder.owner).label3.setVisibility(View.VISIBLE);
                    ((HomeFragment) holder.owner).divider3.setVisibility(View.VISIBLE);
                    (((HomeFragment) holder.owner).divider4).setVisibility(View.VISIBLE);
                    ((HomeFragment) holder.owner).label4.setVisibility(View.VISIBLE);
                    ((HomeFragment) holder.owner).appBarLayout.setVisibility(View.VISIBLE);
                    ((HomeFragment) holder.owner).errorLayout.setVisibility(View.GONE);
                } else {
                    ((HomeFragment) holder.owner).homePreviewPager.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).recyclerRow2.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).recyclerRow3.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).recyclerRow4.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).recyclerRow5.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).recyclerRow6.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).recyclerRow7.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).recyclerRow8.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).label2.setVisibility(View.GONE);
                    (((HomeFragment) holder.owner).divider2).setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).label3.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).divider3.setVisibility(View.GONE);
                    (((HomeFragment) holder.owner).divider4).setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).label4.setVisibility(View.GONE);
                    ((HomeFragment) holder.owner).appBarLayout.setVisibility(View.GONE);
                }
                ((HomeFragment) holder.owner).progressBar.setVisibility(View.GONE);


                break;
            }
            // Failure path; progress must be hidden here because showNoInternet leaves it visible.
            default:
                ((HomeFragment) holder.owner).progressBar.setVisibility(View.GONE);
                HomeFragment.showNoInternet(((HomeFragment) holder.owner));
                break;
        }
    }
}
