/*
 * Hosts five saved lists as fragment tabs in a ViewPager. onCreate builds a TabPagerAdapter over
 * the support fragment manager, adds one fragment per list with its title, attaches the adapter to
 * the pager and links the TabLayout to it, so tapping a tab and swiping pages stay in step.
 */
package com.lanrivex.see.Server_MO.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.WindowHelper;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.google.android.material.tabs.TabLayout;
import com.lanrivex.see.R;

import app.scrape2.FavoriteFragment;
import app.scrape2.FavoriteGridFragment;
import app.scrape2.FavoriteListFragment;
import app.scrape2.FavoritesFragment;
import app.scrape2.HistoryFragment;
import app.ui.history.TabPagerAdapter;

/**
 * "My lists" (Settings → my lists): one tab per list that MyListBottomSheet fills from the Info
 * screens (FavoritesStore lists 0 to 4), paged through TabPagerAdapter.
 */
public class Tab_Layout extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_layout);
        // Only on API 35 and above is the window drawn edge to edge, with insets applied to the
        // content root through mode 5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowHelper.enableEdgeToEdge(getWindow());
            LogRequestDialogUtils.applyWindowInsets(5, findViewById(android.R.id.content));
        }

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls is the order of the tabs on screen, and each title string
        // is shown exactly as written.
        pagerAdapter.addFragment(new FavoriteFragment(), "متابعة لاحقا");
        pagerAdapter.addFragment(new FavoritesFragment(), "أشاهده حاليا");
        pagerAdapter.addFragment(new HistoryFragment(), "سأشاهده");
        pagerAdapter.addFragment(new FavoriteListFragment(), "تمت مشاهدته");
        pagerAdapter.addFragment(new FavoriteGridFragment(), "لن أشاهده");
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager reads the tab titles from the pager's adapter, so it has to come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void back_tab(View view) {
        finish();
    }
}
