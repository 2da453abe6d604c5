/*
 * Runs on the UI thread after a load error to hide the loading animation and switch the home
 * fragment to its offline view.
 */
package app.search;

public final class HideLoadingTask implements Runnable {
    public final int kind;
    public final FirestoreLoadCallback owner;

    public HideLoadingTask(FirestoreLoadCallback firestoreLoadCallback, int i) {
        this.kind = i;
        this.owner = firestoreLoadCallback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        FirestoreLoadCallback firestoreLoadCallback = this.owner;
        // The two branches are identical, so whatever kind is passed in produces the same view
        // state.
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
