/*
 * RecyclerView adapter listing an episode's streaming servers, one ServerViewHolder per VideoItem.
 * It also loads a rewarded ad and holds the external player settings. Binding uses the
 * application's PageData at once; when that is null, it starts a SourceFetcher whose
 * ResourceHolder callback continues later with the same holder and position. loadRewardedAd copies
 * the player package, activity class, app name and ad unit id into fields that
 * DownloadClickListener reads. The static showInstallDialog is the shared fallback when no app
 * handles a download intent.
 */
package app.ui.media;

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
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.ui.adapter.AdLoadCallback;
import app.ui.adapter.DialogClickListener;
import app.ui.adapter.PositionClickListener;
import net.jalvovia.SourceFetcher;
import ui.color.ResourceHolder;
import util.HttpUtils;
import model.VideoItem;

import java.util.ArrayList;

public final class RewardedAdLoaderUe extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList servers;
    public final PageData appSettings;
    public long lastClickTime = 0L;
    public String packageName;
    public String className;
    public String appName;
    public String adUnitId;
    public RewardedAd rewardedAd;

    public RewardedAdLoaderUe(Server_Activity_SO activity, ArrayList list) {
        this.context = activity;
        this.servers = list;
        // Read once at construction. If it is null, each bind falls back to the asynchronous fetch
        // below.
        this.appSettings = ((MyApplication) activity.getApplicationContext()).interstitialListener;
    }

    @Override
    public final int getItemCount() {
        return this.servers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerViewHolder h = (ServerViewHolder) holder;
        String title = ((VideoItem) this.servers.get(position)).serverName;
        h.titleView.setText(title);
        PageData settings = this.appSettings;
        // The position tag lets a later asynchronous step confirm the holder still shows this row
        // before it attaches a listener.
        h.serverButton.setTag(Integer.valueOf(position));
        if (settings != null) {
            loadRewardedAd(settings, h, position);
            return;
        }
        // The old listener is removed while settings load, so a recycled button cannot act for a
        // previously bound row.
        h.serverButton.setOnClickListener(null);
        new SourceFetcher(null).connectWhenReady(new ResourceHolder(this, h, position, 26));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = android.support.v4.media.session.RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);
        return new ServerViewHolder(v);
    }

    public final void loadRewardedAd(PageData settings, ServerViewHolder holder, int position) {
        this.packageName = settings.packageName;
        this.className = settings.actionVideo;
        this.appName = settings.nameVideo;
        this.adUnitId = settings.rewardedVideo1AdId;
        AdRequest r = HttpUtils.newAdRequest();
        String unitId = this.adUnitId;
        // Each call starts a fresh RewardedAd.load, so every bind of a row with settings present
        // requests another ad.
        RewardedAd.load(this.context, unitId, r, new AdLoadCallback(this, 10));
        // When the holder has since been rebound to a different position, the tag no longer
        // matches and no listener is attached.
        if (Integer.valueOf(position).equals(holder.serverButton.getTag())) {
            holder.serverButton.setOnClickListener(new PositionClickListener(this, position, 10));
        }
    }

    public static void showInstallDialog(BaseActivity activity) {
        Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
        LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
        TextView okView = (TextView) dialog.findViewById(R.id.message_ok);
        okView.setText("تحميل");
        TextView cancelView = (TextView) dialog.findViewById(R.id.message_cancel);
        ((TextView) dialog.findViewById(R.id.text_txt_custom)).setText("للتحميل قم بتثبيت تطبيق 1DM من جوجل بلاي");
        okView.setOnClickListener(new DialogClickListener(activity, 11));
        LogRequestDialogUtils.showWithCancelButton(dialog, 27, cancelView);
    }
}
