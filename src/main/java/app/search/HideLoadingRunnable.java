/*
 * Runs on the UI thread after a failed load to stop the home fragment's loading animation and show
 * its offline view.
 */
package app.search;

public final class HideLoadingRunnable implements Runnable {
    public final int kind;
    public final FirestoreLoadCallback owner;

    public HideLoadingRunnable(FirestoreLoadCallback firestoreLoadCallback, int i) {
        this.kind = i;
        this.owner = firestoreLoadCallback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FirestoreLoadCallback firestoreLoadCallback = this.owner;
        // Both branches do the same thing, since 8 is View.GONE and the kind has no effect on the
        // result.
        switch (i) {
            case 0:
                firestoreLoadCallback.owner.loadingAnimation.setVisibility(8);
                HomeFragment.showOfflineView(firestoreLoadCallback.owner);
                return;
            default:
                firestoreLoadCallback.owner.loadingAnimation.setVisibility(8);
                HomeFragment.showOfflineView(firestoreLoadCallback.owner);
                return;
        }
    }
}
