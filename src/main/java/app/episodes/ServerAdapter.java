/*
 * Lists the servers for one episode, one row per FiveStringHolder, with value2 shown as the server
 * name. The PageData config is read once at construction. When the config is present, each bind
 * calls loadRewardedAd, which copies the player fields and rewarded unit id and wires the row's
 * button. When it is absent, the button is cleared and a ResourceHolder task (kind 16) is queued
 * through SourceFetcher.connectWhenReady. DownloadClickListener and IntentLaunchAdCallback read
 * the shared fields and call showInstallDialog.
 */
package app.episodes;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;
import com.lanrivex.see.Server_MO.MyApplication;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.holders.FiveStringHolder;
import app.net.HttpUtils;
import app.ui.adapter.AdLoadCallback;
import app.ui.adapter.DialogClickListener;
import app.ui.adapter.PositionClickListener;
import net.jalvovia.SourceFetcher;
import ui.color.ResourceHolder;

import java.util.ArrayList;

public final class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Together with className and appName, overwritten on every loadRewardedAd call and null until
     * the first one.
     */
    public String packageName;
    public final PageData appConfig;
    public RewardedAd rewardedAd;
    public String className;
    public String appName;
    /**
     * The debounce timestamp for DownloadClickListener, one value for the whole adapter.
     */
    public long lastClickTime = 0;
    public final Context context;
    public final ArrayList items;
    public String adUnitId;

    public ServerAdapter(Server_Activity_FO server_Activity_FO, ArrayList arrayList) {
        this.context = server_Activity_FO;
        this.items = arrayList;
        this.appConfig = ((MyApplication) server_Activity_FO.getApplicationContext()).interstitialListener;
    }

    /**
     * Offers 1DM for install; the OK action is DialogClickListener kind 3, and the cancel view is
     * handed to showWithCancelButton.
     */
    public static void showInstallDialog(BaseActivity baseActivity) {
        Dialog createDialog = LogRequestDialogUtils.newUntitledDialog(baseActivity, R.layout.custom_message);
        LogRequestDialogUtils.setUpDialogWindow(createDialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
        TextView textView = (TextView) createDialog.findViewById(R.id.message_ok);
        textView.setText("تحميل");
        TextView textView2 = (TextView) createDialog.findViewById(R.id.message_cancel);
        ((TextView) createDialog.findViewById(R.id.text_txt_custom)).setText("للتحميل قم بتثبيت تطبيق 1DM من جوجل بلاي");
        textView.setOnClickListener(new DialogClickListener(baseActivity, 3));
        LogRequestDialogUtils.showWithCancelButton(createDialog, 9, textView2);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ServerViewHolder serverViewHolder = (ServerViewHolder) viewHolder;
        serverViewHolder.serverName.setText(((FiveStringHolder) this.items.get(i)).value2);
        // The tag records the position this holder is bound to, so later code can tell whether the
        // holder has since been rebound.
        serverViewHolder.chooseButton.setTag(Integer.valueOf(i));
        PageData pageData = this.appConfig;
        if (pageData != null) {
            loadRewardedAd(pageData, serverViewHolder, i);
        } else {
            // Until this deferred task runs, the button has no listener.
            serverViewHolder.chooseButton.setOnClickListener(null);
            // ResourceHolder carries the adapter, holder, position and kind 16, so the queued task
            // has what it needs to finish binding this row.
            new SourceFetcher(null).connectWhenReady(new ResourceHolder(this, serverViewHolder, i, 16));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new ServerViewHolder(android.support.v4.media.session.RequestTextViewUtils.inflate(recyclerView, R.layout.item_server_eposied, recyclerView, false));
    }

    /**
     * Copies the player package, activity and display name from the config, starts a rewarded ad
     * load and wires the button to position i if the row is still bound to it.
     */
    public final void loadRewardedAd(PageData pageData, ServerViewHolder serverViewHolder, int i) {
        this.packageName = pageData.packageName;
        this.className = pageData.actionVideo;
        this.appName = pageData.nameVideo;
        this.adUnitId = pageData.rewardedVideo1AdId;
        // A new rewarded load starts on every bind, so each bound row sends its own request;
        // AdLoadCallback kind 3 receives the result.
        RewardedAd.load(this.context, this.adUnitId, HttpUtils.buildRequest(), new AdLoadCallback(this, 3));
        // If the holder was bound to 2 and then rebound to 5 before this ran with i = 2, the tag
        // is 5, the check fails and no listener is attached for the stale position.
        if (Integer.valueOf(i).equals(serverViewHolder.chooseButton.getTag())) {
            serverViewHolder.chooseButton.setOnClickListener(new PositionClickListener(this, i, 3));
        }
    }
}
