/*
 * Code 0 binds the fragment's heroItems to the preview ViewPager and then starts the next catalog
 * request. That request's URL is built from the fragment's domain, year and status fields, and its
 * response goes to LoadCallback. Any other code is the failure path, which hides the spinner and
 * shows retry.
 */
package app.browse2;

import android.support.v4.media.session.RequestTextViewUtils;
import androidx.appcompat.widget.BaseRequest;

import app.adapter.HomePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public final class LoadServersRunnable implements Runnable {

    public final int action;
    public final CatalogLoader loader;

    public LoadServersRunnable(CatalogLoader catalogLoader, int action) {
        this.action = action;
        this.loader = catalogLoader;
    }

    @Override
    public final void run() {
        int action = this.action;
        CatalogLoader catalogLoader = this.loader;
        switch (action) {
            case 0:
                // A detached fragment is skipped silently, since getContext() would return null
                // for the adapter.
                if (catalogLoader.fragment.getActivity() != null) {
                    HomeFragment homeFragment = catalogLoader.fragment;
                    PagerAdapter adapter = new HomePagerAdapter(16, homeFragment.getContext(), homeFragment.heroItems);
                    homeFragment.previewViewPager.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    HttpClient httpClient = new HttpClient();
                    HttpClient2 httpClient2 = new HttpClient2(httpClient);
                    // The URL is plain concatenation with a literal "0" between year and status:
                    // domain "d/", year "p", status "s" gives "d/p0s".
                    HttpRequest url = RequestTextViewUtils.newRequest(homeFragment.domain + homeFragment.year + "0" + homeFragment.status);
                    BaseRequest request = new BaseRequest(url);
                    // The one-element int array starts at 0 and, being an array, can be updated in
                    // place by LoadCallback; the client and request are passed along with code 2.
                    httpClient2.newCall(request).enqueue(new LoadCallback(homeFragment, new int[]{0}, httpClient2, request, 2));
                    return;
                }
                return;
            default:
                // Failure path: the same spinner-hide and retry as ErrorLogRunnable.
                catalogLoader.fragment.progressAnimation.setVisibility(8);
                HomeFragment.showRetry(catalogLoader.fragment);
                return;
        }
    }
}
