package app.listeners;

import android.view.MenuItem;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Activity.MainActivity;

/**
 * The bottom navigation listener of MainActivity, and the error listener of its ads-feed request.
 * Home restores the last server tab and shows the server button; search, news and settings hide
 * it and show fragments 1, 2 and 3 (the same mapping as MainActivity.onRestoreInstanceState).
 * onErrorResponse ignores every error it receives.
 */
public final class ActivityCallback implements BottomNavigationView.OnNavigationItemSelectedListener, Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError data) {

    }

    public final MainActivity activity;

    public ActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_Home) {
            activity.restoreLastFragment();
            activity.homeApiFab.setVisibility(View.VISIBLE);
        } else if (id == R.id.nav_search) {
            activity.homeApiFab.setVisibility(View.INVISIBLE);
            activity.tabSelector.showFragment(1);
        } else if (id == R.id.nav_anime) {
            activity.homeApiFab.setVisibility(View.INVISIBLE);
            activity.tabSelector.showFragment(2);
        } else if (id == R.id.nav_settings) {
            activity.homeApiFab.setVisibility(View.INVISIBLE);
            activity.tabSelector.showFragment(3);
        } else {
            return false;
        }
        return true;
    }
}
