/*
 * UI-thread step that follows the recent-feed load. Mode 0 shows itemsA in the preview pager and
 * then chains the next section request. Modes 1 and 2 hide the progress animation and show the
 * retry layout. The chained request is handled by FeedCallback in mode 1, which fills itemsB.
 */
package app.ui;

import android.support.v4.media.session.RequestTextViewUtils;
import android.view.View;

import androidx.appcompat.widget.BaseRequest;

import app.adapter.HomePagerAdapter;

import androidx.viewpager.widget.PagerAdapter;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;

public final class FeedUiTask implements Runnable {
  public final RecentFeedCallback recentFeedCallback;
  public final int        mode;

  public FeedUiTask(RecentFeedCallback recentFeedCallback, int i) {

    this.mode = i;
    this.recentFeedCallback = recentFeedCallback;
  }

  @Override
  public void run() {


    switch (mode) {

      case 0:

        // Only mode 0 checks for a detached fragment; it goes on to read the context and build a
        // request.
        if (recentFeedCallback.fragment.getActivity() == null) return;

        // ✅ إعداد الأدابتر
        PagerAdapter recyclerAdapterBase = new HomePagerAdapter(
                12,
                recentFeedCallback.fragment.getContext(),
                recentFeedCallback.fragment.itemsA
        );
        recentFeedCallback.fragment.previewPager.setAdapter(recyclerAdapterBase);

        // ✅ تحديث البيانات
        recyclerAdapterBase.notifyDataSetChanged();

        // ✅ تحميل القسم التالي من الخادم
        HttpClient httpClient = new HttpClient();
        HttpClient2 newClient = new HttpClient2(httpClient);

        BaseRequest request = new BaseRequest(
                RequestTextViewUtils.newRequest(recentFeedCallback.fragment.domain + recentFeedCallback.fragment.pageTitle)
        );
        // A fresh counter starting at 0 gives the chained request its own budget of three resends.
        int[] retryCounter = new int[]{0};

        // The URL is the fragment's domain followed by pageTitle, the same path
        // CategoryClickListener sends in mode 2.
        newClient.newCall(request)
                .enqueue(new FeedCallback(recentFeedCallback.fragment,retryCounter,newClient,request,1));

        break;
      case 1:


        // ❌ إخفاء مؤشر التحميل
        recentFeedCallback.fragment.progressAnimation.setVisibility(View.GONE);
        // ✅ أظهر واجهة إعادة المحاولة
        HomeFragment.showRetryLayout(recentFeedCallback.fragment);




        break;

      default:



        // ❌ إخفاء مؤشر التحميل
        recentFeedCallback.fragment.progressAnimation.setVisibility(View.GONE);
        // ✅ أظهر واجهة إعادة المحاولة
        HomeFragment.showRetryLayout(recentFeedCallback.fragment);

        break;
    }
  }
}
