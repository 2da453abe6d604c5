/*
 * Lists the servers for one item and prepares a rewarded ad before a server can be chosen. Each
 * bind sets the name and tags the choose button with its position. With the application's PageData
 * present, loadRewardedAd copies the player settings into the adapter, starts a rewarded ad load
 * and attaches a PositionClickListener. Without it, the button's listener is cleared and a
 * ResourceHolder is handed to SourceFetcher.connectWhenReady. The static showDownloadDialog is
 * shared by the click listeners and ad callbacks whenever a launch finds no handling app.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

import app.core.PageData;
import app.data.MediaItem;
import app.dialog.BaseActivity;
import ui.color.ResourceHolder;
import net.jalvovia.SourceFetcher;
import app.ui.adapter.AdLoadCallback;
import app.ui.adapter.DialogClickListener;
import app.ui.adapter.PositionClickListener;
import util.HttpUtils;

public final class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final ArrayList items;

    /**
     * Read once from the application in the constructor; when null, every bind falls back to
     * waiting on SourceFetcher.
     */
    public final PageData config;
    /**
     * IntentAdCallback sets this to null when the ad fails to show.
     */
    public RewardedAd rewardedAd;

    public String adUnitId;
    public String packageName;
    public String className;
    public String appName;
    /**
     * Shared by all rows; DownloadClickListener measures its one-second repeat guard against this
     * value.
     */
    public long lastClickTime = 0;

    public ServerListAdapter(Server_Activity_FS activity, ArrayList list) {

        this.context = activity;
        this.items = list;
        this.config = ((MyApplication) activity.getApplicationContext()).interstitialListener;
    }

    public static void showDownloadDialog(BaseActivity activity) {
        Dialog messageDialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
        // Unlike the not-installed dialog in DownloadClickListener, this window wraps its content
        // in both width and height.
        LogRequestDialogUtils.setUpDialogWindow(messageDialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
        TextView okView = (TextView) messageDialog.findViewById(R.id.message_ok);
        String text = "\u062a\u062d\u0645\u064a\u0644";
        okView.setText(text);
        TextView cancelView = (TextView) messageDialog.findViewById(R.id.message_cancel);
        text = "\u0644\u0644\u062a\u062d\u0645\u064a\u0644 \u0642\u0645 \u0628\u062a\u062b\u0628\u064a\u062a \u062a\u0637\u0628\u064a\u0642 1DM \u0645\u0646 \u062c\u0648\u062c\u0644 \u0628\u0644\u0627\u064a";
        ((TextView) messageDialog.findViewById(R.id.text_txt_custom)).setText(text);
        // OK goes to a DialogClickListener with the activity and the selector 4;
        // showWithCancelButton wires the cancel view.
        okView.setOnClickListener(
                new DialogClickListener(activity, 4));
        LogRequestDialogUtils.showWithCancelButton(messageDialog, 11, cancelView);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ServerViewHolder holder = (ServerViewHolder) viewHolder;
        String title = ((MediaItem) this.items.get(position)).title;
        holder.serverName.setText(title);
        PageData pageData;
        // loadRewardedAd compares this tag with its position before attaching a listener, so a
        // holder rebound to another row does not get the old row's listener.
        holder.chooseButton.setTag(Integer.valueOf(position));
        if (this.config != null) {
            pageData = this.config;
            this.loadRewardedAd(pageData, holder, position);
        } else {
            // Cleared first so that, while config is pending, a recycled holder keeps no listener
            // from its previous row.
            holder.chooseButton.setOnClickListener(null);
            (new SourceFetcher(null)).connectWhenReady(new ResourceHolder(this, holder, position, 17));
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.support.v4.media.session.RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);
        return new ServerViewHolder(view);
    }

    /**
     * Every call overwrites the shared packageName, className, appName and adUnitId and starts a
     * new RewardedAd load, so binding n rows starts n loads.
     */
    public final void loadRewardedAd(PageData pageData, ServerViewHolder holder, int position) {
        String value = pageData.packageName;
        this.packageName = value;
        value = pageData.actionVideo;
        this.className = value;
        value = pageData.nameVideo;
        this.appName = value;
        this.adUnitId = pageData.rewardedVideo1AdId;
        AdRequest adRequest = HttpUtils.newAdRequest();
        Context adContext = this.context;
        String unitId = this.adUnitId;
        AdLoadCallback loadCallback = new AdLoadCallback(this, 4);
        RewardedAd.load(adContext, unitId, adRequest, loadCallback);
        Button button = holder.chooseButton;
        // Example: a holder bound at position 3 carries tag 3 and gets the listener for 3. If it
        // was rebound to 5 in the meantime, the check fails and no listener is attached.
        if (Integer.valueOf(position).equals(button.getTag())) {
            PositionClickListener clickListener = new PositionClickListener(this, position, 4);
            button.setOnClickListener(clickListener);
        }
    }

}
