/*
 * Lists servers for Server_Activity_CM, one row per MediaEntry, and prepares a rewarded ad for
 * each row's choose button. Binding either uses the page data already held by the application or
 * starts a fetch. The ad load writes back into this adapter through AdLoadCallback kind 0. The
 * button's tag records the bound position, and loadAd attaches the click listener only while the
 * tag still matches.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.PageData;
import app.dialog.BaseActivity;
import ui.color.ResourceHolder;
import app.util.HttpUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;
import com.lanrivex.see.Server_MO.MyApplication;

import data.records.MediaEntry;

import java.util.ArrayList;

import net.jalvovia.SourceFetcher;

public final class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public long lastLoadTime = 0;
    /**
     * Set by AdLoadCallback kind 0: the loaded ad on success, null on failure.
     */
    public RewardedAd rewardedAd;
    public final Context context;
    public String adUnitId;
    public String packageName;
    public String className;
    public String appName;
    /**
     * Read once in the constructor; since the field is final, a value that appears later in the
     * application is not picked up here.
     */
    public final PageData repository;
    public final ArrayList servers;

    public ServerAdapter(Server_Activity_CM context, ArrayList serversheraing) {
        this.context = context;
        this.servers = serversheraing;
        // The application must be a MyApplication or this cast throws. If interstitialListener is
        // null now, rows go through the fetch path in onBindViewHolder.
        MyApplication myApplication = (MyApplication) context.getApplicationContext();
        this.repository = myApplication.interstitialListener;
    }


    /**
     * Builds a wrap-content dialog with a transparent background from custom_message and sets its
     * texts. It wires the ok button to a ServerItemHolder for the activity and shows the dialog
     * with the cancel view.
     */
    public static void showDownloadDialog(BaseActivity activity) {
        Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
        LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);

        TextView ok = dialog.findViewById(R.id.message_ok);
        ok.setText("تحميل");

        TextView cancel = dialog.findViewById(R.id.message_cancel);
        TextView message = dialog.findViewById(R.id.text_txt_custom);
        message.setText("للتحميل قم بتثبيت تطبيق 1DM من جوجل بلاي");


        ok.setOnClickListener(new ServerItemHolder(activity, 0));

        LogRequestDialogUtils.showWithCancelButton(dialog, 3, cancel);
    }



    @Override
    public int getItemCount() {
        return servers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = android.support.v4.media.session.RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);
        return new ServerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerViewHolder viewHolder = (ServerViewHolder) holder;

        // servers is a raw list, so each element must be a MediaEntry; the row text comes from its
        // imageUrl field.
        MediaEntry title = (MediaEntry) servers.get(position);
        viewHolder.text.setText(title.imageUrl);

        // Tagging the button before any listener work lets loadAd check later that this holder
        // still shows the same position.
        viewHolder.chooseButton.setTag(Integer.valueOf(position));
        // without the page data yet, fetch it first and load the ad afterwards
        if (repository != null) {
            // This runs on every bind, so each rebind starts another ad load and overwrites
            // packageName, className, appName, adUnitId and rewardedAd.
            loadAd(repository, viewHolder, position);
        } else { viewHolder.chooseButton.setOnClickListener(null); new SourceFetcher(null).connectWhenReady(new ResourceHolder(this, viewHolder, position, 13)); }

    }

    /**
     * Copies four PageData fields into adapter-wide fields, so whichever row was bound last
     * decides them for every row.
     */
    public void loadAd(PageData infoModel, ServerViewHolder viewHolder, int position) {

        this.packageName = infoModel.packageName;
        this.className = infoModel.actionVideo;
        this.appName = infoModel.nameVideo;
        this.adUnitId = infoModel.rewardedVideo1AdId;
        AdRequest adRequest = HttpUtils.newAdRequest();
        // Kind 0 pairs with this class, matching the ServerAdapter cast inside AdLoadCallback.
        RewardedAd.load(context, adUnitId, adRequest, new AdLoadCallback(this, 0));

        // Integer equality by value: if the holder was rebound to another position before this
        // call, the tag differs and no listener is attached here.
        if (Integer.valueOf(position).equals(viewHolder.chooseButton.getTag())) {
            viewHolder.chooseButton.setOnClickListener(new PositionClickListener(this, position, 0));
        }
    }
}
