/*
 * Lists server links and wires each row's choose button once the app's PageData config is
 * available. The config is read from the application at construction. When it is present, binding
 * copies the player package, class, display name and rewarded unit id into the adapter, starts a
 * rewarded ad load and attaches a PositionClickListener. When it is absent, the button's listener
 * is cleared and a SourceFetcher starts with a ResourceHolder carrying the holder and position.
 * DownloadClickListener reads the player fields, so they stay null until some row has been bound
 * with config.
 */
package app.ui7;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;
import com.lanrivex.see.Server_MO.MyApplication;

import app.core.PageData;

import net.jalvovia.SourceFetcher;

import app.dialog.BaseActivity;

import ui.color.ResourceHolder;

import java.util.ArrayList;

import app.ui.adapter.AdLoadCallback;
import app.ui.adapter.DialogClickListener;
import app.ui.adapter.PositionClickListener;

import app.source.LinkInfo;

import util.HttpUtils;

public final class LinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public String packageName;
    public String className;
    public String appName;
    public String adUnitId;
    public RewardedAd rewardedAd;
    /**
     * Shared by every row, so DownloadClickListener's one-second debounce covers the whole list.
     */
    public long lastClickTime = 0L;
    public final Context context;
    public final ArrayList<LinkInfo> items;
    public final PageData appConfig;

    public LinkAdapter(Server_Activity_FH fragmentActivity, ArrayList<LinkInfo> items) {
        this.context = fragmentActivity;
        this.items = items;
        appConfig = ((MyApplication) fragmentActivity.getApplicationContext()).interstitialListener;
    }

    /** Asks the user to install the 1DM download manager. */
    public static void showInstallDialog(final BaseActivity activity) {
        final Dialog custom = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
        // WRAP_CONTENT width, where the player install dialog in DownloadClickListener uses
        // MATCH_PARENT.
        LogRequestDialogUtils.setUpDialogWindow(custom, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);

        final TextView msgOk = (TextView) custom.findViewById(R.id.message_ok);
        msgOk.setText("تحميل");
        final TextView msgCancel = (TextView) custom.findViewById(R.id.message_cancel);
        final TextView txtMsg = (TextView) custom.findViewById(R.id.text_txt_custom);
        txtMsg.setText("للتحميل قم بتثبيت تطبيق 1DM من جوجل بلاي");

        msgOk.setOnClickListener(new DialogClickListener(activity, 2));
        LogRequestDialogUtils.showWithCancelButton(custom, 7, msgCancel);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        ServerViewHolder vh = (ServerViewHolder) holder;
        String name = items.get(n).url;
        vh.serverName.setText(name);

        // The tag records the position this holder was last bound for. loadRewardedAd attaches the
        // listener only when the tag still equals n, so a holder rebound from 3 to 7 ignores a
        // later call for 3.
        vh.chooseButton.setTag(Integer.valueOf(n));
        if (appConfig != null) {
            loadRewardedAd(appConfig, vh, n);
        } else {
            // Config not loaded yet: fetch it first
            vh.chooseButton.setOnClickListener(null);
            new SourceFetcher(null)
                    .connectWhenReady(new ResourceHolder(this, vh, n, 15));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = android.support.v4.media.session.RequestTextViewUtils.inflate(recyclerView, R.layout.item_server_eposied, recyclerView, false);
        return new ServerViewHolder(view);
    }

    public final void loadRewardedAd(PageData config, ServerViewHolder vh, int n) {
        packageName = config.packageName;
        className = config.actionVideo;
        appName = config.nameVideo;
        adUnitId = config.rewardedVideo1AdId;
        AdRequest adRequest = HttpUtils.buildAdRequest();
        // Each bind starts a new rewarded load and overwrites the adapter-wide fields. The result
        // reaches AdLoadCallback with this adapter.
        RewardedAd.load(context, adUnitId, adRequest, new AdLoadCallback(this, 2));
        if (Integer.valueOf(n).equals(vh.chooseButton.getTag())) {
            vh.chooseButton.setOnClickListener(new PositionClickListener(this, n, 2));
        }
    }
}
