/*
 * Shows one row per server link, each with a label and a choose button. On bind, if the
 * application provides its settings object, the row copies target-app and ad-unit values into
 * shared fields, starts a rewarded-ad load and attaches a click listener for its position. Without
 * settings, the button listener is cleared and a SourceFetcher is asked to call back through a
 * ResourceHolder once it is ready. showDownloadDialog is the shared fallback for when a launch
 * intent finds no activity to handle it.
 */
package app.drama;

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
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.drama.model.VideoLink;
import app.ui.adapter.AdLoadCallback;
import app.ui.adapter.DownloadClickListener;
import app.ui.adapter.PositionClickListener;
import ui.color.ResourceHolder;
import util.HttpUtils;

import net.jalvovia.SourceFetcher;

import java.util.ArrayList;

public final class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<VideoLink> items;
    public final PageData settings;

    /**
     * Set to null by AdDismissCallback when an ad fails to show.
     */
    public RewardedAd rewardedAd;
    public String packageName;
    public String className;
    public String appName;
    public String adUnitId;

    public long lastTimestamp = 0;

    /**
     * The list is kept by reference, not copied, so later changes to it show up on the next bind
     * or count.
     */
    public ServerAdapter(Server_Activity_RO activity, ArrayList items) {
        this.context = activity;
        this.items = items;
        // Settings come from a field of the application object and may be null, which sends
        // binding down the fetcher path.
        this.settings = ((MyApplication) activity.getApplicationContext()).interstitialListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ServerViewHolder vh = (ServerViewHolder) holder;
        VideoLink link = items.get(position);

        vh.serverText.setText(link.label);

        // The tag records which position the button belongs to, so a listener attached later can
        // be checked against the row's current binding.
        vh.chooseButton.setTag(Integer.valueOf(position));
        if (settings != null) {
            initiateRefresh(settings, vh, position);
        } else {
            // A recycled row may still carry the listener of its previous position, so it is
            // removed until the fetcher calls back.
            vh.chooseButton.setOnClickListener(null);
            new SourceFetcher(null).connectWhenReady(
                    new ResourceHolder(this, vh, position, 23)
            );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = android.support.v4.media.session.RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);

        return new ServerViewHolder(view);
    }

    /**
     * Runs on every bind. Each bound row overwrites the four shared source fields, starts its own
     * rewarded-ad load and, if the row is still bound to that position, sets its button listener.
     */
    public void initiateRefresh(
            PageData settings,
            ServerViewHolder vh,
            int position
    ) {

        // These four fields are shared by all rows, and each bind overwrites them. The values from
        // the last bound row win.
        packageName = settings.packageName;
        className = settings.actionVideo;
        appName = settings.nameVideo;
        adUnitId = settings.rewardedVideo1AdId;

        AdRequest request = HttpUtils.newAdRequest();

        // A fresh load starts on every bind, so scrolling can start many loads, and each result is
        // reported through AdLoadCallback.
        RewardedAd.load(
                context,
                adUnitId,
                request,
                new AdLoadCallback(this, 8)
        );

        // The tag is compared by value. If the holder has since been rebound to another position,
        // no listener is attached for the old one.
        if (Integer.valueOf(position).equals(vh.chooseButton.getTag())) {
            vh.chooseButton.setOnClickListener(
                    new PositionClickListener(this, position, 8)
            );
        }
    }

    /**
     * Builds a wrap-content dialog with a transparent background and Arabic text telling the user
     * to install a download app. It has a download button and a cancel button.
     */
    public static void showDownloadDialog(BaseActivity activity) {

        Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
        LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);

        TextView btnDownload = dialog.findViewById(R.id.message_ok);
        btnDownload.setText("تحميل");

        TextView btnCancel = dialog.findViewById(R.id.message_cancel);

        TextView message = dialog.findViewById(R.id.text_txt_custom);
        message.setText("للتحميل قم بتثبيت تطبيق 1DM من جوجل بلاي");

        btnDownload.setOnClickListener(new DownloadClickListener(activity, 9));

        LogRequestDialogUtils.showWithCancelButton(dialog, 22, btnCancel);
    }
}
