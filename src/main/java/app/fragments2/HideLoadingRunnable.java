package app.fragments2;

import android.view.View;

/**
 * Moves HomeFragment from its loading state to the offline message. It touches views, so it has to
 * run on the main thread. Both branches are identical, so kind makes no difference.
 */
public final class HideLoadingRunnable implements Runnable {
    // Public fields holding the task type ("kind") and a reference to the outer class ("owner")
    public final int kind;
    /**
     * owner.owner is the HomeFragment whose views are changed.
     */
    public final MediaFetchCallback owner;

    // Constructor for creating a HideLoadingRunnable object
    // Initialize the kind and owner fields with the provided parameters
    public HideLoadingRunnable(MediaFetchCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Implementation of the run method from the Runnable interface
    @Override
    public final void run() {
        // Switch statement based on the task type
        switch (this.kind) {
            // Case 0: Handle hiding loading animation and showing offline message
            case 0:
                // Hide the loading animation
                this.owner.owner.loadingAnimation.setVisibility(View.GONE);

                // Call the method to display the offline message with the provided owner
                HomeFragment.showOfflineMessage(this.owner.owner);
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
