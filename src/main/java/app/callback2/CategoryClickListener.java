/*
 * Turns a tap into an Intent for one of two listing screens, built from the SeriesFragment's
 * current fields. Every case passes siteUrl, duration and countryName as mainUrl, codePath and
 * genreSo. The target screen therefore gets the same site settings whichever entry was tapped.
 */
package app.callback2;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_RO.Activity.List_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.SearchActivity_RO;

import app.player.DispatchRunnable;

/**
 * Opens a listing screen for the SeriesFragment held by owner.target; the casts require target to be
 * a SeriesFragment. Modes 0, 1 and 2 open List_Activity_RO with backdropUrl, trailerUrl or rating as
 * detailUrl and a fixed title. Any other mode opens SearchActivity_RO with posterUrl and no title.
 */
public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Picks which fragment field is sent as detailUrl and which screen opens; it is fixed at
     * construction.
     */
    public final int mode;
    /**
     * Only its target field is used, and it is read again on each click, so values set on the
     * fragment after this listener was made still reach the Intent.
     */
    public final DispatchRunnable owner;

    public CategoryClickListener(DispatchRunnable owner, int mode){this.mode = mode;
        this.owner = owner;

    }

    @Override
    public void onClick(View v) {

        switch (this.mode) {
            case 0 -> {
                // getActivity() serves both as the Intent's context and to start it, so the
                // fragment must be attached when the tap arrives.
                Intent intent = new Intent(((SeriesFragment) owner.target).getActivity(), List_Activity_RO.class);
                intent.putExtra("detailUrl", ((SeriesFragment) owner.target).backdropUrl);
                // Each case sends a fixed title label; the default case sends none.
                intent.putExtra("title", "المسلسلات");
                intent.putExtra("mainUrl", ((SeriesFragment) owner.target).siteUrl);
                intent.putExtra("codePath", ((SeriesFragment) owner.target).duration);
                intent.putExtra("genreSo", ((SeriesFragment) owner.target).countryName);
                ((SeriesFragment) owner.target).getActivity().startActivity(intent);

            }
            case 1 -> {
                Intent intent = new Intent(((SeriesFragment) owner.target).getActivity(), List_Activity_RO.class);
                intent.putExtra("detailUrl", ((SeriesFragment) owner.target).trailerUrl);
                intent.putExtra("title", "الأفلام");
                intent.putExtra("mainUrl", ((SeriesFragment) owner.target).siteUrl);
                intent.putExtra("codePath", ((SeriesFragment) owner.target).duration);
                intent.putExtra("genreSo", ((SeriesFragment) owner.target).countryName);
                ((SeriesFragment) owner.target).getActivity().startActivity(intent);

            }
            case 2 -> {
                Intent intent = new Intent(((SeriesFragment) owner.target).getActivity(), List_Activity_RO.class);
                intent.putExtra("detailUrl", ((SeriesFragment) owner.target).rating);
                intent.putExtra("title", "الكرتون");
                intent.putExtra("mainUrl", ((SeriesFragment) owner.target).siteUrl);
                intent.putExtra("codePath", ((SeriesFragment) owner.target).duration);
                intent.putExtra("genreSo", ((SeriesFragment) owner.target).countryName);
                ((SeriesFragment) owner.target).getActivity().startActivity(intent);

            }
            // Any mode other than 0 to 2 lands here, and this case starts the activity through the
            // fragment itself rather than through its activity.
            default -> {
                Intent intent = new Intent(((SeriesFragment) owner.target).getActivity(), SearchActivity_RO.class);
                intent.putExtra("detailUrl", ((SeriesFragment) owner.target).posterUrl);
                intent.putExtra("mainUrl", ((SeriesFragment) owner.target).siteUrl);
                intent.putExtra("codePath", ((SeriesFragment) owner.target).duration);
                intent.putExtra("genreSo", ((SeriesFragment) owner.target).countryName);
                ((SeriesFragment) owner.target).startActivity(intent);

            }
        }

    }
}
