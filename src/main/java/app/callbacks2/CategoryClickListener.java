/*
 * Starts a listing or search screen when a category control is clicked. The ViewUpdateTask passed
 * in supplies its target, which every branch casts to AnimeFragment; that fragment provides the
 * URLs and the flexItem value sent as extras. Kinds 0, 1 and 2 open List_Activity_HB with the
 * fragment's animeUrl, moviesUrl or dubbedUrl as detailUrl, plus a fixed Arabic title. Any other
 * kind opens SearchActivity_HB with searchUrl and no title extra.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import app.scraper2.ViewUpdateTask;

import com.lanrivex.see.Server_HB.Activity.List_Activity_HB;
import com.lanrivex.see.Server_HB.Activity.SearchActivity_HB;

public final class CategoryClickListener implements View.OnClickListener
{
    public final ViewUpdateTask loader;
    /**
     * Picks the destination in onClick: 0, 1 and 2 choose the three listing URLs, and every other
     * value, negative ones included, falls through to the search screen.
     */
    public final int kind;
    public CategoryClickListener(ViewUpdateTask loader, int kind)
    {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                Intent intent = new Intent(((AnimeFragment) loader.target).getActivity(), List_Activity_HB.class);
                // detailUrl carries the category path and mainUrl goes in its own extra, so the
                // receiving activity gets the two parts separately rather than one joined URL.
                intent.putExtra("detailUrl", ((AnimeFragment) loader.target).animeUrl);
                intent.putExtra("mainUrl", ((AnimeFragment) loader.target).mainUrl);
                intent.putExtra("flex_item", ((AnimeFragment) loader.target).flexItem);
                intent.putExtra("title", "الأنميات");
                ((AnimeFragment) loader.target).getActivity().startActivity(intent);
                break;

            case 1:
                Intent intent1 = new Intent(((AnimeFragment) loader.target).getActivity(), List_Activity_HB.class);
                intent1.putExtra("detailUrl", ((AnimeFragment) loader.target).moviesUrl);
                intent1.putExtra("mainUrl", ((AnimeFragment) loader.target).mainUrl);
                intent1.putExtra("flex_item", ((AnimeFragment) loader.target).flexItem);
                intent1.putExtra("title", "الأفلام");
                ((AnimeFragment) loader.target).getActivity().startActivity(intent1);
                break;

            case 2:
                Intent intent2 = new Intent(((AnimeFragment) loader.target).getActivity(), List_Activity_HB.class);
                intent2.putExtra("detailUrl", ((AnimeFragment) loader.target).dubbedUrl);
                intent2.putExtra("mainUrl", ((AnimeFragment) loader.target).mainUrl);
                intent2.putExtra("flex_item", ((AnimeFragment) loader.target).flexItem);
                intent2.putExtra("title", "مدبلج");
                ((AnimeFragment) loader.target).getActivity().startActivity(intent2);
                break;

            default:
                Intent intent3 = new Intent(((AnimeFragment) loader.target).getActivity(), SearchActivity_HB.class);
                intent3.putExtra("detailUrl", ((AnimeFragment) loader.target).searchUrl);
                intent3.putExtra("mainUrl", ((AnimeFragment) loader.target).mainUrl);
                intent3.putExtra("flex_item", ((AnimeFragment) loader.target).flexItem);
                ((AnimeFragment) loader.target).startActivity(intent3);
                break;
        }
    }
}
