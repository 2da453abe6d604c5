/*
 * Opens an SO screen from the browse2 HomeFragment, reached through the DispatchRunnable's target.
 * Codes 0, 1 and 2 open List_Activity_SO with a fixed Arabic title and a different fragment field
 * as detailUrl: year, rating and duration. Any other code opens SearchActivity_SO with language as
 * detailUrl and no title. Every branch also sends domain, status, genre and trailer under mainUrl,
 * codePath, genreSo and name_remove_so.
 */
package app.browse2;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_SO.Activity.List_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.SearchActivity_SO;

import app.runnables.DispatchRunnable;

public final class ServerOpenClickListener implements View.OnClickListener {

    public final int action;
    public final DispatchRunnable dispatcher;

    public ServerOpenClickListener(DispatchRunnable dispatchRunnable, int action) {
        this.action = action;
        this.dispatcher = dispatchRunnable;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DispatchRunnable dispatchRunnable = this.dispatcher;
        switch (action) {
            case 0:
                // dispatchRunnable.target must be a HomeFragment attached to an activity, since
                // the cast and getActivity() run on every click.
                Intent intent = new Intent(((HomeFragment) dispatchRunnable.target).getActivity(), List_Activity_SO.class);
                // The started activity sees the extra keys, not the fragment field names: year
                // goes out as detailUrl, status as codePath and trailer as name_remove_so.
                intent.putExtra("detailUrl", ((HomeFragment) dispatchRunnable.target).year);
                intent.putExtra("title", "المسلسلات");
                HomeFragment homeFragment = (HomeFragment) dispatchRunnable.target;
                intent.putExtra("mainUrl", homeFragment.domain);
                intent.putExtra("codePath", homeFragment.status);
                intent.putExtra("genreSo", homeFragment.genre);
                intent.putExtra("name_remove_so", homeFragment.trailer);
                homeFragment.getActivity().startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(((HomeFragment) dispatchRunnable.target).getActivity(), List_Activity_SO.class);
                // Same extras as code 0; only detailUrl (rating) and the title differ.
                intent2.putExtra("detailUrl", ((HomeFragment) dispatchRunnable.target).rating);
                intent2.putExtra("title", "الأفلام");
                HomeFragment homeFragment2 = (HomeFragment) dispatchRunnable.target;
                intent2.putExtra("mainUrl", homeFragment2.domain);
                intent2.putExtra("codePath", homeFragment2.status);
                intent2.putExtra("genreSo", homeFragment2.genre);
                intent2.putExtra("name_remove_so", homeFragment2.trailer);
                homeFragment2.getActivity().startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent(((HomeFragment) dispatchRunnable.target).getActivity(), List_Activity_SO.class);
                // Same extras again, with duration as detailUrl and the cartoon title.
                intent3.putExtra("detailUrl", ((HomeFragment) dispatchRunnable.target).duration);
                intent3.putExtra("title", "الكرتون");
                HomeFragment homeFragment3 = (HomeFragment) dispatchRunnable.target;
                intent3.putExtra("mainUrl", homeFragment3.domain);
                intent3.putExtra("codePath", homeFragment3.status);
                intent3.putExtra("genreSo", homeFragment3.genre);
                intent3.putExtra("name_remove_so", homeFragment3.trailer);
                homeFragment3.getActivity().startActivity(intent3);
                return;
            default:
                Intent intent4 = new Intent(((HomeFragment) dispatchRunnable.target).getActivity(), SearchActivity_SO.class);
                // The search screen receives language as detailUrl and, unlike the list branches,
                // no title extra.
                intent4.putExtra("detailUrl", ((HomeFragment) dispatchRunnable.target).language);
                HomeFragment homeFragment4 = (HomeFragment) dispatchRunnable.target;
                intent4.putExtra("mainUrl", homeFragment4.domain);
                intent4.putExtra("codePath", homeFragment4.status);
                intent4.putExtra("genreSo", homeFragment4.genre);
                intent4.putExtra("name_remove_so", homeFragment4.trailer);
                // Started through the fragment rather than its activity as in the other branches;
                // this also requires the fragment to be attached.
                homeFragment4.startActivity(intent4);
                return;
        }
    }
}
