/*
 * Lists server entries as rows with a label and a button, and wires each button once a rewarded ad
 * load has been started from the application's config. When the config is not there yet, binding
 * fetches it first and wires the button later, using the button's position tag so a holder that
 * has been recycled in the meantime is not wired. The class also supplies the dialog that the ad
 * callbacks show when no app can handle a target Intent.
 */
package app.servers;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.media.session.RequestTextViewUtils;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.records.FiveStringRecord;
import app.ui.adapter.AdLoadCallback;
import app.ui.adapter.DownloadClickListener;
import app.ui.adapter.PositionClickListener;

import app.util.HttpUtils;

import net.jalvovia.SourceFetcher;

import ui.color.ResourceHolder;

import java.util.ArrayList;

public final class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList items;
    public final PageData appData;

    /**
     * These four are copied from the config on each ad load; packageName, className and appName
     * describe the target app, and adUnitId is the ad unit that is loaded.
     */
    public String packageName;
    public String className;
    public String appName;
    public String adUnitId;
    /**
     * Read by ActionRunner case 0 and set to null by AdDismissCallback when showing it fails;
     * while it is null, taps open the target without an ad.
     */
    public RewardedAd rewardedAd;
    public long loadTimestamp = 0;

    public ServerAdapter(Server_Activity_PM activity, ArrayList list) {
        this.context = activity;
        this.items = list;
        // This is null while the application has no config yet. onBindViewHolder then fetches it
        // first and binds later.
        this.appData = ((MyApplication) activity.getApplicationContext()).interstitialListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerViewHolder serverViewHolder = (ServerViewHolder) holder;
        // Each item must be a FiveStringRecord; only value2 is shown, as the row label.
        FiveStringRecord serverItem = (FiveStringRecord) items.get(position);
        serverViewHolder.serverText.setText(serverItem.value2);
        // Without application config yet, fetch it first and bind once it arrives
        serverViewHolder.serverButton.setTag(Integer.valueOf(position));
        if (appData != null) {
            loadRewardedAd(appData, serverViewHolder, position);
        } else {
            // Clearing the listener keeps a recycled holder from acting on its old position while
            // the config is being fetched.
            serverViewHolder.serverButton.setOnClickListener(null);
            SourceFetcher fetcher = new SourceFetcher(null);
            // The ResourceHolder carries this adapter, the holder and the position, so the fetch
            // result can be bound to this row later.
            fetcher.connectWhenReady(new ResourceHolder(this, serverViewHolder, position, 21));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new ServerViewHolder(RequestTextViewUtils.inflate(recyclerView, R.layout.item_server_eposied, recyclerView, false));
    }

    public final void loadRewardedAd(PageData data, ServerViewHolder holder, int position) {
        this.packageName = data.packageName;
        this.className = data.actionVideo;
        this.appName = data.nameVideo;
        // rewardedVideo1AdId picks the ad unit; every call starts a new RewardedAd.load, so each
        // bind starts a load.
        this.adUnitId = data.rewardedVideo1AdId;
        AdRequest adRequest = HttpUtils.createAdRequest();
        RewardedAd.load(this.context, this.adUnitId, adRequest, new AdLoadCallback(this, 7));
        // The tag records the position the holder was last bound to, so a late callback for
        // position 3 wires nothing once the holder has been rebound to position 7.
        if (Integer.valueOf(position).equals(holder.serverButton.getTag())) {
            holder.serverButton.setOnClickListener(new PositionClickListener(this, position, 7));
        }
    }

    /**
     * Builds a custom message dialog with a transparent background and wrap-content size, whose
     * positive button offers a download and whose text asks the user to install a downloader app.
     */
    public static void showDownloadDialog(BaseActivity activity) {
        Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
        LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
        TextView positive = dialog.findViewById(R.id.message_ok);
        positive.setText("تحميل");
        TextView negative = dialog.findViewById(R.id.message_cancel);
        TextView message = dialog.findViewById(R.id.text_txt_custom);
        message.setText("للتحميل قم بتثبيت تطبيق 1DM من جوجل بلاي");
        // DownloadClickListener with 8 handles the download button; the negative view is passed to
        // showWithCancelButton with 19.
        positive.setOnClickListener(new DownloadClickListener(activity, 8));
        LogRequestDialogUtils.showWithCancelButton(dialog, 19, negative);
    }
}
