/*
 * Handles a click by checking connectivity before reloading. When ConnectivityManager reports a
 * connected active network, it shows the loading view, calls loadData and hides the error layout.
 * Otherwise it shows a no-Wi-Fi icon and a fixed Arabic message in the error layout. Both kind
 * branches run identical code.
 */
package app.callbacks2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.lanrivex.see.R;

public final class NetworkClickListener implements View.OnClickListener
{
    public final AnimeFragment fragment;
    /**
     * Read only by onClick's switch, whose two branches behave the same, so every value gives the
     * same result.
     */
    public final int kind;

    public NetworkClickListener(AnimeFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
                ConnectivityManager connectivityManager = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no default network, so the null
                // check must come before isConnected; that way a missing network counts as
                // offline.
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                if (isConnected)
                {
                    fragment.loadingView.setVisibility(View.VISIBLE);
                    fragment.loadData();
                    // The error layout is hidden only after loadData returns, so it stays visible
                    // until that call has been made.
                    fragment.errorLayout.setVisibility(View.GONE);
                }
                else
                {
                    fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    fragment.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    // Nothing is loaded in this branch; another click runs the connectivity check
                    // again.
                    fragment.errorLayout.setVisibility(View.VISIBLE);
                }
                break;

            default:
                ConnectivityManager connectivityManager1 = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork1 = connectivityManager1.getActiveNetworkInfo();
                boolean isConnected1 = activeNetwork1 != null && activeNetwork1.isConnected();
                if (isConnected1)
                {
                    fragment.loadingView.setVisibility(View.VISIBLE);
                    fragment.loadData();
                    fragment.errorLayout.setVisibility(View.GONE);
                }
                else
                {
                    fragment.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    fragment.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    fragment.errorLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
