/*
 * Type 0 binds the fragment's detailItems to the preview pager and then requests the next home
 * section. Any other type hides progress and shows the error state. The new request goes to domain
 * plus hostTwo and is handled by an HtmlCallback of type 1, which fills featuredItems.
 */
package app.search2;

import android.view.View;

import androidx.appcompat.widget.BaseRequest;

import app.adapter.HomePagerAdapter;

import net.jalvovia.HttpSession;
import net.jalvovia.HttpClientConfig;

public final class LoadHomeTask implements Runnable {
    public final int type;
    public final HomeItemsCallback holder;

    public LoadHomeTask(HomeItemsCallback homeItemsCallback, int type) {
        this.type = type;
        this.holder = homeItemsCallback;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                // When the fragment is detached, type 0 skips both the pager update and the
                // request.
                if (holder.fragment.getActivity() != null) {
                    HomePagerAdapter homePagerAdapter = new HomePagerAdapter(17, holder.fragment.getContext(), holder.fragment.detailItems);
                    holder.fragment.previewPager.setAdapter(homePagerAdapter);
                    homePagerAdapter.notifyDataSetChanged();
                    // A fresh client and request are made per load and passed to HtmlCallback, so
                    // it can resend this exact request on failure. The counter starts at 0,
                    // allowing three retries.
                    HttpClientConfig httpClient = new HttpClientConfig(new HttpSession());
                    BaseRequest httpRequest = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(holder.fragment.domain + holder.fragment.hostTwo));
                    int[] counter = {0};
                    httpClient.a(httpRequest).e(new HtmlCallback(holder.fragment, counter, httpClient, httpRequest, 1));
                }
                return;
            default:
                holder.fragment.progressAnimation.setVisibility(View.GONE);
                HomeFragment.showErrorState(holder.fragment); // حالة الفشل
                return;
        }
    }
}
