/*
 * Handles taps on the home screen's category entries by opening a list or search screen with the
 * connection values held by the HomeFragment reached through sub.target. The mode given at
 * construction picks the destination: 0, 1 and 2 each open List_Activity_PM with a different base
 * path plus "page/", and any other value opens SearchActivity_PM. Every branch copies the same
 * five fragment fields into the extras, so the destination always receives the domain and the
 * values keyed ip, port, username and password.
 */
package app.browse;

import android.content.Intent;
import android.view.View;

import app.listener.ActionRunnable;

import com.lanrivex.see.Server_PM.Activity.List_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.SearchActivity_PM;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; 0, 1 and 2 select a list category, and every other value, negative ones
     * included, falls to the search branch.
     */
    public final int mode;

    /**
     * Its target must be a HomeFragment, because each branch casts it, so any other type throws
     * ClassCastException on the first tap.
     */
    public final ActionRunnable sub;

    public CategoryClickListener(ActionRunnable sub, int mode) {
        super();

        this.mode = mode;
        this.sub = sub;
    }

    @Override
    public final void onClick(View view){
        switch(this.mode){
            case 0:
            Intent seriesIntent = new Intent(((HomeFragment)this.sub.target).getActivity(), List_Activity_PM.class);
            // The detail URL is the base path with "page/" appended and no separator inserted,
            // e.g. a siteTitle of "series/" gives "series/page/", so the base path must end with
            // its own slash.
            StringBuilder seriesUrl = new StringBuilder();
            seriesUrl.append(((HomeFragment)this.sub.target).siteTitle);
            seriesUrl.append("page/");
            seriesIntent.putExtra("detailUrl", seriesUrl.toString());
            // The screen title is a fixed Arabic label for this category, not a value read from
            // the fragment.
            seriesIntent.putExtra("title", "المسلسلات");
            seriesIntent.putExtra("mainUrl", ((HomeFragment)this.sub.target).domain);
            // The key names differ from the fields they carry: ip takes siteContact, port takes
            // siteEmail, username takes siteNote and password takes siteRating.
            seriesIntent.putExtra("ip", ((HomeFragment)this.sub.target).siteContact);
            seriesIntent.putExtra("port", ((HomeFragment)this.sub.target).siteEmail);
            seriesIntent.putExtra("username", ((HomeFragment)this.sub.target).siteNote);
            seriesIntent.putExtra("password", ((HomeFragment)this.sub.target).siteRating);
            ((HomeFragment)this.sub.target).getActivity().startActivity(seriesIntent);
            // Each case returns so control never falls through into the next branch.
            return;
            case 1:
            Intent moviesIntent = new Intent(((HomeFragment)this.sub.target).getActivity(), List_Activity_PM.class);
            StringBuilder moviesUrl = new StringBuilder();
            // Same steps as mode 0, but the path starts from siteIcon.
            moviesUrl.append(((HomeFragment)this.sub.target).siteIcon);
            moviesUrl.append("page/");
            moviesIntent.putExtra("detailUrl", moviesUrl.toString());
            moviesIntent.putExtra("title", "الأفلام");
            moviesIntent.putExtra("mainUrl", ((HomeFragment)this.sub.target).domain);
            moviesIntent.putExtra("ip", ((HomeFragment)this.sub.target).siteContact);
            moviesIntent.putExtra("port", ((HomeFragment)this.sub.target).siteEmail);
            moviesIntent.putExtra("username", ((HomeFragment)this.sub.target).siteNote);
            moviesIntent.putExtra("password", ((HomeFragment)this.sub.target).siteRating);
            ((HomeFragment)this.sub.target).getActivity().startActivity(moviesIntent);
            return;
            case 2:
            Intent koreanIntent = new Intent(((HomeFragment)this.sub.target).getActivity(), List_Activity_PM.class);
            StringBuilder koreanUrl = new StringBuilder();
            // Same steps again, with the path built from siteRegion.
            koreanUrl.append(((HomeFragment)this.sub.target).siteRegion);
            koreanUrl.append("page/");
            koreanIntent.putExtra("detailUrl", koreanUrl.toString());
            koreanIntent.putExtra("title", "الكورية");
            koreanIntent.putExtra("mainUrl", ((HomeFragment)this.sub.target).domain);
            koreanIntent.putExtra("ip", ((HomeFragment)this.sub.target).siteContact);
            koreanIntent.putExtra("port", ((HomeFragment)this.sub.target).siteEmail);
            koreanIntent.putExtra("username", ((HomeFragment)this.sub.target).siteNote);
            koreanIntent.putExtra("password", ((HomeFragment)this.sub.target).siteRating);
            ((HomeFragment)this.sub.target).getActivity().startActivity(koreanIntent);
            return;
            default:
            // Search gets no title extra, and siteHost is passed unchanged as the detail URL,
            // without the "page/" suffix that the list branches add.
            Intent searchIntent = new Intent(((HomeFragment)this.sub.target).getActivity(), SearchActivity_PM.class);
            searchIntent.putExtra("detailUrl", ((HomeFragment)this.sub.target).siteHost);
            searchIntent.putExtra("mainUrl", ((HomeFragment)this.sub.target).domain);
            searchIntent.putExtra("ip", ((HomeFragment)this.sub.target).siteContact);
            searchIntent.putExtra("port", ((HomeFragment)this.sub.target).siteEmail);
            searchIntent.putExtra("username", ((HomeFragment)this.sub.target).siteNote);
            searchIntent.putExtra("password", ((HomeFragment)this.sub.target).siteRating);
            ((HomeFragment)this.sub.target).startActivity(searchIntent);
        }

    }
}
