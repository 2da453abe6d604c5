/*
 * Adapter for the server list of Server_Activity_SA. It shows one ServerViewHolder per ServerItem,
 * with the item's cate text and a choose button. Binding needs the app's PageData. When
 * MyApplication already holds it, loadRewardedAd copies the external player package, class and
 * name plus the rewarded ad unit id into fields, starts a rewarded ad load and sets up the button.
 * Otherwise the button's listener is cleared and SourceFetcher is started with a ResourceHolder
 * for that holder and position. PlayClickListener reads these fields, and showInstallDialog is the
 * shared fallback when an external app is missing.
 */
package app.ui6;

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
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import java.util.ArrayList;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.http.HttpUtils;
import app.ui.adapter.AdLoadCallback;
import app.ui.adapter.DialogClickListener;
import app.ui.adapter.PositionClickListener;
import net.jalvovia.SourceFetcher;
import app.model.ServerItem;
import ui.color.ResourceHolder;

public final class RewardedAdLoaderMe extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    public final Context context;
    /**
     * This is captured once in the constructor. If the application had no PageData yet, it stays
     * null for this adapter's life and every bind takes the SourceFetcher path.
     */
    public final PageData appConfig;
    /**
     * Uptime in ms of the last player launch, which PlayClickListener compares for its one-second
     * debounce.
     */
    public long lastClickTime = 0;
    public String packageName;
    public String className;
    public String appName;
    /**
     * AdHolderMe clears this when the ad fails to show.
     */
    public RewardedAd rewardedAd;
    public String adUnitId;

    public RewardedAdLoaderMe(Server_Activity_SA activity, ArrayList items) {
        this.context = activity;
        this.items = items;
        this.appConfig = ((MyApplication) activity.getApplicationContext()).interstitialListener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Shared prompt used when no app handles the download intent. OK runs DialogClickListener mode
     * 10, and cancel is wired by LogRequestDialogUtils.showWithCancelButton.
     */
    public static void showInstallDialog(BaseActivity activity) {
        final Dialog dialog = LogRequestDialogUtils.newUntitledDialog(activity, R.layout.custom_message);
        // The width here is WRAP_CONTENT, unlike the MATCH_PARENT install prompt in
        // PlayClickListener.
        LogRequestDialogUtils.setUpDialogWindow(dialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
        final TextView ok = dialog.findViewById(R.id.message_ok);
        ok.setText("تحميل");
        final TextView cancel = dialog.findViewById(R.id.message_cancel);
        final TextView textView = dialog.findViewById(R.id.text_txt_custom);
        textView.setText("للتحميل قم بتثبيت تطبيق 1DM من جوجل بلاي");
        ok.setOnClickListener(new DialogClickListener(activity ,10));
        LogRequestDialogUtils.showWithCancelButton(dialog, 24, cancel);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerViewHolder serverHolder = (ServerViewHolder) holder;
        serverHolder.titleView.setText(((ServerItem) items.get(position)).cate);
        PageData listener = appConfig;
        // The position is stored as the button's tag so loadRewardedAd can check that this holder
        // still shows the same row before attaching the click.
        serverHolder.chooseButton.setTag(Integer.valueOf(position));

        if (listener != null) {
            // إذا تم التحميل، قم بتطبيق التغييرات واستدعاء دالة تحميل الإعلان
            loadRewardedAd(listener, serverHolder, position);
        } else {
            // إذا لم يتم التحميل بعد، استخدم SourceFetcher لجلبه
            serverHolder.chooseButton.setOnClickListener(null);
            SourceFetcher fetcher = new SourceFetcher(null);
            fetcher.connectWhenReady(new ResourceHolder(this, serverHolder, position, 24));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.support.v4.media.session.RequestTextViewUtils.inflate(parent, R.layout.item_server_eposied, parent, false);
        return new ServerViewHolder(view);
    }

    // دالة مساعدة لتطبيق الإعدادات وتحميل الإعلان
    public void loadRewardedAd(PageData listener, ServerViewHolder holder, int position) {
        // تعيين قيم الـ Listener
        this.packageName = listener.packageName;
        this.className = listener.actionVideo;
        this.appName = listener.nameVideo;
        // These adapter-wide fields are rewritten on each bind with values from the same PageData.
        this.adUnitId = listener.rewardedVideo1AdId;

        // طلب الإعلان
        AdRequest adRequest = HttpUtils.buildAdRequest();
        String rewardedAdID = adUnitId;
        // Each bind starts its own load, so binding five rows issues five requests. Results go to
        // AdLoadCallback mode 9.
        RewardedAd.load(context, rewardedAdID, adRequest, new AdLoadCallback(this,9));
        // تعيين حدث الضغط على زر اختيار السيرفر

        if (Integer.valueOf(position).equals(holder.chooseButton.getTag())) {
            holder.chooseButton.setOnClickListener(new PositionClickListener(this,position,9));
        }
    }
}
