/*
 * Shows one row per ServerItem with its cate text and a choose button whose listener is attached
 * only after a rewarded ad is requested. Ad settings come from the PageData held by MyApplication.
 * When that PageData is present, binding calls loadAd at once; when it is null, a SourceFetcher is
 * started with the holder and position instead. loadAd copies the package, action, name and ad
 * unit values into fields, requests a RewardedAd and wires the button. showInstallPrompt is the
 * shared fallback that AdDismissCallback uses when the saved intent has no handler.
 */
package app.landario;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ServerItem;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.ui.adapter.DownloadClickListener;
import app.ui.adapter.AdLoadCallback;
import app.ui.adapter.PositionClickListener;

import android.support.v4.media.session.RequestTextViewUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import util.HttpUtils;

import java.util.ArrayList;

import net.jalvovia.SourceFetcher;

import ui.color.ResourceHolder;

public final class RewardedServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items;
    public final PageData appState;

    public RewardedServerAdapter(Server_Activity_SV activity, ArrayList items) {
        this.context = activity;
        this.items = items;
        // Can be null here; onBindViewHolder checks it on every bind rather than caching a
        // fallback.
        this.appState = ((MyApplication) activity.getApplicationContext()).interstitialListener;
    }

    /**
     * Builds a cancelable, wrap-content dialog on a transparent window from custom_message, then
     * sets the OK and message texts. The OK button gets a DownloadClickListener, and the cancel
     * view is passed to showWithCancelButton.
     */
    public static void showInstallPrompt(BaseActivity activity) {
        Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
        final boolean cancelable = true;
        LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, cancelable);
        TextView tv6 = dialog.findViewById(R.id.message_ok);
        String strSOk = "تحميل";
        tv6.setText(strSOk);
        TextView tv7 = dialog.findViewById(R.id.message_cancel);
        TextView tv8 = dialog.findViewById(R.id.text_txt_custom);
        String str1 = "للتحميل قم بتثبيت تطبيق 1DM من جوجل بلاي";
        tv8.setText(str1);
        tv6.setOnClickListener(new DownloadClickListener(activity, 12));
        LogRequestDialogUtils.showWithCancelButton(dialog, 29, tv7);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int res = R.layout.item_server_eposied;
        View view = RequestTextViewUtils.inflate(parent, res, parent, false);
        return new ServerViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageData state;
        ServerViewHolder h = (ServerViewHolder) holder;
        String name = ((ServerItem) this.items.get(position)).cate;
        h.serverText.setText(name);
        state = this.appState;
        // The tag records which row the button currently belongs to; loadAd compares it later, so
        // a holder recycled to another row is not given this row's listener.
        h.chooseButton.setTag(Integer.valueOf(position));
        if (state == null) {
            // Clears any listener left from the holder's previous row, so the button does nothing
            // for now.
            h.chooseButton.setOnClickListener(null);
            SourceFetcher fetcher7 = new SourceFetcher(null);
            ResourceHolder layoutAppState = new ResourceHolder(this, h, position, 27);
            fetcher7.connectWhenReady(layoutAppState);
        } else {
            this.loadAd(state, h, position);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Filled from the PageData on every loadAd call, so these fields hold the values from the most
     * recent bind.
     */
    public String packageName;
    public String className;
    public String appName;
    public String adUnitId;
    public long lastRequestTime = 0L;
    /**
     * Cleared by AdDismissCallback when the ad fails to show.
     */
    public RewardedAd rewardedAd;

    public final void loadAd(PageData state, final ServerViewHolder holder, final int position) {

        PageData data = state;
        this.packageName = data.packageName;
        this.className = data.actionVideo;
        this.appName = data.nameVideo;
        this.adUnitId = data.rewardedVideo1AdId;
        // Every bind that has settings issues a new load request, so rows scrolled back into view
        // request again.
        AdRequest request = HttpUtils.newAdRequest();
        String adUnitAdmob = this.adUnitId;
        AdLoadCallback callback = new AdLoadCallback(this, 11);
        RewardedAd.load(this.context, adUnitAdmob, request, callback);
        // Integer.equals compares values: if the holder was rebound from position 3 to position 7,
        // its tag is 7, so 3 is rejected and no listener is set.
        if (Integer.valueOf(position).equals(holder.chooseButton.getTag())) {
            holder.chooseButton.setOnClickListener(new PositionClickListener(this, position, 11));
        }
    }
}
