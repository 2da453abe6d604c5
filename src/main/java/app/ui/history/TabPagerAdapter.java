/*
 * Pages a list of fragments, each added in order with its tab title, through a ViewPager. Within
 * one update pass, instantiateItem and destroyItem share a single FragmentTransaction that is
 * opened lazily, and finishUpdate commits it. Pages that leave the pager's window are detached
 * rather than removed, so the FragmentManager keeps them under a tag built from the container id
 * and position. instantiateItem finds them again by that tag and reattaches them. Only the
 * fragment passed to setPrimaryItem has its menu and user-visible hint turned on.
 */
package app.ui.history;

import android.view.View;
import android.view.ViewGroup;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import app.scrape2.BaseRecyclerFragment;

import java.util.ArrayList;


public final class TabPagerAdapter extends PagerAdapter {

    public final FragmentManager fragmentManager;
    public final ArrayList titles;
    public final ArrayList fragments;
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimary = null;
    public boolean finishing;

    public TabPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
        titles = new ArrayList();
        fragments = new ArrayList();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (currentTransaction == null) {
            // The transaction is opened lazily, so every page change in one update pass joins the
            // same transaction.
            currentTransaction = fragmentManager.beginTransaction();
        }
        // Detaching, rather than removing, keeps the fragment and its tag in the manager, so
        // instantiateItem can find it and attach it again.
        currentTransaction.detach(fragment);
        // Clearing the primary means the next setPrimaryItem turns the visibility flags back on,
        // even for the fragment that was just dropped.
        if (fragment.equals(currentPrimary)) {
            currentPrimary = null;
        }
    }

    // Runs the pending transaction right away instead of scheduling a commit.
    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = currentTransaction;
        if (transaction != null) {
            // The flag skips a nested commit if finishUpdate runs again while
            // commitNowAllowingStateLoss is executing. The state-loss variant also lets the commit
            // run after the host has saved its state.
            if (!finishing) {
                try {
                    finishing = true;
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    finishing = false;
                }
            }
            // The transaction is dropped whether or not it was committed, so the next update opens
            // a fresh one.
            currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Titles and fragments share indexes because addFragment appends to both lists together.
        return (CharSequence) titles.get(position);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        final long itemId = position;
        // The tag has the form android:switcher:<container id>:<position>. For example, container
        // id 5 and position 2 give android:switcher:5:2.
        Fragment fragmentTabInfo = fragmentManager.findFragmentByTag(
                "android:switcher:" + container.getId() + ":" + itemId);

        if (fragmentTabInfo != null) {
            currentTransaction.attach(fragmentTabInfo);
        } else {
            // On first display, the list's fragment is added under that tag. Later calls find it
            // by tag and reattach it instead.
            fragmentTabInfo = (Fragment) fragments.get(position);
            currentTransaction.add(
                    container.getId(),
                    fragmentTabInfo,
                    "android:switcher:" + container.getId() + ":" + itemId);
        }

        // A page that is not the primary starts with its menu and user-visible hint off;
        // setPrimaryItem turns them on when the page is shown.
        if (fragmentTabInfo != currentPrimary) {
            fragmentTabInfo.setMenuVisibility(false);
            fragmentTabInfo.setUserVisibleHint(false);
        }

        return fragmentTabInfo;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // A page's view is matched by identity with its fragment's view, and that view stays null
        // until the fragment has created it.
        return ((Fragment) obj).getView() == view;
    }

    /**
     * Nothing is restored here, and saveState returns null, so the adapter keeps no paging state
     * of its own across recreation.
     */
    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        Fragment fragment2 = currentPrimary;
        // Setting the same fragment again changes nothing. Otherwise the old primary loses its
        // menu and visible hint before the new fragment gains them.
        if (fragment != fragment2) {
            if (fragment2 != null) {
                fragment2.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // The container id is part of every fragment tag, so a pager with no id (-1, View.NO_ID)
        // is rejected before any transaction starts.
        if (container.getId() == -1) {
            throw new IllegalStateException(
                    "ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * The two lists are appended together so that a position maps to both its fragment and its
     * title. Adding pages after the pager has read the count needs notifyDataSetChanged, as
     * PagerAdapter requires.
     */
    public final void addFragment(BaseRecyclerFragment scrapeDetailFragment, String str) {
        titles.add(str);
        fragments.add(scrapeDetailFragment);
    }
}
