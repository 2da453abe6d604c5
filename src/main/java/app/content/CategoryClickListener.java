/*
 * Turns a tap on one of the home screen's category entries into an activity launch, with the
 * branch picked by the kind given at construction. Kinds 0, 1 and 2 open List_Activity_YO with a
 * fixed Arabic title and a detailUrl read from a different HomeFragment field each; any other kind
 * opens SearchActivity_YO instead. Every branch reads its values from the HomeFragment held as the
 * callback's target at click time, so those fields must be set before the user can tap.
 */
package app.content;

import android.content.Intent;
import android.view.View;

import com.lanrivex.see.Server_YO.Activity.List_Activity_YO;
import com.lanrivex.see.Server_YO.Activity.SearchActivity_YO;

import app.extractor3.CallbackRunnable;

public final class CategoryClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 or 2 for a list screen, anything else for search.
     */
    public final int kind;
    /**
     * Its target is cast to HomeFragment on every click, so a target of any other type throws
     * ClassCastException.
     */
    public final CallbackRunnable callback;

    public CategoryClickListener(CallbackRunnable callbackRunnable, int i) {
        this.kind = i;
        this.callback = callbackRunnable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        // Every branch sends mainUrl from currentCategory and referer_weyak from pendingTitle;
        // only detailUrl, the title and the target activity change with the kind.
        switch (this.kind) {
            case 0:
                // getActivity() returns null once the fragment is detached, so a click must arrive
                // while it is attached.
                intent = new Intent(((HomeFragment) this.callback.target).getActivity(), List_Activity_YO.class);
                HomeFragment seriesFragment = (HomeFragment) this.callback.target;
                intent.putExtra("detailUrl", seriesFragment.apiKey);
                intent.putExtra("title", "المسلسلات");
                intent.putExtra("mainUrl", seriesFragment.currentCategory);
                intent.putExtra("referer_weyak", seriesFragment.pendingTitle);
                seriesFragment.getActivity().startActivity(intent);
                return;
            case 1:
                intent = new Intent(((HomeFragment) this.callback.target).getActivity(), List_Activity_YO.class);
                HomeFragment moviesFragment = (HomeFragment) this.callback.target;
                intent.putExtra("detailUrl", moviesFragment.userToken);
                intent.putExtra("title", "الأفلام");
                intent.putExtra("mainUrl", moviesFragment.currentCategory);
                intent.putExtra("referer_weyak", moviesFragment.pendingTitle);
                moviesFragment.getActivity().startActivity(intent);
                return;
            case 2:
                intent = new Intent(((HomeFragment) this.callback.target).getActivity(), List_Activity_YO.class);
                HomeFragment cartoonFragment = (HomeFragment) this.callback.target;
                intent.putExtra("detailUrl", cartoonFragment.deviceId);
                intent.putExtra("title", "الكرتون");
                intent.putExtra("mainUrl", cartoonFragment.currentCategory);
                // Only the kind 2 branch adds code_cartoon, taken from playlistTitle.
                intent.putExtra("code_cartoon", cartoonFragment.playlistTitle);
                intent.putExtra("referer_weyak", cartoonFragment.pendingTitle);
                cartoonFragment.getActivity().startActivity(intent);
                return;
            default:
                // The search branch sends no title extra, takes detailUrl from baseUrl, and starts
                // the activity through the fragment itself rather than through its host activity.
                intent = new Intent(((HomeFragment) this.callback.target).getActivity(), SearchActivity_YO.class);
                HomeFragment searchFragment = (HomeFragment) this.callback.target;
                intent.putExtra("detailUrl", searchFragment.baseUrl);
                intent.putExtra("mainUrl", searchFragment.currentCategory);
                intent.putExtra("referer_weyak", searchFragment.pendingTitle);
                searchFragment.startActivity(intent);
                return;
        }
    }
}
