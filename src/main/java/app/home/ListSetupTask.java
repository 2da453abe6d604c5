/*
 * UI-thread task tied to a PosterListCallback. Code 0 binds secondList to firstRecycler through a
 * horizontal ItemAdapter, then shows or hides the whole home layout depending on whether
 * secondList has items. Any other code hides the loading animation and shows the retry view.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ItemAdapter;

public final class ListSetupTask implements Runnable {
    public final int action;
    public final PosterListCallback owner;

    public ListSetupTask(PosterListCallback posterListCallback, int i) {
        this.action = i;
        this.owner = posterListCallback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // A new adapter replaces firstAdapter on each run. It is built over secondList,
                // which the emptiness check below reads after refresh.
                this.owner.fragment.firstAdapter = new ItemAdapter(10, this.owner.fragment.getContext(), this.owner.fragment.secondList);
                this.owner.fragment.firstRecycler.setAdapter(this.owner.fragment.firstAdapter);
                this.owner.fragment.firstRecycler.setLayoutManager(new LinearLayoutManager(this.owner.fragment.firstRecycler.getContext(), LinearLayoutManager.HORIZONTAL, false));
                this.owner.fragment.firstAdapter.refresh();
                this.owner.fragment.firstRecycler.setHasFixedSize(true);
                // secondList decides the layout of the whole screen, not just firstRecycler. With
                // one item or more, the pager, five recyclers, labels, dividers and app bar are
                // shown; with none, they are all hidden.
                if (!this.owner.fragment.secondList.isEmpty()) {
                    this.owner.fragment.homePreviewPager.setVisibility(View.VISIBLE);
                    this.owner.fragment.firstRecycler.setVisibility(View.VISIBLE);
                    this.owner.fragment.secondRecycler.setVisibility(View.VISIBLE);
                    this.owner.fragment.thirdRecycler.setVisibility(View.VISIBLE);
                    this.owner.fragment.fourthRecycler.setVisibility(View.VISIBLE);
                    // fifthRecycler and sixthRecycler stay GONE even when data is present, so only
                    // first, second, third, fourth and seventh recyclers become visible.
                    this.owner.fragment.fifthRecycler.setVisibility(View.GONE);
                    this.owner.fragment.sixthRecycler.setVisibility(View.GONE);
                    this.owner.fragment.seventhRecycler.setVisibility(View.VISIBLE);
                    this.owner.fragment.labelOne.setVisibility(View.VISIBLE);
                    this.owner.fragment.firstDivider.setVisibility(View.VISIBLE);
                    this.owner.fragment.labelTwo.setVisibility(View.VISIBLE);
                    this.owner.fragment.secondDivider.setVisibility(View.VISIBLE);
                    this.owner.fragment.thirdDivider.setVisibility(View.VISIBLE);
                    this.owner.fragment.labelThree.setVisibility(View.VISIBLE);
                    this.owner.fragment.fourthDivider.setVisibility(View.VISIBLE);
                    this.owner.fragment.labelFour.setVisibility(View.VISIBLE);
                    this.owner.fragment.fifthDivider.setVisibility(View.VISIBLE);
                    this.owner.fragment.labelFive.setVisibility(View.VISIBLE);
                    this.owner.fragment.appBarLayout.setVisibility(View.VISIBLE);
                    // offlineContainer is hidden only in the data branch; the empty branch leaves
                    // its visibility as it was.
                    this.owner.fragment.offlineContainer.setVisibility(View.GONE);
                } else {
                    // In the empty case all seven recyclers, labelOne to labelFive, the dividers
                    // and appBarLayout go GONE, and unlike the default branch no retry view is
                    // shown.
                    this.owner.fragment.homePreviewPager.setVisibility(View.GONE);
                    this.owner.fragment.firstRecycler.setVisibility(View.GONE);
                    this.owner.fragment.secondRecycler.setVisibility(View.GONE);
                    this.owner.fragment.thirdRecycler.setVisibility(View.GONE);
                    this.owner.fragment.fourthRecycler.setVisibility(View.GONE);
                    this.owner.fragment.fifthRecycler.setVisibility(View.GONE);
                    this.owner.fragment.sixthRecycler.setVisibility(View.GONE);
                    this.owner.fragment.seventhRecycler.setVisibility(View.GONE);
                    this.owner.fragment.labelOne.setVisibility(View.GONE);
                    this.owner.fragment.firstDivider.setVisibility(View.GONE);
                    this.owner.fragment.labelTwo.setVisibility(View.GONE);
                    this.owner.fragment.secondDivider.setVisibility(View.GONE);
                    this.owner.fragment.thirdDivider.setVisibility(View.GONE);
                    this.owner.fragment.labelThree.setVisibility(View.GONE);
                    this.owner.fragment.fourthDivider.setVisibility(View.GONE);
                    this.owner.fragment.labelFour.setVisibility(View.GONE);
                    this.owner.fragment.fifthDivider.setVisibility(View.GONE);
                    this.owner.fragment.labelFive.setVisibility(View.GONE);
                    this.owner.fragment.appBarLayout.setVisibility(View.GONE);
                }
                // The loading animation is hidden whichever way the emptiness check went.
                this.owner.fragment.loadingAnimation.setVisibility(View.GONE);
                return;
            default:
                // Error path, doing the same work as HideLoadingTask.
                this.owner.fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showRetryView(this.owner.fragment);
                return;
        }
    }
}
