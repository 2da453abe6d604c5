/*
 * Opens a list or search screen from the home page when a category control is clicked. On every
 * use the owner's target is cast to HomeFragment, and the endpoint paths, client secret and client
 * id it holds are copied into Intent extras for the next activity. Kinds 0, 1 and 2 each open
 * List_Activity_DS with a fixed Arabic title and three different path fields under the same
 * pathseries keys. Any other kind opens SearchActivity_DS with four search paths.
 */
package app.drama2;

import android.content.Intent;
import android.view.View;

import app.callback3.UiTaskRunnable;

import com.lanrivex.see.Server_DS.Activity.List_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.SearchActivity_DS;

public final class CategoryClickListener implements View.OnClickListener {

    /**
     * Selects the screen: 0, 1 and 2 pick a list, and every other value, negative ones included,
     * falls to the search branch.
     */
    public final int kind;
    /**
     * Its target field must hold a HomeFragment, or each cast in onClick throws
     * ClassCastException.
     */
    public final UiTaskRunnable owner;

    public CategoryClickListener(UiTaskRunnable owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Kind 0 passes pathEpisodes, pathGenres and pathCountries as pathseries1_ds to
                // pathseries3_ds.
                Intent intentTopRated = new Intent(((HomeFragment) owner.target).getActivity(), List_Activity_DS.class);
                intentTopRated.putExtra("title", "المسلسلات");
                intentTopRated.putExtra("mainUrl", ((HomeFragment) owner.target).domain);
                // The password extra carries pathFeatured in all four branches, the same field
                // DramaFetchCallback passes to the cryptor as its key argument.
                intentTopRated.putExtra("password", ((HomeFragment) owner.target).pathFeatured);
                intentTopRated.putExtra("pathseries1_ds", ((HomeFragment) owner.target).pathEpisodes);
                intentTopRated.putExtra("pathseries2_ds", ((HomeFragment) owner.target).pathGenres);
                intentTopRated.putExtra("pathseries3_ds", ((HomeFragment) owner.target).pathCountries);
                intentTopRated.putExtra("clientsecret", ((HomeFragment) owner.target).clientSecret);
                intentTopRated.putExtra("clientid", ((HomeFragment) owner.target).clientId);
                ((HomeFragment) owner.target).getActivity().startActivity(intentTopRated);
                break;
            case 1:
                Intent intentMoviesMore = new Intent(((HomeFragment) owner.target).getActivity(), List_Activity_DS.class);
                intentMoviesMore.putExtra("title", "الأفلام");
                intentMoviesMore.putExtra("mainUrl", ((HomeFragment) owner.target).domain);
                intentMoviesMore.putExtra("password", ((HomeFragment) owner.target).pathFeatured);
                // Kind 1 sends the year, language and trending paths under the same three keys, so
                // only the values differ from kind 0, not the key names.
                intentMoviesMore.putExtra("pathseries1_ds", ((HomeFragment) owner.target).pathYears);
                intentMoviesMore.putExtra("pathseries2_ds", ((HomeFragment) owner.target).pathLanguages);
                intentMoviesMore.putExtra("pathseries3_ds", ((HomeFragment) owner.target).pathTrending);
                intentMoviesMore.putExtra("clientsecret", ((HomeFragment) owner.target).clientSecret);
                intentMoviesMore.putExtra("clientid", ((HomeFragment) owner.target).clientId);
                ((HomeFragment) owner.target).getActivity().startActivity(intentMoviesMore);
                break;
            case 2:
                Intent intentSeriesMore = new Intent(((HomeFragment) owner.target).getActivity(), List_Activity_DS.class);
                intentSeriesMore.putExtra("title", "الكورية");
                intentSeriesMore.putExtra("mainUrl", ((HomeFragment) owner.target).domain);
                intentSeriesMore.putExtra("password", ((HomeFragment) owner.target).pathFeatured);
                // Kind 2 uses the top-rated, upcoming and newest paths.
                intentSeriesMore.putExtra("pathseries1_ds", ((HomeFragment) owner.target).pathTopRated);
                intentSeriesMore.putExtra("pathseries2_ds", ((HomeFragment) owner.target).pathUpcoming);
                intentSeriesMore.putExtra("pathseries3_ds", ((HomeFragment) owner.target).pathNewest);
                intentSeriesMore.putExtra("clientsecret", ((HomeFragment) owner.target).clientSecret);
                intentSeriesMore.putExtra("clientid", ((HomeFragment) owner.target).clientId);
                ((HomeFragment) owner.target).getActivity().startActivity(intentSeriesMore);
                break;
            default:
                // The search branch sets no title and uses pathsearch keys, with four paths
                // instead of three.
                Intent intent = new Intent(((HomeFragment) owner.target).getActivity(), SearchActivity_DS.class);
                intent.putExtra("mainUrl", ((HomeFragment) owner.target).domain);
                intent.putExtra("password", ((HomeFragment) owner.target).pathFeatured);
                intent.putExtra("pathsearch1_ds", ((HomeFragment) owner.target).pathHome);
                intent.putExtra("pathsearch2_ds", ((HomeFragment) owner.target).pathCategories);
                intent.putExtra("pathsearch3_ds", ((HomeFragment) owner.target).pathTags);
                intent.putExtra("pathsearch4_ds", ((HomeFragment) owner.target).pathActors);
                intent.putExtra("clientsecret", ((HomeFragment) owner.target).clientSecret);
                intent.putExtra("clientid", ((HomeFragment) owner.target).clientId);
                ((HomeFragment) owner.target).startActivity(intent);
                break;
        }
    }
}
