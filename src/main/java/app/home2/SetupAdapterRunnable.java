/*
 * Holds a HomeFetchCallback for its fragment and decides what the home page shows. Mode 0 binds
 * loadedItems to recyclerAnime through a horizontal ItemAdapter. If that list has items, it
 * reveals the carousel, the anime, series, movie and OVA rows, their headers and the app bar, and
 * hides the offline panel; if the list is empty, it hides them all. Either way the loading
 * animation ends. Any other mode hides the loading animation and shows the offline panel. It
 * changes views, so it must run on the UI thread.
 */
package app.home2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ItemAdapter;

public final class SetupAdapterRunnable implements Runnable {
    public final int mode ;
    public final HomeFetchCallback holder;

    public SetupAdapterRunnable(HomeFetchCallback homeFetchCallback, int i) {
        this.mode = i;
        this.holder = homeFetchCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HomeFragment fragment = holder.fragment ;
                // A new adapter on each run replaces the previous one and is bound to the same
                // list object.
                fragment.animeAdapter = new ItemAdapter(0, fragment.getContext(), fragment.loadedItems);
                fragment.recyclerAnime.setAdapter(fragment.animeAdapter);
                // reverseLayout false keeps items in normal order.
                fragment.recyclerAnime.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment.animeAdapter.notifyDataSetChanged();
                // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
                // size.
                fragment.recyclerAnime.setHasFixedSize(true);

                // Only loadedItems decides: a non-empty anime list alone reveals the series, movie
                // and OVA rows too, whatever they hold.
                if (!(fragment.loadedItems).isEmpty()) {
                    fragment.previewPager.setVisibility(View.VISIBLE);
                    fragment.recyclerAnime.setVisibility(View.VISIBLE);
                    fragment.recyclerSeries.setVisibility(View.VISIBLE);
                    fragment.recyclerMovies.setVisibility(View.VISIBLE);
                    fragment.recyclerOva.setVisibility(View.VISIBLE);
                    // The new, ONA and top rows stay hidden in both branches.
                    fragment.recyclerNew.setVisibility(View.GONE);
                    fragment.recyclerOna.setVisibility(View.GONE);
                    fragment.recyclerTop.setVisibility(View.GONE);

                    fragment.label2.setVisibility(View.VISIBLE);
                    fragment.sectionViewOne.setVisibility(View.VISIBLE);
                    fragment.label3.setVisibility(View.VISIBLE);
                    fragment.sectionViewTwo.setVisibility(View.VISIBLE);
                    fragment.sectionViewThree.setVisibility(View.VISIBLE);
                    fragment.label4.setVisibility(View.VISIBLE);
                    fragment.sectionViewFour.setVisibility(View.VISIBLE);
                    fragment.label5.setVisibility(View.VISIBLE);
                    fragment.appBar.setVisibility(View.VISIBLE);
                    // Hidden only here; with an empty list, the offline panel keeps whatever
                    // visibility it had.
                    fragment.offlineLayout.setVisibility(View.GONE);
                } else {
                    fragment.previewPager.setVisibility(View.GONE);
                    fragment.recyclerAnime.setVisibility(View.GONE);
                    fragment.recyclerSeries.setVisibility(View.GONE);
                    fragment.recyclerMovies.setVisibility(View.GONE);
                    fragment.recyclerOva.setVisibility(View.GONE);
                    fragment.recyclerOna.setVisibility(View.GONE);
                    fragment.recyclerNew.setVisibility(View.GONE);
                    fragment.recyclerTop.setVisibility(View.GONE);

                    fragment.label2.setVisibility(View.GONE);
                    fragment.sectionViewOne.setVisibility(View.GONE);
                    fragment.label3.setVisibility(View.GONE);
                    fragment.sectionViewTwo.setVisibility(View.GONE);
                    fragment.sectionViewThree.setVisibility(View.GONE);
                    fragment.label4.setVisibility(View.GONE);
                    fragment.sectionViewFour.setVisibility(View.GONE);
                    fragment.label5.setVisibility(View.GONE);
                    fragment.appBar.setVisibility(View.GONE);
                }

                // Reached from both branches, so an empty list also ends the loading animation
                // without showing the offline panel.
                fragment.loadingAnimation.setVisibility(View.GONE);
                return;
            default:
                // Same switch to offline as HideProgressRunnable2.
                holder.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineView(holder.fragment) ;
        }

    }
}
