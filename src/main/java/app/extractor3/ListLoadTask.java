/*
 * Updates the list screen after a page load, taking the screen from the router's owner field. Kind
 * 0 is a successful load: it hides loading and error views, builds and attaches the adapter on the
 * first pass, or appends results and checks for the last page on later passes, then increments
 * pageIndex. Any other kind stops further paging and hides both views.
 */
package app.extractor3;

import android.view.View;

import com.lanrivex.see.Server_SV.Activity.List_Activity_SV;

import app.scrape.ResponseRouter;
import app.adapters.ItemAdapter;

/**
 * تحديث قائمة {@link List_Activity_SV} بعد تحميل صفحة من النتائج.
 */
public final class ListLoadTask implements Runnable {

    public final int kind;
    public final ResponseRouter owner;

    public ListLoadTask(ResponseRouter task, int task1) {
        this.kind = task1;
        this.owner = task;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((List_Activity_SV) owner.owner).loadingView.setVisibility(View.GONE);
                ((List_Activity_SV) owner.owner).errorView.setVisibility(View.GONE);

                // pageIndex equal to 1 selects the first-time setup over items; since it is
                // incremented after each successful load, later loads take the append branch and
                // reuse the adapter.
                if (((List_Activity_SV) owner.owner).pageIndex == 1) {
                    ((List_Activity_SV) owner.owner).adapter = new ItemAdapter(5, ((List_Activity_SV) owner.owner), ((List_Activity_SV) owner.owner).items);
                    ((List_Activity_SV) owner.owner).recycler.setLayoutManager(((List_Activity_SV) owner.owner).layoutManager);
                    ((List_Activity_SV) owner.owner).recycler.setAdapter(((List_Activity_SV) owner.owner).adapter);
                } else {
                    if (((List_Activity_SV) owner.owner).currentPage != 1) {
                        ((List_Activity_SV) owner.owner).adapter.appendItems(((List_Activity_SV) owner.owner).results);
                    }
                    // Example: with lastPage 3, a load that leaves currentPage at 3 sets
                    // reachedEnd, which also covers a currentPage that overshoots.
                    if (((List_Activity_SV) owner.owner).currentPage >= ((List_Activity_SV) owner.owner).lastPage) {
                        ((List_Activity_SV) owner.owner).reachedEnd = true;
                    }
                    ((List_Activity_SV) owner.owner).loading = false;
                }
                ((List_Activity_SV) owner.owner).pageIndex++;


                break;
          default:
              ((List_Activity_SV) owner.owner).reachedEnd = true;

              ((List_Activity_SV) owner.owner).loadingView.setVisibility(View.GONE);
              ((List_Activity_SV) owner.owner).errorView.setVisibility(View.GONE);

              break;

        }
    }
}
