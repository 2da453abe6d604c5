/*
 * Handles a retry tap. With no connected network it shows the offline image and message in the
 * error container; otherwise it shows progress, calls loadHome on the fragment and hides that
 * container.
 */
package app.search2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class RetryClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;

    public RetryClickListener(HomeFragment homeFragment, int type) {
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        // getActiveNetworkInfo returns null when no network is active, and that counts the same as
        // a network that is not connected. The fragment must be attached, or getActivity() is
        // null.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
            this.fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
            this.fragment.notInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
            this.fragment.homeTextContainer.setVisibility(View.VISIBLE); // إظهار عنصر حالة الخطأ

            return;
        }
        // إذا كان هناك اتصال، إظهار التحميل وإعادة تحميل البيانات
        this.fragment.progressAnimation.setVisibility(View.VISIBLE);
        this.fragment.loadHome(); // إعادة تحميل البيانات
        this.fragment.homeTextContainer.setVisibility(View.GONE); // إخفاء شريط حالة الخطأ

    }
}
