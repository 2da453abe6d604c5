/*
 * RecyclerView adapter for a list of servers, each an AnimeDetails row with a choose button. The
 * application's config provides the external player's package, activity and name, plus a rewarded
 * ad unit. When the config is present, each bind stores those values and starts a rewarded ad
 * load. When it is absent, the button gets no listener until SourceFetcher connects and
 * ResourceHolder takes over. The player fields, rewardedAd and lastAdTime form adapter-wide state
 * read by the click listeners and ad callbacks.
 */
package app.ui5;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.model3.AnimeDetails;
import app.ui.adapter.AdLoadCallback;
import app.ui.adapter.DialogClickListener;
import app.ui.adapter.PositionClickListener;
import ui.color.ResourceHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_MO.MyApplication;

import net.jalvovia.SourceFetcher;

import java.util.ArrayList;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items;
    /**
     * Read once at construction. If the config arrives later, this stays null and every bind takes
     * the SourceFetcher path.
     */
    public final PageData appConfig;

    public String packageName;
    public String className;
    public String appName;

    public RewardedAd rewardedAd;
    public String adUnitId;
    /**
     * Elapsed-realtime time of the last player launch. DownloadClickListener uses it to drop taps
     * within 1000 ms; 0 means no launch yet.
     */
    public long lastAdTime = 0L;

    public VideoListAdapter(Server_Activity_JO context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.appConfig = ((MyApplication) context.getApplicationContext()).interstitialListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerViewHolder h = (ServerViewHolder) holder;
        String name = ((AnimeDetails) this.items.get(position)).name;
        h.titleView.setText(name);
        PageData config = this.appConfig;
        // Tagging the button with its position lets loadRewardedAd check that the holder still
        // shows this row before attaching a listener.
        h.chooseButton.setTag(Integer.valueOf(position));
        if (config != null) {
            loadRewardedAd(config, h, position);
        } else {
            // Clearing the listener keeps a recycled button from acting for the row it showed
            // before.
            h.chooseButton.setOnClickListener(null);
            SourceFetcher fetcher = new SourceFetcher(null);
            fetcher.connectWhenReady(new ResourceHolder(this, h, position, 19));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = android.support.v4.media.session.RequestTextViewUtils.inflate(
                parent,
                R.layout.item_server_eposied,
                parent,
                false
        );
        return new ServerViewHolder(v);
    }

    public void loadRewardedAd(PageData config, ServerViewHolder holder, int position) {

        // These fields are overwritten on every bind with the same config values, so they are
        // adapter-wide rather than per row.
        this.packageName = config.packageName;
        this.className = config.actionVideo;
        this.appName = config.nameVideo;
        this.adUnitId = config.rewardedVideo1AdId;

        AdRequest adRequest = util.HttpUtils.buildAdRequest();
        // A new rewarded ad load starts for each bound row, and AdLoadCallback receives the
        // result.
        RewardedAd.load(
                this.context,
                this.adUnitId,
                adRequest,
                new AdLoadCallback(this, 5)
        );
        // The listener is attached only if the button's tag still equals this position, so a
        // holder that was rebound to another row keeps its newer listener.
        if (Integer.valueOf(position).equals(holder.chooseButton.getTag())) {
            holder.chooseButton.setOnClickListener(
                    new PositionClickListener(this, position, 5)
            );
        }
    }


    /**
     * Shows a prompt to install the download manager app, with DialogClickListener on the confirm
     * button. It is static so ad callbacks and listeners can call it with only an activity.
     */
    public static void showInstallDialog(BaseActivity activity) {
        Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
        LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
        TextView messageOk = (TextView) dialog.findViewById(R.id.message_ok);
        messageOk.setText("تحميل");
        TextView messageCancel = (TextView) dialog.findViewById(R.id.message_cancel);
        TextView textCustom = (TextView) dialog.findViewById(R.id.text_txt_custom);
        textCustom.setText("للتحميل قم بتثبيت تطبيق 1DM من جوجل بلاي");
        messageOk.setOnClickListener(new DialogClickListener(activity, 5));
        LogRequestDialogUtils.showWithCancelButton(dialog, 14, messageCancel);
    }
}
