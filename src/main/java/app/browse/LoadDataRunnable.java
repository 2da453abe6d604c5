/*
 * Runs on the UI thread for PostListFallbackCallback. In mode 0 it binds the preview pager to
 * topItems, then starts an asynchronous request for the domain plus siteTitle page, sending the
 * domain as Referer and a fixed desktop browser User-Agent, and hands the response to a
 * PostListCallback in mode 2. Any other mode hides the progress bar and shows the error view.
 */
package app.browse;

import android.support.v4.media.session.RequestTextViewUtils;
import android.view.View;

import androidx.appcompat.widget.BaseRequest;

import app.adapter.HomePagerAdapter;
import app.widget.RecyclerAdapterBase;

import net.jalvovia.CallFactory;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpRequest;

public final class LoadDataRunnable implements Runnable{
    public final int mode;

    public final PostListFallbackCallback owner;

    public LoadDataRunnable(PostListFallbackCallback owner, int mode) {
        super();

        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run(){
        switch(this.mode){
        case 0:
        // Skipped when the fragment has lost its activity, because the adapter below is built from
        // the fragment's context.
        if(this.owner.fragment.getActivity() != null) {
            HomeFragment fragment = this.owner.fragment;
            RecyclerAdapterBase adapter = new HomePagerAdapter(11, fragment.getContext(), fragment.topItems);
            fragment.homePreviewPager.setAdapter(adapter);
            adapter.notifyChanged();
            HttpClient client = new HttpClient();
            CallFactory callFactory = new CallFactory(client);
            StringBuilder url = new StringBuilder();
            url.append(fragment.domain);
            url.append(fragment.siteTitle);
            HttpRequest requestBuilder = RequestTextViewUtils.newRequest(url.toString());
            requestBuilder.addHeader("Referer", fragment.domain);
            String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36";
            requestBuilder.addHeader("User-Agent", userAgent);
            BaseRequest request = new BaseRequest(requestBuilder);
            // counter shared with the callback across its requests
            int[] attempts = new int[1];
            attempts[0] = 0;
            callFactory.newCall(request).enqueue(new PostListCallback(fragment, attempts, callFactory, request, 2));
        }

        return;
        default:
        this.owner.fragment.progressBar.setVisibility(View.GONE);
        HomeFragment.showErrorAndRetry(this.owner.fragment);
        }
    }
}
