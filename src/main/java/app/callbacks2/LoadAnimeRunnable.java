/*
 * Does one of two jobs, chosen by kind. Kind 0 binds the fragment's topItems to topListView
 * through a HomePagerAdapter, then requests mainUrl + animeUrl with a new HttpClient2 and a
 * ListPageCallback of kind 1, so the results land in recentItems. Any other kind hides the loading
 * view and calls AnimeFragment.onLoadFinished.
 */
package app.callbacks2;

import android.view.View;

import androidx.appcompat.widget.BaseRequest;

import app.adapter.HomePagerAdapter;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.RequestBuilder;

public final class LoadAnimeRunnable implements Runnable
{
    public final int kind;
    public final PageLoadCallback owner;
    public LoadAnimeRunnable(PageLoadCallback owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                // Returns before any view or network work when the fragment has lost its activity.
                if (owner.fragment.getActivity() == null)
                {
                    return;
                }
                AnimeFragment animeFragment = owner.fragment;
                HomePagerAdapter adapter = new HomePagerAdapter(7, animeFragment.getContext(), animeFragment.topItems);
                animeFragment.topListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                HttpClient client = new HttpClient();
                HttpClient2 httpClient2 = new HttpClient2(client);
                RequestBuilder request = android.support.v4.media.session.RequestTextViewUtils.newRequest(animeFragment.mainUrl + animeFragment.animeUrl);
                BaseRequest httpRequest = new BaseRequest(request);
                // A fresh retry counter for the new callback, which increments it on each failure
                // and stops retrying at 3.
                int[] i = {0};
                httpClient2.newCall(httpRequest).enqueue(new ListPageCallback(animeFragment, i, httpClient2, httpRequest, 1));
                break;

            default:
                owner.fragment.loadingView.setVisibility(View.GONE);
                AnimeFragment.onLoadFinished(owner.fragment);
                break;
        }
    }
}
