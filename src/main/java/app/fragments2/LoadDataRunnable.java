package app.fragments2;

import android.view.View;

import app.adapter.HomePagerAdapter;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;

import android.support.v4.media.session.RequestFactory;

/**
 * Kind 0 fills the preview pager and starts the follow-up request. Any other kind hides the
 * loading animation and shows the offline message.
 */
public final class LoadDataRunnable implements Runnable {
    // Public fields holding the task type ("kind") and a reference to the outer class ("owner")
    public final int kind;
    public final MediaLoadCallback owner;

    // Constructor for creating a LoadDataRunnable object
    // Initialize the kind and owner fields with the provided parameters
    public LoadDataRunnable(MediaLoadCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Implementation of the run method from the Runnable interface
    @Override
    public final void run() {
        // Switch statement based on the task type
        switch (this.kind) {
            // Case 0: Handle loading image data and making a network request for more data
            case 0:
                // Check if the fragment is associated with an Activity before proceeding
                if (this.owner.owner.getActivity() != null) {
                    // Initialize an Adapter for the image ViewPager and load the data
                    HomePagerAdapter adapter = new HomePagerAdapter(0, owner.owner.getContext(), owner.owner.movieList);
                    // Reached only while the fragment has an activity. Once it is detached, kind 0
                    // does nothing and no further request is sent. The pager adapter runs in mode
                    // 0 over movieList.
                    this.owner.owner.previewViewPager.setAdapter(adapter);
                    // load() is called after the adapter is attached. The next request is
                    // movieTitle followed directly by genre, the same mainUrl and detailUrl pair
                    // the series listing receives. Its result goes to MediaFetchCallback kind 2.
                    adapter.load();

                    // Create a network request to fetch additional data and enqueue it with a MediaFetchCallback
                    RequestFactory
                            .send(RequestFactory.createRequest(this.owner.owner.movieTitle + this.owner.owner.genre),
                                    new HttpClient2(new HttpClient()))
                            .enqueue(new MediaFetchCallback(this.owner.owner, 2));
                }
                break;

            // Default case: Handle hiding loading animation and showing offline message
            default:
                // Hide the loading animation
                this.owner.owner.loadingAnimation.setVisibility(View.GONE);

                // Call the method to display the offline message with the provided owner
                HomeFragment.showOfflineMessage(this.owner.owner);
                break;
        }
    }
}
