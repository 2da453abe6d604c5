/*
 * Lists stream qualities for Server_Activity_DS, one row per StreamInfo showing its quality text
 * and a download button. Binding needs the app-wide PageData. When the application already holds
 * it, loadRewardedAd copies its package, action, name and rewarded ad id into fields, starts a
 * rewarded ad load and wires the button. Otherwise the button listener is cleared and a
 * SourceFetcher request resumes binding through ResourceHolder. pageData is read once in the
 * constructor, so this field does not pick up settings loaded later.
 */
package app.ui.adapters3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;
import com.lanrivex.see.Server_MO.MyApplication;

import android.support.v4.media.session.RequestTextViewUtils;

import app.core.PageData;
import app.dialog.BaseActivity;
import app.model4.StreamInfo;
import app.ui.adapter.AdLoadCallback;
import app.ui.adapter.DownloadClickListener;
import app.ui.adapter.PositionClickListener;
import ui.color.ResourceHolder;
import app.util.HttpUtils;
import net.jalvovia.SourceFetcher;

import java.util.ArrayList;

public final class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   public final ArrayList items;
   public long lastShownTime = 0;
   public final PageData pageData;
   public RewardedAd rewardedAd;
   public String packageName;
   public String className;
   public String appName;
   public String adUnitId;

   public ServerListAdapter(Server_Activity_DS serverActivityDS, ArrayList arrayList) {
      this.context = serverActivityDS;
      this.items = arrayList;
      this.pageData = ((MyApplication) serverActivityDS.getApplicationContext()).interstitialListener;
   }

   /**
    * Shows a wrap-content dialog on a transparent background with fixed OK and message texts. OK
    * runs DownloadClickListener mode 1, and showWithCancelButton wires the cancel view.
    */
   public static void showDownloadDialog(BaseActivity baseActivity) {
      Dialog createDialog = LogRequestDialogUtils.newUntitledDialog(baseActivity, R.layout.custom_message);
      LogRequestDialogUtils.setUpDialogWindow(createDialog, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent, true);
      TextView textView = (TextView) createDialog.findViewById(R.id.message_ok);
      textView.setText("تحميل");
      TextView cancelView = (TextView) createDialog.findViewById(R.id.message_cancel);
      ((TextView) createDialog.findViewById(R.id.text_txt_custom)).setText("للتحميل قم بتثبيت تطبيق 1DM من جوجل بلاي");
      textView.setOnClickListener(new DownloadClickListener(baseActivity, 1));
      LogRequestDialogUtils.showWithCancelButton(createDialog, 5, cancelView);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
      ServerItemHolder serverItemHolder = (ServerItemHolder) viewHolder;
      String str = ((StreamInfo) this.items.get(i)).quality;
      TextView titleView = serverItemHolder.title;
      titleView.setText(str);

      // The position is stored as the button's tag so a later, possibly asynchronous, call can
      // check that the holder still shows this row.
      serverItemHolder.downloadButton.setTag(Integer.valueOf(i));
      PageData pageData = this.pageData;
      if (pageData != null) {
         this.loadRewardedAd(pageData, serverItemHolder, i);
         return;
      }

      // Settings not loaded yet: fetch them first, then continue binding
      serverItemHolder.downloadButton.setOnClickListener(null);
      // ResourceHolder mode 14 carries the adapter, holder and position, so binding can resume
      // once the settings arrive.
      new SourceFetcher(null).connectWhenReady(new ResourceHolder(this, serverItemHolder, i, 14));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
      View inflate = RequestTextViewUtils.inflate(recyclerView, R.layout.item_server_eposied, recyclerView, false);
      return new ServerItemHolder(inflate);
   }

   public final void loadRewardedAd(PageData pageData, ServerItemHolder serverItemHolder, int i) {
      this.packageName = pageData.packageName;
      this.className = pageData.actionVideo;
      this.appName = pageData.nameVideo;
      this.adUnitId = pageData.rewardedVideo1AdId;
      // Each call starts a fresh rewarded ad load and overwrites the shared ad fields; the result
      // goes to AdLoadCallback mode 1.
      RewardedAd.load(this.context, this.adUnitId, HttpUtils.createAdRequest(), new AdLoadCallback(this, 1));
      // Holders are recycled, so a stale call is skipped. For example, a holder bound for row 3
      // and then rebound for row 7 has tag 7, and a late call with i = 3 attaches no listener.
      if (Integer.valueOf(i).equals(serverItemHolder.downloadButton.getTag())) {
         serverItemHolder.downloadButton.setOnClickListener(new PositionClickListener(this, i, 1));
      }
   }
}
