/*
 * Applies the outcome of the listTwo load on the UI thread for FirestoreLoadCallback. Kind 1
 * reverses listTwo in place, binds it to a horizontal list through a new MediaListAdapter, and
 * sets the home sections' visibility by whether the list has items. Kind 0 and any other value
 * only hide the loading animation and show the offline view. The loading animation is hidden on
 * every path.
 */
package app.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collections;

import app.adapter.MediaListAdapter;

public final class SetupListRunnable implements Runnable {
    public final int kind;
    public final FirestoreLoadCallback owner;

    public SetupListRunnable(FirestoreLoadCallback firestoreLoadCallback, int i) {
        this.kind = i;
        this.owner = firestoreLoadCallback;
    }

    @Override
    public final void run() {
        // FirestoreLoadCallback posts 0 for a non-list reply, 1 after parsing and 2 for a failed
        // status.
        int i = this.kind;
        FirestoreLoadCallback firestoreLoadCallback = this.owner;
        switch (i) {
            case 0:
                firestoreLoadCallback.owner.loadingAnimation.setVisibility(8);
                HomeFragment.showOfflineView(firestoreLoadCallback.owner);
                return;
            case 1:
                // The list is reversed in place, so items [A, B, C] are shown as [C, B, A].
                Collections.reverse(firestoreLoadCallback.owner.listTwo);
                HomeFragment homeFragment = firestoreLoadCallback.owner;
                // A fresh adapter replaces adapterOne each time this runs, and the list is laid
                // out horizontally without reversing the layout.
                homeFragment.adapterOne = new MediaListAdapter(17, homeFragment.getContext(), homeFragment.listTwo);
                homeFragment.sectionRecycler2.setAdapter(homeFragment.adapterOne);
                homeFragment.sectionRecycler2.setLayoutManager(new LinearLayoutManager(homeFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                homeFragment.adapterOne.notifyDataSetChanged();
                homeFragment.sectionRecycler2.setHasFixedSize(true);
                // With items, the preview pager, sections 2 to 4 and their labels, dividers and
                // app bar become VISIBLE (0), while sections 5 to 8 stay GONE (8) and the offline
                // container is hidden.
                if (!homeFragment.listTwo.isEmpty()) {
                    homeFragment.homePreviewPager.setVisibility(0);
                    homeFragment.sectionRecycler2.setVisibility(0);
                    homeFragment.sectionRecycler3.setVisibility(0);
                    homeFragment.sectionRecycler4.setVisibility(0);
                    homeFragment.sectionRecycler5.setVisibility(8);
                    homeFragment.sectionRecycler6.setVisibility(8);
                    homeFragment.sectionRecycler7.setVisibility(8);
                    homeFragment.sectionRecycler8.setVisibility(8);
                    homeFragment.filterLabel2.setVisibility(0);
                    homeFragment.allText.setVisibility(0);
                    homeFragment.filterLabel3.setVisibility(0);
                    homeFragment.dividerView3.setVisibility(0);
                    homeFragment.dividerView4.setVisibility(0);
                    homeFragment.filterLabel4.setVisibility(0);
                    homeFragment.appBarLayout.setVisibility(0);
                    homeFragment.offlineContainer.setVisibility(8);
                } else {
                    // An empty list hides every section. offlineContainer is left untouched, so an
                    // offline view shown earlier by kind 0 stays on screen.
                    homeFragment.homePreviewPager.setVisibility(8);
                    homeFragment.sectionRecycler2.setVisibility(8);
                    homeFragment.sectionRecycler3.setVisibility(8);
                    homeFragment.sectionRecycler4.setVisibility(8);
                    homeFragment.sectionRecycler5.setVisibility(8);
                    homeFragment.sectionRecycler6.setVisibility(8);
                    homeFragment.sectionRecycler7.setVisibility(8);
                    homeFragment.sectionRecycler8.setVisibility(8);
                    homeFragment.filterLabel2.setVisibility(8);
                    homeFragment.allText.setVisibility(8);
                    homeFragment.filterLabel3.setVisibility(8);
                    homeFragment.dividerView3.setVisibility(8);
                    homeFragment.dividerView4.setVisibility(8);
                    homeFragment.filterLabel4.setVisibility(8);
                    homeFragment.appBarLayout.setVisibility(8);
                }
                // Runs for both outcomes, so the loading animation never stays up after a kind 1
                // run.
                homeFragment.loadingAnimation.setVisibility(8);
                return;
            default:
                // Kind 2 and any other value behave like kind 0.
                firestoreLoadCallback.owner.loadingAnimation.setVisibility(8);
                HomeFragment.showOfflineView(firestoreLoadCallback.owner);
                return;
        }
    }
}
