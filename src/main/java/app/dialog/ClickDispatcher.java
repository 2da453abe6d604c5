/*
 * Handles View clicks for many screens with one listener class: the kind chosen at construction
 * decides both how target is cast and what the click does. Kinds 0 to 5 serve dialog and widget
 * parts: alert buttons, toolbar collapse, track selection, outside-touch cancel, the date picker
 * selector toggle and navigation items. Kinds 6 to 27 and the default branch serve the per-source
 * activities. Each of those branches finishes a screen, dismisses a search dialog, opens the
 * wireless settings, starts an episode screen with extras, or retries a list load after a
 * connectivity check. Nothing is kept between clicks except what a branch writes into its target.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;

import app.menu.Toolbar;
import androidx.appcompat.widget.r3_2;

import app.collect.ListFactory;
import app.media.MediaTrackGroup;
import androidx.appcompat.view.menu.MenuItemImpl;
import app.navigation.NavigationItemView;
import app.navigation.NavigationMenuPresenter;
import app.sheet.DialogWindowHolder;
import app.scraper.SourceCallback;
import app.trackselection.TrackSelectionOverride;
import app.trackview.TrackSelectionTag;
import app.watch.WatchLinkTask;

import app.trackview.TrackSelectionView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_BN.Activity.Episeod_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.Info_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.List_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.Server_Activity_BN;
import com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.Info_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.List_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;
import com.lanrivex.see.Server_CM.Activity.Episeod_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.List_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;
import com.lanrivex.see.Server_DS.Activity.List_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;
import com.lanrivex.see.Server_FH.Activity.Episeod_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.List_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;
import com.lanrivex.see.Server_FO.Activity.List_Activity_FO;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public final class ClickDispatcher implements View.OnClickListener {
  /**
   * Not final, so kind can be changed after construction; the next click then takes the new
   * branch, and target must already be of the type that branch casts to.
   */
  public int kind;
  public final Object target;

  /**
   * Shortcut for the track selection branch (kind 2).
   */
  public ClickDispatcher(TrackSelectionView trackSelectionView) {
    this(trackSelectionView, 2);
  }

  // The kind selects which target type this listener serves.
  @Override
  public final void onClick(View view) {
    // Both values are read once, so each branch works on a single consistent pair.
    int i = kind;
    Object target = this.target;
    switch (i) {
      case 0:
        // Kind 0: the target is an AlertController; the clicked view is matched against its three
        // buttons by identity.
        AlertController alertController = (AlertController) target;
        Message message = null;
        // The assignment inside each condition picks up the stored message only when the view is
        // that button. Message.obtain(message) sends a copy, so the stored message is not recycled
        // by delivery and can be sent again on a later click.
        if (view == alertController.positiveButton && (message = alertController.positiveMessage)
            != null) {
          message = Message.obtain(message);
        } else if (view == alertController.negativeButton && (message =
            alertController.negativeMessage)
            != null) {
          message = Message.obtain(message);
        } else if (view == alertController.neutralButton && (message =
            alertController.neutralMessage)
            != null) {
          message = Message.obtain(message);
        }
        // A button with no stored message, or a view that is none of the three buttons, sends
        // nothing here.
        if (message != null) {
          message.sendToTarget();
        }
        // Runs for every click in this branch, including views that match no button, and is queued
        // after any button message; what is 1 and obj is the dialog.
        alertController.handler.obtainMessage(1, alertController.dialog)
            .sendToTarget();
        return;
      case 1:
        MenuItemImpl menuItemImpl = null;
        // If p0 or its currentExpandedItem is null, the click does nothing.
        r3_2 toolbarMenuHolder = ((Toolbar) target).p0;
        if (toolbarMenuHolder != null) {
          menuItemImpl = toolbarMenuHolder.currentExpandedItem;
        }
        if (menuItemImpl != null) {
          menuItemImpl.collapseActionView();
          return;
        }
        return;
      case 2:
        // Kind 2 edits the map G, which holds one TrackSelectionOverride per track group, and then
        // calls a(); taps on C or D clear the whole map and set L to true or false.
        TrackSelectionView trackSelectionView = (TrackSelectionView) target;
        CheckedTextView checkedTextView = trackSelectionView.C;
        HashMap hashMap = trackSelectionView.G;
        if (view == checkedTextView) {
          trackSelectionView.L = true;
          hashMap.clear();
        } else if (view == trackSelectionView.D) {
          trackSelectionView.L = false;
          hashMap.clear();
        } else {
          trackSelectionView.L = false;
          Object tag = view.getTag();
          // Throws NullPointerException when the view has no tag, before the cast to
          // TrackSelectionTag is tried.
          tag.getClass();
          TrackSelectionTag trackSelectionTag = (TrackSelectionTag) tag;
          MediaTrackGroup mediaTrackGroup = trackSelectionTag.groupInfo.group;
          TrackSelectionOverride trackSelectionOverride = (TrackSelectionOverride) hashMap.get(mediaTrackGroup);
          int trackIndex = trackSelectionTag.trackIndex;
          if (trackSelectionOverride == null) {
            if (!trackSelectionView.I && hashMap.size() > 0) {
              hashMap.clear();
            }
            hashMap.put(mediaTrackGroup,
                new TrackSelectionOverride(
                    mediaTrackGroup, ListFactory.of(trackIndex)));
          } else {
            // Works on a copy of the indices; the stored override is always replaced by a new
            // object, never edited in place.
            ArrayList arrayList = new ArrayList(
                trackSelectionOverride.trackIndices);
            boolean isChecked = ((CheckedTextView) view).isChecked();
            boolean allowAdaptive = trackSelectionView.H
                && trackSelectionTag.groupInfo.supportsMultiple;
            boolean canDeselect = allowAdaptive || (trackSelectionView.I
                && trackSelectionView.F.size() > 1);
            TrackSelectionOverride trackSelectionOverride2;
            // Three outcomes: an unchecked track is added or becomes the only track; a checked
            // track is removed when canDeselect holds; a checked track with canDeselect false
            // leaves the map unchanged.
            if ((!isChecked) || !canDeselect) {
              if (!isChecked) {
                if (allowAdaptive) {
                  // Example: override [0, 2], tap on unchecked track 1; with allowAdaptive the new
                  // override is [0, 2, 1], without it the new override is just [1].
                  arrayList.add(trackIndex);
                  trackSelectionOverride2 = new TrackSelectionOverride(
                      mediaTrackGroup, arrayList);
                } else {
                  trackSelectionOverride2 = new TrackSelectionOverride(
                      mediaTrackGroup, ListFactory.of(trackIndex));
                }
                hashMap.put(mediaTrackGroup, trackSelectionOverride2);
              }
            } else {
              // Integer.valueOf removes by value, not by position. Example: [0, 2] minus track 2
              // gives [0]; remove(2) as an int would throw IndexOutOfBoundsException.
              arrayList.remove(Integer.valueOf(trackIndex));
              // An emptied list drops the group's entry, so the map never holds an override with
              // no tracks.
              if (arrayList.isEmpty()) {
                hashMap.remove(mediaTrackGroup);
              } else {
                hashMap.put(mediaTrackGroup,
                    new TrackSelectionOverride(
                        mediaTrackGroup, arrayList));
              }
            }
          }
        }
        // Reached on every path of this branch, including taps on C and D.
        trackSelectionView.a();
        return;
      case 3:
        DialogWindowHolder dialog = (DialogWindowHolder) target;
        // Nothing happens when closing on outside touch is turned off or the dialog is not
        // showing.
        if (dialog.closeOnTouchOutside && dialog.isShowing()) {
          // touchChecked caches the theme lookup: the first qualifying click reads the attribute,
          // and later clicks reuse cancelOnTouch.
          if (!dialog.touchChecked) {
            TypedArray obtainStyledAttributes = dialog.getContext()
                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            // Defaults to true when the theme does not set the attribute; recycle must follow
            // because TypedArray instances are pooled.
            dialog.cancelOnTouch = obtainStyledAttributes.getBoolean(0, true);
            obtainStyledAttributes.recycle();
            dialog.touchChecked = true;
          }
          if (dialog.cancelOnTouch) {
            dialog.cancel();
          }
        }
        return;
      case 4:
        com.google.android.material.datepicker.k_2 datePickerPresenter =
            (com.google.android.material.datepicker.k_2) target;
        // calendarSelector flips between 1 and 2 through setSelector. Any other value ignores the click.
        if (datePickerPresenter.calendarSelector == 2) {
          datePickerPresenter.setSelector(1);
          return;
        } else if (datePickerPresenter.calendarSelector == 1) {
          datePickerPresenter.setSelector(2);
          return;
        } else {
          return;
        }
      case 5:
        // The clicked view must be a NavigationItemView, or this cast throws.
        MenuItemImpl menuItemImpl2 = ((NavigationItemView) view).getItemData();
        NavigationMenuPresenter navigationMenuPresenter = (NavigationMenuPresenter) target;
        // When the menu does not handle the item (performItemAction returns false), the item is
        // marked checked; a handled item is left unchanged.
        if (!navigationMenuPresenter.menu.performItemAction(menuItemImpl2,
            navigationMenuPresenter.performFlags, 0)) {
          menuItemImpl2.setChecked(true);
          return;
        }
        return;
      case 6:
        ((Episeod_Activity_BN) target).finish();
        return;
      case 7:
        // MODE_PRIVATE overwrites any cached file. A write failure is only logged, and the episode
        // screen still opens.
        try (FileOutputStream openFileOutput = ((Info_Activity_BN) ((SourceCallback) ((app.ui.task.UiDispatchTask) target)
              .target).target).openFileOutput("cached_response_bn.txt", Context.MODE_PRIVATE)) {
          // The payload must be a String. The bytes are UTF-8, and try-with-resources closes the
          // stream even when the write throws.
          openFileOutput.write(((String) ((app.ui.task.UiDispatchTask) target).payload).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
          e.printStackTrace();
        }
        // The info activity is both the context and the source of the extras; title and image are
        // copied from the intent that launched it.
        Intent intent = new Intent(
            (Info_Activity_BN) ((SourceCallback) ((app.ui.task.UiDispatchTask) target).target).target,
            Episeod_Activity_BN.class);
        intent.putExtra("detailUrl", ((Info_Activity_BN) ((SourceCallback) ((app.ui.task.UiDispatchTask) target).target).target).loaderUrl);
        intent.putExtra("title", ((Info_Activity_BN) ((SourceCallback) ((app.ui.task.UiDispatchTask) target).target).target).getIntent().getStringExtra("title"));
        intent.putExtra("image", ((Info_Activity_BN) ((SourceCallback) ((app.ui.task.UiDispatchTask) target).target).target).getIntent().getStringExtra("image"));
        intent.putExtra("mainUrl", ((Info_Activity_BN) ((SourceCallback) ((app.ui.task.UiDispatchTask) target).target).target).networkToken);
        intent.putExtra("type", ((Info_Activity_BN) ((SourceCallback) ((app.ui.task.UiDispatchTask) target).target).target).refreshLabel);
        intent.putExtra("data_1_bn", ((Info_Activity_BN) ((SourceCallback) ((app.ui.task.UiDispatchTask) target).target).target).pageLabel);
        intent.putExtra("dataTitle_1_bn", ((Info_Activity_BN) ((SourceCallback) ((app.ui.task.UiDispatchTask) target).target).target).embedUrl);
        ((Info_Activity_BN) ((SourceCallback) ((app.ui.task.UiDispatchTask) target).target).target).startActivity(intent);
        return;
      case 8:
        // Unlike the other list branches, this one ignores pageState: on success it always shows
        // the content, reloads and hides progressLayout.
        List_Activity_BN list_Activity_BN = (List_Activity_BN) target;
        // getClass only throws NullPointerException for a null target.
        list_Activity_BN.getClass();
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) list_Activity_BN.getSystemService(
            Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so null is checked
        // before isConnected.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
          list_Activity_BN.contentLayout.setVisibility(View.VISIBLE);
          list_Activity_BN.reload();
          list_Activity_BN.progressLayout.setVisibility(View.GONE);
          return;
        }
        // Offline, progressLayout is shown with the wifi-off icon and a fixed message, and the
        // content's visibility is left as it was.
        list_Activity_BN.checkLayout.setImageResource(R.drawable.baseline_wifi_off_24);
        list_Activity_BN.retryText.setText(
            "لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        list_Activity_BN.progressLayout.setVisibility(View.VISIBLE);
        return;
      case 9:
        // Every failure is caught and printed, including a device with no activity for this
        // settings action, so the click then does nothing visible.
        try {
          ((Server_Activity_BN) ((app.actions.ServerCallbackTask) target).holder.target)
              .startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        } catch (Exception e2) {
          e2.printStackTrace();
        }
        return;
      case 10:
        ((app.fragments2.SearchDialogFragment) target).dismiss();
        return;
      case 11:
        // Unlike kinds 7 and 16, this launch writes no cache file; the detail URL comes from
        // holder.source.
        Intent intent2 = new Intent(
            (Info_Activity_BO) ((app.callbacks.InfoFillTask) target).holder.owner,
            Episeod_Activity_BO.class);
        // holder.source must be a String, or this cast throws.
        intent2.putExtra("detailUrl", (String) ((app.callbacks.InfoFillTask) target).holder.source);
        intent2.putExtra("title", ((Info_Activity_BO) ((app.callbacks.InfoFillTask) target).holder.owner).getIntent().getStringExtra("title"));
        intent2.putExtra("image", ((Info_Activity_BO) ((app.callbacks.InfoFillTask) target).holder.owner).getIntent().getStringExtra("image"));
        intent2.putExtra("mainInfoFiresStore", ((Info_Activity_BO) ((app.callbacks.InfoFillTask) target).holder.owner).videoTitle);
        intent2.putExtra("cover", ((Info_Activity_BO) ((app.callbacks.InfoFillTask) target).holder.owner).coverUrl);
        intent2.putExtra("movieType", ((Info_Activity_BO) ((app.callbacks.InfoFillTask) target).holder.owner).mediaType);
        ((Info_Activity_BO) ((app.callbacks.InfoFillTask) target).holder.owner).startActivity(intent2);
        return;
      case 12:
        // Kinds 12, 17, 20, 25 and the default branch share one retry flow.
        List_Activity_BO list_Activity_BO = (List_Activity_BO) target;
        list_Activity_BO.getClass();
        NetworkInfo activeNetworkInfo2 = ((ConnectivityManager) list_Activity_BO.getSystemService(
            Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo2 != null && activeNetworkInfo2.isConnected()) {
          // Example: pageState 1 makes the content visible; 0, 2 or any other value hides it.
          // reload runs in both cases.
          if (list_Activity_BO.pageState == 1) {
            list_Activity_BO.contentLayout.setVisibility(View.VISIBLE);
          } else {
            list_Activity_BO.contentLayout.setVisibility(View.GONE);
          }
          list_Activity_BO.reload();
          list_Activity_BO.errorLayout.setVisibility(View.GONE);
          return;
        }
        // Offline, only the error views change and the content keeps its current visibility.
        list_Activity_BO.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
        list_Activity_BO.errorText.setText(
            "لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        list_Activity_BO.errorLayout.setVisibility(View.VISIBLE);
        return;
      case 13:
        try {
          ((Server_Activity_BO) ((app.callbacks.ActivityUiTask) target).holder.target)
              .startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        } catch (Exception e3) {
          e3.printStackTrace();
        }
        return;
      case 14:
        ((app.ui2.SearchDialogFragment) target).dismiss();
        return;
      case 15:
        ((Episeod_Activity_CM) target).finish();
        return;
      case 16:
        // MODE_PRIVATE overwrites any cached file. On failure the episode screen still opens.
        try (FileOutputStream openFileOutput2 = ((Info_Activity_CM) ((app.extractor.TaskHandler) ((app.callbacks.ResultDispatcher) target).target).owner)
              .openFileOutput("cached_response_cm.txt", Context.MODE_PRIVATE)) {
          // Same rule as kind 7: the payload must be a String, and a failed write does not stop
          // the launch.
          openFileOutput2.write(((String) ((app.callbacks.ResultDispatcher) target).payload).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e4) {
          e4.printStackTrace();
        }
        // Passes four extras, fewer than kind 7, which also sends type and two data fields.
        Intent intent3 = new Intent(
            (Info_Activity_CM) ((app.extractor.TaskHandler) ((app.callbacks.ResultDispatcher) target).target).owner,
            Episeod_Activity_CM.class);
        intent3.putExtra("detailUrl", ((Info_Activity_CM) ((app.extractor.TaskHandler) ((app.callbacks.ResultDispatcher) target).target).owner).loaderUrl);
        intent3.putExtra("title", ((Info_Activity_CM) ((app.extractor.TaskHandler) ((app.callbacks.ResultDispatcher) target).target).owner).getIntent().getStringExtra("title"));
        intent3.putExtra("image", ((Info_Activity_CM) ((app.extractor.TaskHandler) ((app.callbacks.ResultDispatcher) target).target).owner).getIntent().getStringExtra("image"));
        intent3.putExtra("mainUrl", ((Info_Activity_CM) ((app.extractor.TaskHandler) ((app.callbacks.ResultDispatcher) target).target).owner).networkToken);
        ((Info_Activity_CM) ((app.extractor.TaskHandler) ((app.callbacks.ResultDispatcher) target).target).owner).startActivity(intent3);
        return;
      case 17:
        List_Activity_CM list_Activity_CM = (List_Activity_CM) target;
        list_Activity_CM.getClass();
        NetworkInfo activeNetworkInfo3 = ((ConnectivityManager) list_Activity_CM.getSystemService(
            Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Same connectivity check as kind 12; see there for how pageState is applied.
        if (activeNetworkInfo3 != null && activeNetworkInfo3.isConnected()) {
          if (list_Activity_CM.pageState == 1) {
            list_Activity_CM.contentLayout.setVisibility(View.VISIBLE);
          } else {
            list_Activity_CM.contentLayout.setVisibility(View.GONE);
          }
          list_Activity_CM.reload();
          list_Activity_CM.errorLayout.setVisibility(View.GONE);
          return;
        }
        list_Activity_CM.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
        list_Activity_CM.errorText.setText(
            "لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        list_Activity_CM.errorLayout.setVisibility(View.VISIBLE);
        return;
      case 18:
        try {
          ((Server_Activity_CM) ((ads.ActivityTask) target).owner.target)
              .startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        } catch (Exception e5) {
          e5.printStackTrace();
        }
        return;
      case 19:
        ((app.callback3.SearchDialogFragment) target).dismiss();
        return;
      case 20:
        List_Activity_DS list_Activity_DS = (List_Activity_DS) target;
        list_Activity_DS.getClass();
        NetworkInfo activeNetworkInfo4 = ((ConnectivityManager) list_Activity_DS.getSystemService(
            Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Same connectivity check and pageState rule as kind 12.
        if (activeNetworkInfo4 != null && activeNetworkInfo4.isConnected()) {
          if (list_Activity_DS.pageState == 1) {
            list_Activity_DS.contentLayout.setVisibility(View.VISIBLE);
          } else {
            list_Activity_DS.contentLayout.setVisibility(View.GONE);
          }
          list_Activity_DS.reload();
          list_Activity_DS.errorLayout.setVisibility(View.GONE);
          return;
        }
        list_Activity_DS.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
        list_Activity_DS.errorText.setText(
            "لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        list_Activity_DS.errorLayout.setVisibility(View.VISIBLE);
        return;
      case 21:
        try {
          ((Server_Activity_DS) ((app.embed.ActivityActionTask) target).holder.target)
              .startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        } catch (Exception e6) {
          e6.printStackTrace();
        }
        return;
      case 22:
        ((app.drama2.SearchDialogFragment) target).dismiss();
        return;
      case 23:
        ((Episeod_Activity_FH) target).finish();
        return;
      case 24:
        // No cache file is written here; the extra watch_link comes from the task, and a value
        // that is not a String makes the cast throw.
        Intent intent4 = new Intent(
            (Info_Activity_FH) ((app.extractor.TaskHandler) ((WatchLinkTask) target).task).owner, Episeod_Activity_FH.class);
        intent4.putExtra("detailUrl", ((Info_Activity_FH) ((app.extractor.TaskHandler) ((WatchLinkTask) target).task).owner).loaderUrl);
        intent4.putExtra("title", ((Info_Activity_FH) ((app.extractor.TaskHandler) ((WatchLinkTask) target).task).owner).getIntent().getStringExtra("title"));
        intent4.putExtra("image", ((Info_Activity_FH) ((app.extractor.TaskHandler) ((WatchLinkTask) target).task).owner).getIntent().getStringExtra("image"));
        intent4.putExtra("mainUrl", ((Info_Activity_FH) ((app.extractor.TaskHandler) ((WatchLinkTask) target).task).owner).networkToken);
        intent4.putExtra("watch_link", (String) ((WatchLinkTask) target).watchLink);
        ((Info_Activity_FH) ((app.extractor.TaskHandler) ((WatchLinkTask) target).task).owner).startActivity(intent4);
        return;
      case 25:
        List_Activity_FH list_Activity_FH = (List_Activity_FH) target;
        list_Activity_FH.getClass();
        NetworkInfo activeNetworkInfo5 = ((ConnectivityManager) list_Activity_FH.getSystemService(
            Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Same connectivity check and pageState rule as kind 12.
        if (activeNetworkInfo5 != null && activeNetworkInfo5.isConnected()) {
          if (list_Activity_FH.pageState == 1) {
            list_Activity_FH.contentLayout.setVisibility(View.VISIBLE);
          } else {
            list_Activity_FH.contentLayout.setVisibility(View.GONE);
          }
          list_Activity_FH.reload();
          list_Activity_FH.errorLayout.setVisibility(View.GONE);
          return;
        }
        list_Activity_FH.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
        list_Activity_FH.errorText.setText(
            "لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        list_Activity_FH.errorLayout.setVisibility(View.VISIBLE);
        return;
      case 26:
        try {
          ((Server_Activity_FH) ((app.scrape3.ServerActivityRunnable) target).holder.target)
              .startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        } catch (Exception e7) {
          e7.printStackTrace();
        }
        return;
      case 27:
        ((app.home4.SearchDialogFragment) target).dismiss();
        return;
      default:
        // Every kind outside 0 to 27 lands here, so such a kind only works with a List_Activity_FO
        // target; any other target type throws ClassCastException.
        List_Activity_FO list_Activity_FO = (List_Activity_FO) target;
        list_Activity_FO.getClass();
        NetworkInfo activeNetworkInfo6 = ((ConnectivityManager) list_Activity_FO.getSystemService(
            Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo6 != null && activeNetworkInfo6.isConnected()) {
          if (list_Activity_FO.pageState == 1) {
            list_Activity_FO.contentLayout.setVisibility(View.VISIBLE);
          } else {
            list_Activity_FO.contentLayout.setVisibility(View.GONE);
          }
          list_Activity_FO.reload();
          list_Activity_FO.errorLayout.setVisibility(View.GONE);
          return;
        }
        list_Activity_FO.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
        list_Activity_FO.errorText.setText(
            "لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        list_Activity_FO.errorLayout.setVisibility(View.VISIBLE);
        return;
    }
  }

  /**
   * No check ties kind to target; a mismatch shows up only on the first click, as a
   * ClassCastException.
   */
  public ClickDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
