/*
 * Runnable that applies the outcome of a home-page load to a HomeFragment reached through an
 * HtmlCallback's fragment field. Mode 0 binds featuredItems to the first horizontal row and shows
 * or hides the home sections depending on whether that list is empty. Any other mode hides the
 * progress animation and switches to the error state. Because it touches views, it must run on the
 * main thread after onCreateView has bound the fragment's view fields.
 */
package app.search2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ItemAdapter;

public final class HomeContentUpdater implements Runnable {
    public final int mode;
    public final HtmlCallback owner;

    public HomeContentUpdater(HtmlCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // A new adapter is built on every run over the live featuredItems list, and it
                // replaces whatever homeAdapter held before.
                HomeFragment home = owner.fragment;

                // 1. تحديث محوّل العناصر والواجهة
                home.homeAdapter = new ItemAdapter(6, home.getContext(), home.featuredItems);

                // أ. إعداد RecyclerView الأفقي
                home.homeRowOne.setAdapter(home.homeAdapter);
                // The layout manager is set after the adapter, and reverseLayout false keeps the
                // first item at the start edge.
                home.homeRowOne.setLayoutManager(new LinearLayoutManager(home.getContext(), LinearLayoutManager.HORIZONTAL, false));

                home.homeAdapter.refresh();

                home.homeRowOne.setHasFixedSize(true);

                // 2. إدارة العرض بناءً على البيانات (هل هناك عناصر أم لا؟)
                if (!home.featuredItems.isEmpty()) {
                    // إظهار الأقسام
                    home.previewPager.setVisibility(View.VISIBLE);
                    home.homeRowOne.setVisibility(View.VISIBLE);
                    home.homeRowTwo.setVisibility(View.VISIBLE);
                    home.homeRowThree.setVisibility(View.VISIBLE);
                    // For a non-empty list only rows one to three are shown, and rows four to
                    // seven stay hidden in both branches.
                    home.homeRowFour.setVisibility(View.GONE);
                    home.homeRowFive.setVisibility(View.GONE);
                    home.homeRowSix.setVisibility(View.GONE);
                    home.homeRowSeven.setVisibility(View.GONE);
                    home.tabLabelTwo.setVisibility(View.VISIBLE);
                    home.headerViewTwo.setVisibility(View.VISIBLE);
                    home.tabLabelThree.setVisibility(View.VISIBLE);
                    home.headerViewThree.setVisibility(View.VISIBLE);
                    home.headerViewFour.setVisibility(View.VISIBLE);
                    home.tabLabelFour.setVisibility(View.VISIBLE);
                    home.appBarLayout.setVisibility(View.VISIBLE);
                    // Hiding the message container here clears any offline or error message shown
                    // earlier by onCreateView or showErrorState.
                    home.homeTextContainer.setVisibility(View.GONE);

                } else {
                    // إخفاء الأقسام تماماً
                    home.previewPager.setVisibility(View.GONE);
                    // This branch leaves homeTextContainer as it was, so an earlier offline or
                    // error message stays visible.
                    home.homeRowOne.setVisibility(View.GONE);
                    home.homeRowTwo.setVisibility(View.GONE);
                    home.homeRowThree.setVisibility(View.GONE);
                    home.homeRowFour.setVisibility(View.GONE);
                    home.homeRowFive.setVisibility(View.GONE);
                    home.homeRowSix.setVisibility(View.GONE);
                    home.homeRowSeven.setVisibility(View.GONE);
                    home.tabLabelTwo.setVisibility(View.GONE);
                    home.headerViewTwo.setVisibility(View.GONE);
                    home.tabLabelThree.setVisibility(View.GONE);
                    home.headerViewThree.setVisibility(View.GONE);
                    home.headerViewFour.setVisibility(View.GONE);
                    home.tabLabelFour.setVisibility(View.GONE);
                    home.appBarLayout.setVisibility(View.GONE);
                }

                // 3. إخفاء مؤشر التحميل النهائي
                home.progressAnimation.setVisibility(View.GONE);
                break;
            }
            default: {
                // On failure the spinner goes away first, then showErrorState shows the message
                // container and arms the retry button.
                owner.fragment.progressAnimation.setVisibility(View.GONE);
                HomeFragment.showErrorState(owner.fragment);
                break;
            }
        }
    }
}
