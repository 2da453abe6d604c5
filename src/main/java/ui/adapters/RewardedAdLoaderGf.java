/*
 * Adapter listing stream servers, each row with a choose button. Binding needs the application
 * config. It copies the player package, class, app name and rewarded ad id into fields. It loads a
 * rewarded ad and then enables the button through PositionClickListener. Without config it fetches
 * first and binds again when ResourceHolder 28 gets the result. packageName, className, appName,
 * rewardedAd and lastClickTime are shared with the click listeners and ad callbacks.
 */
package ui.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.support.v4.media.session.RequestTextViewUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.model.ServerInfo;
import app.ui.adapter.AdLoadCallback;
import app.ui.adapter.DialogClickListener;
import app.ui.adapter.PositionClickListener;
import app.ui.adapters.DialogDismissListener;
import ui.color.ResourceHolder;
import net.jalvovia.SourceFetcher;
import util.HttpUtils;

import java.util.ArrayList;

public final class RewardedAdLoaderGf extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList servers;
    public final Context context;
    /**
     * Read once in the constructor; later config changes are not picked up.
     */
    public final PageData appConfig;

    public String packageName;
    public String className;
    public String appName;
    /**
     * Set by the load callback; ad callbacks clear it after a failed show.
     */
    public RewardedAd rewardedAd;
    public String rewardAdUnitId;

    /**
     * Time of the last accepted player tap, from elapsedRealtime, for the one-second guard in
     * DownloadClickListener.
     */
    public long lastClickTime = 0;

    public RewardedAdLoaderGf(Server_Activity_ZO activity, ArrayList servers) {
        this.context = activity;
        this.servers = servers;
        this.appConfig = ((MyApplication) activity.getApplicationContext()).interstitialListener;
    }

    public final int getItemCount() {
        return servers.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i11) {
        ServerViewHolder holder = (ServerViewHolder) viewHolder;
        // The row label shows the server's url field.
        String link = ((ServerInfo) servers.get(i11)).url;
        holder.titleView.setText(link);

        // The tag records which position this holder now shows, for the check in loadRewardedAd.
        holder.chooseButton.setTag(Integer.valueOf(i11));
        // Without config the button is cleared first, so taps do nothing until the fetched config
        // arrives and loadRewardedAd wires it.
        if (appConfig != null) { loadRewardedAd(appConfig, holder, i11); } else { holder.chooseButton.setOnClickListener(null); SourceFetcher fetcher = new SourceFetcher(null); fetcher.fetch(new ResourceHolder(this, holder, i11, 28)); }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View itemView = RequestTextViewUtils.inflate(recyclerView, R.layout.item_server_eposied, recyclerView, false);
        return new ServerViewHolder(itemView);
    }

    /**
     * Runs on every bind, so each bind starts a new rewarded-ad request and overwrites the four
     * config fields.
     */
    public final void loadRewardedAd(PageData appConfig, ServerViewHolder holder, int i11) {
        packageName = appConfig.packageName;
        className = appConfig.actionVideo;
        appName = appConfig.nameVideo;
        rewardAdUnitId = appConfig.rewardedVideo1AdId;

        AdRequest adRequest = HttpUtils.buildAdRequest();
        AdLoadCallback l5 = new AdLoadCallback(this, 12);
        RewardedAd.load(context, rewardAdUnitId, adRequest, l5);
        // The fetch is async, so the holder may be reused first. Example: bound at 3, then rebound
        // at 7 before the fetch ends; the tag is 7, so the stale call for 3 sets no listener.
        if (Integer.valueOf(i11).equals(holder.chooseButton.getTag())) {
            holder.chooseButton.setOnClickListener(new PositionClickListener(this, i11, 12));
        }
    }

    /**
     * Static, so the ad callbacks and click listeners can call it with just an activity. Confirm
     * goes to DialogClickListener 13 and cancel dismisses.
     */
    public static void showInstallDialog(BaseActivity activity) {
        Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
        LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
        TextView textView = dialog.findViewById(R.id.message_ok);
        TextView textView2 = dialog.findViewById(R.id.message_cancel);
        ((TextView) dialog.findViewById(R.id.text_txt_custom)).setText("للتحميل قم بتثبيت تطبيق 1DM من جوجل بلاي");
        textView.setText("تحميل");
        textView.setOnClickListener(new DialogClickListener(activity, 13));
        textView2.setOnClickListener(new DialogDismissListener(dialog, 2));
        dialog.show();
    }
}
