/*
 * Opens either a list screen or a search screen from the home fragment, depending on the integer
 * given at construction. On each click it reads the HomeFragment and a name from the LoadTask
 * payload. It builds an Intent whose string extras copy several of the fragment's fields, then
 * starts the target activity. Cases 0 and 4 go to SearchActivity_Mo, and every other value goes to
 * List_Activity_MO. The fragment's fields are read at click time, not when the listener is built,
 * so changes made to them before a click reach that launch.
 */
package app.scrape2;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_MO.Activity.List_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.SearchActivity_Mo;

public final class CategoryClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick. It is final, so one listener launches the same kind of
     * screen on every click. Any value not listed as a case, such as 7 or -1, falls to the default
     * branch.
     */
    public final int AppInfoItem;
    /**
     * Supplies the HomeFragment whose fields fill the extras. It also supplies the name sent as
     * Value_Xt, but only in cases 0, 1, 2 and 3.
     */
    public final LoadTask payload;


    /**
     * Only stores its arguments. A null payload does not fail here; it fails at the first click,
     * when payload.fragment is read.
     */
    public CategoryClickListener(LoadTask payload, int i) {

        this.AppInfoItem = i;

        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Read from the payload on every click. Each branch uses getActivity() as the Intent
        // context, and that returns null once the fragment is detached, so clicks are expected
        // only while the fragment is attached.
        HomeFragment homeFragment = payload.fragment;

        // Cases 1 and 5 share a section and title, as do 2 and 6, and 3 and default. The first of
        // each pair sends payload.name as Value_Xt, while the second sends
        // homeFragment.popularGenres. Cases 0 and 4 open search and split on Value_Xt the same
        // way. All other keys and values are identical across branches.
        switch (AppInfoItem) {
            case 1:

                // Extras are matched by key string in the receiving activity, so a key renamed
                // here must be renamed where the screen reads it too.
                Intent Directorfil = new Intent(homeFragment.getActivity(), List_Activity_MO.class);

                Directorfil.putExtra("detailUrl", homeFragment.seriesCategoryTitle);

                // The title is a fixed literal, not a fragment field, so it stays the same
                // whatever data the fragment holds.
                Directorfil.putExtra("title", "المسلسلات");

                Directorfil.putExtra("mainUrl", homeFragment.currentQuery);

                Directorfil.putExtra("ai", homeFragment.featuredTitleText);

                Directorfil.putExtra("Value_Ai", homeFragment.popularTitleText);

                Directorfil.putExtra("x_b", homeFragment.featuredGenres);

                Directorfil.putExtra("Value_Xb", homeFragment.popularPosterUrl);

                Directorfil.putExtra("x_t", homeFragment.featuredId);

                Directorfil.putExtra("Value_Xt", payload.name);

                // Launched through the host activity, unlike cases 0 and 4, which call
                // startActivity on the fragment itself.
                homeFragment.getActivity().startActivity(Directorfil);

                break;

            case 2:

                Intent Directorfil2 = new Intent(homeFragment.getActivity(), List_Activity_MO.class);

                Directorfil2.putExtra("detailUrl", homeFragment.moviesCategoryTitle);

                Directorfil2.putExtra("title", "الأفلام");

                Directorfil2.putExtra("mainUrl", homeFragment.currentQuery);

                Directorfil2.putExtra("ai", homeFragment.featuredTitleText);

                Directorfil2.putExtra("Value_Ai", homeFragment.popularTitleText);

                Directorfil2.putExtra("x_b", homeFragment.featuredGenres);

                Directorfil2.putExtra("Value_Xb", homeFragment.popularPosterUrl);

                Directorfil2.putExtra("x_t", homeFragment.featuredId);

                Directorfil2.putExtra("Value_Xt", payload.name);

                homeFragment.getActivity().startActivity(Directorfil2);

                break;

            case 3:

                Intent Directorfil3 = new Intent(homeFragment.getActivity(), List_Activity_MO.class);

                Directorfil3.putExtra("detailUrl", homeFragment.allCategoryTitle);

                Directorfil3.putExtra("title", "الأنيميشن");

                Directorfil3.putExtra("mainUrl", homeFragment.currentQuery);

                Directorfil3.putExtra("ai", homeFragment.featuredTitleText);

                Directorfil3.putExtra("Value_Ai", homeFragment.popularTitleText);

                Directorfil3.putExtra("x_b", homeFragment.featuredGenres);

                Directorfil3.putExtra("Value_Xb", homeFragment.popularPosterUrl);

                Directorfil3.putExtra("x_t", homeFragment.featuredId);

                Directorfil3.putExtra("Value_Xt", payload.name);

                homeFragment.getActivity().startActivity(Directorfil3);

                break;

            case 5:

                Intent Directorfil4 = new Intent(homeFragment.getActivity(), List_Activity_MO.class);

                Directorfil4.putExtra("detailUrl", homeFragment.seriesCategoryTitle);

                Directorfil4.putExtra("title", "المسلسلات");

                Directorfil4.putExtra("mainUrl", homeFragment.currentQuery);

                Directorfil4.putExtra("ai", homeFragment.featuredTitleText);

                Directorfil4.putExtra("Value_Ai", homeFragment.popularTitleText);

                Directorfil4.putExtra("x_b", homeFragment.featuredGenres);

                Directorfil4.putExtra("Value_Xb", homeFragment.popularPosterUrl);

                Directorfil4.putExtra("x_t", homeFragment.featuredId);

                // Value_Xt comes from the fragment here, not from the payload. Two listeners with
                // key 5 but different payloads therefore launch identical Intents.
                Directorfil4.putExtra("Value_Xt", homeFragment.popularGenres);

                homeFragment.getActivity().startActivity(Directorfil4);

                break;

            case 6:

                Intent Directorfil5 = new Intent(homeFragment.getActivity(), List_Activity_MO.class);

                Directorfil5.putExtra("detailUrl", homeFragment.moviesCategoryTitle);

                Directorfil5.putExtra("title", "الأفلام");

                Directorfil5.putExtra("mainUrl", homeFragment.currentQuery);

                Directorfil5.putExtra("ai", homeFragment.featuredTitleText);

                Directorfil5.putExtra("Value_Ai", homeFragment.popularTitleText);

                Directorfil5.putExtra("x_b", homeFragment.featuredGenres);

                Directorfil5.putExtra("Value_Xb", homeFragment.popularPosterUrl);

                Directorfil5.putExtra("x_t", homeFragment.featuredId);

                Directorfil5.putExtra("Value_Xt", homeFragment.popularGenres);

                homeFragment.getActivity().startActivity(Directorfil5);

                break;

            // Its place above cases 0 and 4 does not affect matching. The break keeps it from
            // falling through into case 0.
            default:

                Intent Directorfil6 = new Intent(homeFragment.getActivity(), List_Activity_MO.class);

                Directorfil6.putExtra("detailUrl", homeFragment.allCategoryTitle);

                Directorfil6.putExtra("title", "الأنيميشن");

                Directorfil6.putExtra("mainUrl", homeFragment.currentQuery);

                Directorfil6.putExtra("ai", homeFragment.featuredTitleText);

                Directorfil6.putExtra("Value_Ai", homeFragment.popularTitleText);

                Directorfil6.putExtra("x_b", homeFragment.featuredGenres);

                Directorfil6.putExtra("Value_Xb", homeFragment.popularPosterUrl);

                Directorfil6.putExtra("x_t", homeFragment.featuredId);

                Directorfil6.putExtra("Value_Xt", homeFragment.popularGenres);

                homeFragment.getActivity().startActivity(Directorfil6);

                break;

            case 0:

                // The search screen gets no title extra, and its detailUrl comes from
                // recommendedTitle instead of one of the three category titles.
                Intent Sercha= new Intent(homeFragment.getActivity(), SearchActivity_Mo.class);

                Sercha.putExtra("detailUrl", homeFragment.recommendedTitle);

                Sercha.putExtra("mainUrl", homeFragment.currentQuery);

                Sercha.putExtra("ai", homeFragment.featuredTitleText);

                Sercha.putExtra("Value_Ai", homeFragment.popularTitleText);

                Sercha.putExtra("x_b", homeFragment.featuredGenres);

                Sercha.putExtra("Value_Xb", homeFragment.popularPosterUrl);

                Sercha.putExtra("x_t", homeFragment.featuredId);

                Sercha.putExtra("Value_Xt", payload.name);

                // Started from the fragment rather than from its activity.
                homeFragment.startActivity(Sercha);

                break;

            case 4:

                Intent Sercha2= new Intent(homeFragment.getActivity(), SearchActivity_Mo.class);

                Sercha2.putExtra("detailUrl", homeFragment.recommendedTitle);

                Sercha2.putExtra("mainUrl", homeFragment.currentQuery);

                Sercha2.putExtra("ai", homeFragment.featuredTitleText);

                Sercha2.putExtra("Value_Ai", homeFragment.popularTitleText);

                Sercha2.putExtra("x_b", homeFragment.featuredGenres);

                Sercha2.putExtra("Value_Xb", homeFragment.popularPosterUrl);

                Sercha2.putExtra("x_t", homeFragment.featuredId);

                Sercha2.putExtra("Value_Xt", homeFragment.popularGenres);
                homeFragment.startActivity(Sercha2);

                // This is the last case, so the break has no effect now. It stops a case added
                // below from being reached by fall-through.
                break;
        }
    }
}
