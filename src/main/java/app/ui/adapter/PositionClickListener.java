/*
 * Turns a tap on a list row into behaviour chosen by mode. Mode 6 deletes one search-history entry
 * from the fragment behind a SearchSuggestionAdapter and refreshes it. Every other mode casts
 * owner to one adapter class and shows the shared dialog_watch_download dialog. It then wires the
 * dialog's watch and download buttons to that adapter's own listener class, passing the row index
 * and the dialog. Each case casts owner without a check, so the caller must pair mode with the
 * matching owner type, and the dialog cases also need the tapped view's context to be a
 * BaseActivity.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import app.dialog.BaseActivity;
import androidx.appcompat.app.AlertDialog;
import app.ui7.LinkAdapter;
import app.ui6.PlayClickListener;
import app.landario.RewardedServerAdapter;
import app.scrape2.SearchFragment;
import app.ui.adapters3.ShowcaseClickListener;
import app.ui.history.SearchSuggestionAdapter;
import app.ui5.VideoListAdapter;

/**
 * One instance per bound row; its fields are fixed at construction and read on each tap.
 */
public final class PositionClickListener implements View.OnClickListener {
  /**
   * Picks the branch in onClick: 0 to 11 map to specific adapter types, and any other value falls
   * to the default case.
   */
  public final int mode;
  public final RecyclerView.Adapter<?> owner;
  /**
   * Row position. The dialog cases pass it to both button listeners, and mode 6 uses it as the
   * history position to delete.
   */
  public final int index;

  /**
   * The argument order differs from the field order: the second argument is the index and the
   * third is the mode, so new PositionClickListener(a, 3, 0) gives index 3 and mode 0.
   */
  public PositionClickListener(RecyclerView.Adapter<?> adapter, int i, int i2) {
    this.mode = i2;
    this.owner = adapter;
    this.index = i;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    int index = this.index;
    RecyclerView.Adapter<?> owner = this.owner;
    switch (mode) {
      case 0:
        ServerAdapter serverAdapter = (ServerAdapter) owner;
        serverAdapter.getClass();
        // Throws ClassCastException if the row's context is not a BaseActivity; the dialog cases
        // need it for the button listeners.
        BaseActivity baseActivity = (BaseActivity) view.getContext();
        // The builder and the inflater use the adapter's stored context, not the view context cast
        // above.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(serverAdapter.context, R.style.MyDialogTheme);
        // The layout is inflated with a null parent, so its root gets no layout params from a
        // parent; setView then places it in the dialog.
        View inflate = LayoutInflater.from(serverAdapter.context).inflate(R.layout.dialog_watch_download, (ViewGroup) null);
        dialogBuilder.setView(inflate);
        // A new dialog is made on every tap, and only the two button listeners keep a reference to
        // it.
        AlertDialog create = dialogBuilder.create();
        // getWindow can return null, in which case window styling is skipped and the dialog is
        // still shown.
        if (create.getWindow() != null) {
          create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          create.getWindow().setDimAmount(0.5f);
          // Clearing FLAG_DIM_BEHIND turns dimming off, so the 0.5 amount above only takes effect if
          // that flag is set again.
          create.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The dialog is shown before its buttons are wired. This is fine because the listeners are
        // set in the same main-thread call, before any tap on the dialog can be handled.
        create.show();
        // Both lookups expect the layout to hold btn_watch and btn_download as LinearLayouts; a
        // missing id gives null, and the setOnClickListener call then throws.
        LinearLayout findViewById = (LinearLayout) inflate.findViewById(R.id.btn_watch);
        LinearLayout findViewById2 = (LinearLayout) inflate.findViewById(R.id.btn_download);
        // The watch button gets the activity-then-index constructor (mode 0 in
        // DownloadOptionClickListener) and the download button gets the index-then-activity one
        // (mode 1). Swapping the argument order swaps the two actions.
        findViewById.setOnClickListener(new DownloadOptionClickListener(serverAdapter, baseActivity, index, create));
        findViewById2.setOnClickListener(new DownloadOptionClickListener(serverAdapter, index, baseActivity, create));
        return;
      case 1:
        // Fully qualified because case 4 uses a different ServerListAdapter, from app.ads.
        app.ui.adapters3.ServerListAdapter serverListAdapter = (app.ui.adapters3.ServerListAdapter) owner;
        serverListAdapter.getClass();
        BaseActivity baseActivity2 = (BaseActivity) view.getContext();
        AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(serverListAdapter.context, R.style.MyDialogTheme);
        View inflate2 = LayoutInflater.from(serverListAdapter.context).inflate(R.layout.dialog_watch_download, (ViewGroup) null);
        dialogBuilder2.setView(inflate2);
        AlertDialog create2 = dialogBuilder2.create();
        if (create2.getWindow() != null) {
          create2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          create2.getWindow().setDimAmount(0.5f);
          create2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        create2.show();
        LinearLayout findViewById3 = (LinearLayout) inflate2.findViewById(R.id.btn_watch);
        LinearLayout findViewById4 = (LinearLayout) inflate2.findViewById(R.id.btn_download);
        // Same chooser as case 0, but the buttons go to ShowcaseClickListener, keeping the
        // argument-order convention for watch versus download.
        findViewById3.setOnClickListener(new ShowcaseClickListener(serverListAdapter, baseActivity2, index, create2));
        findViewById4.setOnClickListener(new ShowcaseClickListener(serverListAdapter, index, baseActivity2, create2));
        return;
      case 2:
        BaseActivity baseActivity3 = (BaseActivity) view.getContext();
        // owner is cast to LinkAdapter at each use rather than once; if mode 2 is paired with
        // another adapter, the first cast throws before any dialog exists.
        AlertDialog.Builder dialogBuilder3 = new AlertDialog.Builder(((LinkAdapter) owner).context, R.style.MyDialogTheme);
        View inflate3 = LayoutInflater.from(((LinkAdapter) owner).context).inflate(R.layout.dialog_watch_download, (ViewGroup) null);
        dialogBuilder3.setView(inflate3);
        AlertDialog create3 = dialogBuilder3.create();
        if (create3.getWindow() != null) {
          create3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          create3.getWindow().setDimAmount(0.5f);
          create3.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        create3.show();
        LinearLayout findViewById5 = (LinearLayout) inflate3.findViewById(R.id.btn_watch);
        LinearLayout findViewById6 = (LinearLayout) inflate3.findViewById(R.id.btn_download);
        // Package-qualified because several DownloadClickListener classes exist, and each mode
        // must use the one from its adapter's package.
        findViewById5.setOnClickListener(new app.ui7.DownloadClickListener((LinkAdapter) owner, baseActivity3, index, create3));
        findViewById6.setOnClickListener(new app.ui7.DownloadClickListener((LinkAdapter) owner, index, baseActivity3, create3));
        return;
      case 3:
        BaseActivity baseActivity4 = (BaseActivity) view.getContext();
        // app.episodes.ServerAdapter, a separate class from the ServerAdapter of this package used
        // in case 0.
        AlertDialog.Builder dialogBuilder4 = new AlertDialog.Builder(((app.episodes.ServerAdapter) owner).context, R.style.MyDialogTheme);
        View inflate4 = LayoutInflater.from(((app.episodes.ServerAdapter) owner).context).inflate(R.layout.dialog_watch_download, (ViewGroup) null);
        dialogBuilder4.setView(inflate4);
        AlertDialog create4 = dialogBuilder4.create();
        if (create4.getWindow() != null) {
          create4.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          create4.getWindow().setDimAmount(0.5f);
          create4.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        create4.show();
        LinearLayout findViewById7 = (LinearLayout) inflate4.findViewById(R.id.btn_watch);
        LinearLayout findViewById8 = (LinearLayout) inflate4.findViewById(R.id.btn_download);
        findViewById7.setOnClickListener(new app.episodes.DownloadClickListener((app.episodes.ServerAdapter) owner, baseActivity4, index, create4));
        findViewById8.setOnClickListener(new app.episodes.DownloadClickListener((app.episodes.ServerAdapter) owner, index, baseActivity4, create4));
        return;
      case 4:
        // mirrorAdapter is the app.ads ServerListAdapter. Its dialog is built from its own
        // context, and its buttons get app.ads DownloadClickListener instances in the same
        // watch/download order as case 0.
        app.ads.ServerListAdapter mirrorAdapter = (app.ads.ServerListAdapter) owner;
        mirrorAdapter.getClass();
        BaseActivity baseActivity5 = (BaseActivity) view.getContext();
        AlertDialog.Builder dialogBuilder5 = new AlertDialog.Builder(mirrorAdapter.context, R.style.MyDialogTheme);
        View inflate5 = LayoutInflater.from(mirrorAdapter.context).inflate(R.layout.dialog_watch_download, (ViewGroup) null);
        dialogBuilder5.setView(inflate5);
        AlertDialog create5 = dialogBuilder5.create();
        if (create5.getWindow() != null) {
          create5.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          create5.getWindow().setDimAmount(0.5f);
          create5.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        create5.show();
        LinearLayout findViewById9 = (LinearLayout) inflate5.findViewById(R.id.btn_watch);
        LinearLayout findViewById10 = (LinearLayout) inflate5.findViewById(R.id.btn_download);
        findViewById9.setOnClickListener(new app.ads.DownloadClickListener(mirrorAdapter, baseActivity5, index, create5));
        findViewById10.setOnClickListener(new app.ads.DownloadClickListener(mirrorAdapter, index, baseActivity5, create5));
        return;
      case 5:
        // VideoListAdapter rows take the same path, with listeners from app.ui5 that receive the
        // adapter, activity, index and the shown dialog.
        VideoListAdapter videoListAdapter = (VideoListAdapter) owner;
        videoListAdapter.getClass();
        BaseActivity baseActivity6 = (BaseActivity) view.getContext();
        AlertDialog.Builder dialogBuilder6 = new AlertDialog.Builder(videoListAdapter.context, R.style.MyDialogTheme);
        View inflate6 = LayoutInflater.from(videoListAdapter.context).inflate(R.layout.dialog_watch_download, (ViewGroup) null);
        dialogBuilder6.setView(inflate6);
        AlertDialog create6 = dialogBuilder6.create();
        if (create6.getWindow() != null) {
          create6.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          create6.getWindow().setDimAmount(0.5f);
          create6.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        create6.show();
        LinearLayout findViewById11 = (LinearLayout) inflate6.findViewById(R.id.btn_watch);
        LinearLayout findViewById12 = (LinearLayout) inflate6.findViewById(R.id.btn_download);
        findViewById11.setOnClickListener(new app.ui5.DownloadClickListener(videoListAdapter, baseActivity6, index, create6));
        findViewById12.setOnClickListener(new app.ui5.DownloadClickListener(videoListAdapter, index, baseActivity6, create6));
        return;
      case 6:
        // Mode 6 reaches the fragment through the adapter's historyListener. It shows no dialog
        // and makes no activity cast, so the view's context can be of any type here.
        SearchFragment searchFragment = ((SearchSuggestionAdapter) owner).historyListener.fragment;
        // Removing by position shifts later entries down. Example: history [a, b, c] with index 1
        // leaves [a, c]; the row showing c is now at position 1, but its old listener still holds
        // 2 until the adapter rebinds.
        searchFragment.searchHistory.remove(index);
        // Order: the shortened list goes to saveHistory, then the history view is updated, then
        // searchAdapter is notified so its rows rebind with fresh positions.
        searchFragment.saveHistory(searchFragment.searchHistory);
        searchFragment.updateHistoryView();
        searchFragment.searchAdapter.notifyDataSetChanged();
        return;
      case 7:
        // Case 7 uses app.servers.ServerAdapter, another class that shares the simple name used in
        // cases 0 and 3.
        app.servers.ServerAdapter streamAdapter = (app.servers.ServerAdapter) owner;
        streamAdapter.getClass();
        BaseActivity baseActivity7 = (BaseActivity) view.getContext();
        AlertDialog.Builder dialogBuilder7 = new AlertDialog.Builder(streamAdapter.context, R.style.MyDialogTheme);
        View inflate7 = LayoutInflater.from(streamAdapter.context).inflate(R.layout.dialog_watch_download, (ViewGroup) null);
        dialogBuilder7.setView(inflate7);
        AlertDialog create7 = dialogBuilder7.create();
        if (create7.getWindow() != null) {
          create7.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          create7.getWindow().setDimAmount(0.5f);
          create7.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        create7.show();
        LinearLayout findViewById13 = (LinearLayout) inflate7.findViewById(R.id.btn_watch);
        LinearLayout findViewById14 = (LinearLayout) inflate7.findViewById(R.id.btn_download);
        findViewById13.setOnClickListener(new app.servers.DownloadClickListener(streamAdapter, baseActivity7, index, create7));
        findViewById14.setOnClickListener(new app.servers.DownloadClickListener(streamAdapter, index, baseActivity7, create7));
        return;
      case 8:
        // app.drama adapter with its own DownloadClickListener; the dialog setup matches case 0
        // step for step.
        app.drama.ServerAdapter sourceAdapter = (app.drama.ServerAdapter) owner;
        sourceAdapter.getClass();
        BaseActivity baseActivity8 = (BaseActivity) view.getContext();
        AlertDialog.Builder dialogBuilder8 = new AlertDialog.Builder(sourceAdapter.context, R.style.MyDialogTheme);
        View inflate8 = LayoutInflater.from(sourceAdapter.context).inflate(R.layout.dialog_watch_download, (ViewGroup) null);
        dialogBuilder8.setView(inflate8);
        AlertDialog create8 = dialogBuilder8.create();
        if (create8.getWindow() != null) {
          create8.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          create8.getWindow().setDimAmount(0.5f);
          create8.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        create8.show();
        LinearLayout findViewById15 = (LinearLayout) inflate8.findViewById(R.id.btn_watch);
        LinearLayout findViewById16 = (LinearLayout) inflate8.findViewById(R.id.btn_download);
        findViewById15.setOnClickListener(new app.drama.DownloadClickListener(sourceAdapter, baseActivity8, index, create8));
        findViewById16.setOnClickListener(new app.drama.DownloadClickListener(sourceAdapter, index, baseActivity8, create8));
        return;
      case 9:
        // Mode 9 pairs app.ui6.RewardedAdLoaderMe with PlayClickListener rather than a
        // DownloadClickListener.
        app.ui6.RewardedAdLoaderMe playAdapter = (app.ui6.RewardedAdLoaderMe) owner;
        playAdapter.getClass();
        BaseActivity baseActivity9 = (BaseActivity) view.getContext();
        AlertDialog.Builder dialogBuilder9 = new AlertDialog.Builder(playAdapter.context, R.style.MyDialogTheme);
        View inflate9 = LayoutInflater.from(playAdapter.context).inflate(R.layout.dialog_watch_download, (ViewGroup) null);
        dialogBuilder9.setView(inflate9);
        AlertDialog create9 = dialogBuilder9.create();
        if (create9.getWindow() != null) {
          create9.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          create9.getWindow().setDimAmount(0.5f);
          create9.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        create9.show();
        LinearLayout findViewById17 = (LinearLayout) inflate9.findViewById(R.id.btn_watch);
        LinearLayout findViewById18 = (LinearLayout) inflate9.findViewById(R.id.btn_download);
        findViewById17.setOnClickListener(new PlayClickListener(playAdapter, baseActivity9, index, create9));
        findViewById18.setOnClickListener(new PlayClickListener(playAdapter, index, baseActivity9, create9));
        return;
      case 10:
        // Mode 10 uses the app.ui.media adapter and listener pair.
        app.ui.media.RewardedAdLoaderUe rewardedAdLoader = (app.ui.media.RewardedAdLoaderUe) owner;
        rewardedAdLoader.getClass();
        BaseActivity baseActivity10 = (BaseActivity) view.getContext();
        AlertDialog.Builder dialogBuilder10 = new AlertDialog.Builder(rewardedAdLoader.context, R.style.MyDialogTheme);
        View inflate10 = LayoutInflater.from(rewardedAdLoader.context).inflate(R.layout.dialog_watch_download, (ViewGroup) null);
        dialogBuilder10.setView(inflate10);
        AlertDialog create10 = dialogBuilder10.create();
        if (create10.getWindow() != null) {
          create10.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          create10.getWindow().setDimAmount(0.5f);
          create10.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        create10.show();
        LinearLayout findViewById19 = (LinearLayout) inflate10.findViewById(R.id.btn_watch);
        LinearLayout findViewById20 = (LinearLayout) inflate10.findViewById(R.id.btn_download);
        findViewById19.setOnClickListener(new app.ui.media.DownloadClickListener(rewardedAdLoader, baseActivity10, index, create10));
        findViewById20.setOnClickListener(new app.ui.media.DownloadClickListener(rewardedAdLoader, index, baseActivity10, create10));
        return;
      case 11:
        // Mode 11 uses RewardedServerAdapter with the DownloadClickListener from app.landario.
        RewardedServerAdapter rewardedServerAdapter = (RewardedServerAdapter) owner;
        rewardedServerAdapter.getClass();
        BaseActivity baseActivity11 = (BaseActivity) view.getContext();
        AlertDialog.Builder dialogBuilder11 = new AlertDialog.Builder(rewardedServerAdapter.context, R.style.MyDialogTheme);
        View inflate11 = LayoutInflater.from(rewardedServerAdapter.context).inflate(R.layout.dialog_watch_download, (ViewGroup) null);
        dialogBuilder11.setView(inflate11);
        AlertDialog create11 = dialogBuilder11.create();
        if (create11.getWindow() != null) {
          create11.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          create11.getWindow().setDimAmount(0.5f);
          create11.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        create11.show();
        LinearLayout findViewById21 = (LinearLayout) inflate11.findViewById(R.id.btn_watch);
        LinearLayout findViewById22 = (LinearLayout) inflate11.findViewById(R.id.btn_download);
        findViewById21.setOnClickListener(new app.landario.DownloadClickListener(rewardedServerAdapter, baseActivity11, index, create11));
        findViewById22.setOnClickListener(new app.landario.DownloadClickListener(rewardedServerAdapter, index, baseActivity11, create11));
        return;
      default:
        // Catch-all for every mode not listed above, negative values included. Owner must then be
        // a ui.adapters.RewardedAdLoaderGf.
        ui.adapters.RewardedAdLoaderGf rewardedListAdapter = (ui.adapters.RewardedAdLoaderGf) owner;
        rewardedListAdapter.getClass();
        BaseActivity baseActivity12 = (BaseActivity) view.getContext();
        AlertDialog.Builder dialogBuilder12 = new AlertDialog.Builder(rewardedListAdapter.context, R.style.MyDialogTheme);
        View inflate12 = LayoutInflater.from(rewardedListAdapter.context).inflate(R.layout.dialog_watch_download, (ViewGroup) null);
        dialogBuilder12.setView(inflate12);
        AlertDialog create12 = dialogBuilder12.create();
        if (create12.getWindow() != null) {
          create12.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          create12.getWindow().setDimAmount(0.5f);
          create12.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        create12.show();
        LinearLayout findViewById23 = (LinearLayout) inflate12.findViewById(R.id.btn_watch);
        LinearLayout findViewById24 = (LinearLayout) inflate12.findViewById(R.id.btn_download);
        // Watch and download again use the same listener class and differ only in the order of the
        // activity and index arguments.
        findViewById23.setOnClickListener(new ui.adapters.DownloadClickListener(rewardedListAdapter, baseActivity12, index, create12));
        findViewById24.setOnClickListener(new ui.adapters.DownloadClickListener(rewardedListAdapter, index, baseActivity12, create12));
        return;
    }
  }
}
