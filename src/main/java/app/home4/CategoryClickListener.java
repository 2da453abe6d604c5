/*
 * Opens a category list screen or the search screen when a home-screen control is tapped, choosing
 * the destination from the int given at construction. Each branch reaches the HomeFragment through
 * the ScreenLoadTask's target field, which is cast, so it must hold a HomeFragment or the cast
 * throws. It reads the URL fields and serverFlag that HomeFragment.applyConfig stores, so those
 * must be set before the tap.
 */
package app.home4;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_FH.Activity.List_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.SearchActivity_FH;

public final class CategoryClickListener implements View.OnClickListener {
    public final int type;
    public final ScreenLoadTask task;

    public CategoryClickListener(ScreenLoadTask task, int type) {
        this.type = type;
        this.task = task;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.type;
        ScreenLoadTask loadTask = this.task;
        Intent intent;
        HomeFragment fragment;
        // Types 0, 1 and 2 pick comedyUrl, moviesUrl or dramaUrl with an Arabic title for that
        // category; any other value opens search.
        switch(mode) {
            case 0:
                intent = new Intent(((HomeFragment)loadTask.target).getActivity(), List_Activity_FH.class);
                fragment = (HomeFragment)loadTask.target;
                // Appending "page/" gives the list screen a paged base, e.g. a comedyUrl of "x/"
                // becomes "x/page/"; a null field concatenates as the text "null".
                intent.putExtra("detailUrl", fragment.comedyUrl + "page/");
                intent.putExtra("title", "كوميديا");
                intent.putExtra("mainUrl", fragment.mainUrl);
                intent.putExtra("check_server_fh", fragment.serverFlag);
                // getActivity() is dereferenced here, so the fragment must still be attached when
                // the click arrives.
                fragment.getActivity().startActivity(intent);
                break;
            case 1:
                intent = new Intent(((HomeFragment)loadTask.target).getActivity(), List_Activity_FH.class);
                fragment = (HomeFragment)loadTask.target;
                intent.putExtra("detailUrl", fragment.moviesUrl + "page/");
                intent.putExtra("title", "الأفلام");
                intent.putExtra("mainUrl", fragment.mainUrl);
                intent.putExtra("check_server_fh", fragment.serverFlag);
                fragment.getActivity().startActivity(intent);
                break;
            case 2:
                intent = new Intent(((HomeFragment)loadTask.target).getActivity(), List_Activity_FH.class);
                fragment = (HomeFragment)loadTask.target;
                intent.putExtra("detailUrl", fragment.dramaUrl + "page/");
                intent.putExtra("title", "دراما");
                intent.putExtra("mainUrl", fragment.mainUrl);
                intent.putExtra("check_server_fh", fragment.serverFlag);
                fragment.getActivity().startActivity(intent);
                break;
            default:
                intent = new Intent(((HomeFragment)loadTask.target).getActivity(), SearchActivity_FH.class);
                fragment = (HomeFragment)loadTask.target;
                // Search gets searchUrl without the "page/" suffix and no title extra, and is
                // started through the fragment itself rather than its activity.
                intent.putExtra("detailUrl", fragment.searchUrl);
                intent.putExtra("mainUrl", fragment.mainUrl);
                intent.putExtra("check_server_fh", fragment.serverFlag);
                fragment.startActivity(intent);
        }

    }
}
