/*
 * Opens a listing or search screen when a home control is clicked, passing along the fragment's
 * site, proxy and cookie settings. The HomeFragment is reached through parent.target on each
 * click, so values are read at click time and reflect the latest applySettings call. Options 0, 1
 * and 2 open List_Activity_MP with a section path and an Arabic title. Every other option opens
 * SearchActivity_MP with the search path and no title.
 */
package app.detail;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_MP.Activity.List_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.SearchActivity_MP;

import app.scrape2.UiTask;

public final class NavClickListener implements View.OnClickListener {

    // Navigation option (0 series, 1 movies, 2 OVA, otherwise search)
    public final int option;
    /**
     * Only its target field is used; it is cast to HomeFragment on each click, so a target of any
     * other type throws ClassCastException.
     */
    public final UiTask parent;

    public NavClickListener(UiTask parentRunnable, int navOption) {
        this.option = navOption;
        this.parent = parentRunnable;
    }

    @Override
    public final void onClick(View v) {
        Intent navIntent;

        // Any value outside 0 to 2, negatives included, falls through to the search branch; for
        // example, option 3 opens SearchActivity_MP.
        switch (this.option) {
            case 0:
                // Build an intent to launch the List_Activity_MP for the series detail page.
                navIntent = new Intent(((HomeFragment) this.parent.target).getActivity(), List_Activity_MP.class);

                // Pass the series detail URL and Arabic page title ("المسلسلات").
                HomeFragment seriesFragment = (HomeFragment) parent.target;
                // The same nine connection extras follow in all four branches, so a new setting
                // has to be added to each branch separately.
                navIntent.putExtra("detailUrl", seriesFragment.seriesDetailUrl);
                navIntent.putExtra("title", "المسلسلات");

                // Copy connection/auth configuration from the Fragment's fields.
                navIntent.putExtra("mainUrl", seriesFragment.mainUrl);
                navIntent.putExtra("ip", seriesFragment.proxyIp);
                navIntent.putExtra("port", seriesFragment.proxyPort);
                navIntent.putExtra("username", seriesFragment.proxyUsername);
                navIntent.putExtra("password", seriesFragment.proxyPassword);
                navIntent.putExtra("checkproxy_mp", seriesFragment.proxyCheckMode);
                navIntent.putExtra("cookies_mp", seriesFragment.cookiesMp);
                navIntent.putExtra("cokpos2", seriesFragment.cookiePart2);
                navIntent.putExtra("kocpos3", seriesFragment.cookiePart3);

                // Launch the new activity.
                seriesFragment.getActivity().startActivity(navIntent);
                return;

            case 1:
                // Same pattern as above, but targeting the movie detail URL ("الأفلام").
                navIntent = new Intent(((HomeFragment) this.parent.target).getActivity(), List_Activity_MP.class);

                HomeFragment movieFragment = (HomeFragment) parent.target;
                navIntent.putExtra("detailUrl", movieFragment.movieDetailUrl);
                navIntent.putExtra("title", "الأفلام");

                navIntent.putExtra("mainUrl", movieFragment.mainUrl);
                navIntent.putExtra("ip", movieFragment.proxyIp);
                navIntent.putExtra("port", movieFragment.proxyPort);
                navIntent.putExtra("username", movieFragment.proxyUsername);
                navIntent.putExtra("password", movieFragment.proxyPassword);
                navIntent.putExtra("checkproxy_mp", movieFragment.proxyCheckMode);
                navIntent.putExtra("cookies_mp", movieFragment.cookiesMp);
                navIntent.putExtra("cokpos2", movieFragment.cookiePart2);
                navIntent.putExtra("kocpos3", movieFragment.cookiePart3);

                movieFragment.getActivity().startActivity(navIntent);
                return;

            case 2:
                // Same pattern for the OVA detail page ("الأوفا").
                navIntent = new Intent(((HomeFragment) this.parent.target).getActivity(), List_Activity_MP.class);

                HomeFragment ovaFragment = (HomeFragment) parent.target;
                navIntent.putExtra("detailUrl", ovaFragment.ovaDetailUrl);
                navIntent.putExtra("title", "الأوفا");

                navIntent.putExtra("mainUrl", ovaFragment.mainUrl);
                navIntent.putExtra("ip", ovaFragment.proxyIp);
                navIntent.putExtra("port", ovaFragment.proxyPort);
                navIntent.putExtra("username", ovaFragment.proxyUsername);
                navIntent.putExtra("password", ovaFragment.proxyPassword);
                navIntent.putExtra("checkproxy_mp", ovaFragment.proxyCheckMode);
                navIntent.putExtra("cookies_mp", ovaFragment.cookiesMp);
                navIntent.putExtra("cokpos2", ovaFragment.cookiePart2);
                navIntent.putExtra("kocpos3", ovaFragment.cookiePart3);

                ovaFragment.getActivity().startActivity(navIntent);
                return;

            default:
                // Search option: open SearchActivity_MP instead of a list.
                navIntent = new Intent(((HomeFragment) this.parent.target).getActivity(), SearchActivity_MP.class);

                HomeFragment searchFragment = (HomeFragment) parent.target;
                // Compared with the list branches, only the path differs and no title extra is
                // put.
                navIntent.putExtra("detailUrl", searchFragment.searchDetailUrl);

                // Propagate connection/auth keys so the search page can fetch content.
                navIntent.putExtra("mainUrl", searchFragment.mainUrl);
                navIntent.putExtra("ip", searchFragment.proxyIp);
                navIntent.putExtra("port", searchFragment.proxyPort);
                navIntent.putExtra("username", searchFragment.proxyUsername);
                navIntent.putExtra("password", searchFragment.proxyPassword);
                navIntent.putExtra("checkproxy_mp", searchFragment.proxyCheckMode);
                navIntent.putExtra("cookies_mp", searchFragment.cookiesMp);
                navIntent.putExtra("cokpos2", searchFragment.cookiePart2);
                navIntent.putExtra("kocpos3", searchFragment.cookiePart3);

                // Fragment.startActivity requires the fragment to be attached to its host,
                // otherwise it throws IllegalStateException.
                searchFragment.startActivity(navIntent);
        }
    }
}
