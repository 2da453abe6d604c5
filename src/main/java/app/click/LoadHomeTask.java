/*
 * Runs one step of the home load against the HomeFragment reached through a ScrapeTask's owner.
 * Step 0 binds a HomePagerAdapter over recentItems to the preview pager. It then enqueues a
 * request for serverUrl plus qualityText, whose answer goes to a TaskHandler in mode 26. Any other
 * step ends the load with the network error.
 */
package app.click;

import android.view.View;

import androidx.appcompat.widget.RequestWrapper;

import app.adapter.HomePagerAdapter;
import app.extractor.TaskHandler;
import app.scrape4.ScrapeTask;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

import android.support.v4.media.session.RequestFactory;

import app.widget.RecyclerAdapterBase;

public final class LoadHomeTask implements Runnable {
    public final ScrapeTask fragment; // النسخة المرجعية
    public final int step;

    public LoadHomeTask(ScrapeTask fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0: {
                // Does nothing when the fragment is detached, which leaves the progress animation
                // running.
                if (((HomeFragment) fragment.owner).getActivity() != null) {
                    final RecyclerAdapterBase adapter = new HomePagerAdapter(5, ((HomeFragment) fragment.owner).getContext(), ((HomeFragment) fragment.owner).recentItems);
                    ((HomeFragment) fragment.owner).homePreviewPager.setAdapter(adapter);

                    adapter.refresh();
                    HttpClient myClient = new HttpClient();
                    HttpClient2 client3 = new HttpClient2(myClient);

                    // The two strings are joined directly, so qualityText must carry any separator
                    // the URL needs.
                    HttpRequest r2 = RequestFactory.createRequest(((HomeFragment) fragment.owner).serverUrl + ((HomeFragment) fragment.owner).qualityText);
                    RequestWrapper request = new RequestWrapper(r2);

                    client3.execute(request).enqueue(
                            new TaskHandler(((HomeFragment) fragment.owner), new int[]{0}, client3, request, 26)
                    );
                }
                break;
            }
            // Hides progress here because showNoInternet does not.
            default:
                ((HomeFragment) fragment.owner).progressBar.setVisibility(View.GONE);
                HomeFragment.showNoInternet(((HomeFragment) fragment.owner));
                break;
        }
    }
}
