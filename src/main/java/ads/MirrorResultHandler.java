/*
 * Turns results from a third group of video-host extractors into MediaEntry rows on the owning
 * Server_Activity_CM. sourceIndex, fixed by the constructor, chooses the branch inside onStart,
 * onItems3, onString and onError3; the remaining callbacks each serve one source and ignore it.
 * Each success path appends to host.items with the activity's episodeLabel and title and this
 * handler's serverTag, then calls Server_Activity_CM.runOnUiTask(host). onItems3 is the only
 * method here whose list element type depends on the source: strings for most indexes and
 * AflamLink objects for index 6.
 */
package ads;

import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

import app.actions.UiTaskRunnable;
import app.callback.AflamLink;
import app.callback.ErrorPairListener;
import app.callback.ItemListCallback;
import app.callback.ItemListListener;
import app.callback.ItemsHandler;
import app.callback.ItemsNotifier;
import app.callback.ItemsReceiver;
import app.callback.PairListener2;
import app.callback.PairSink;
import app.callback.RefererListener;
import app.callback.StringCallback;
import app.callback.SuccessFailListener;
import app.callback.TextOnlyCallback;
import app.callback.ValueCallback2;
import data.records.MediaEntry;

import java.util.ArrayList;

public final class MirrorResultHandler implements StringCallback, ValueCallback2, ItemsReceiver, ItemsHandler, ItemsNotifier, TextOnlyCallback,
		ItemListListener,ItemListCallback,  SuccessFailListener,
		ErrorPairListener, RefererListener, PairSink, PairListener2 {
	/**
	 * Branch selector; indexes without a case take each method's default branch.
	 */
	public final int sourceIndex;
	public final Server_Activity_CM activity;
	public final String serverTag;

	public MirrorResultHandler(Server_Activity_CM host, String tag, int type) {
		this.sourceIndex = type;
		this.activity = host;
		this.serverTag = tag;
	}

	@Override
	public final void onStart() {
		// Most branches only log. Index 4 instead posts a UiTaskRunnable, built from this handler
		// with code 25, through runOnUiThread and logs nothing.
		switch (sourceIndex) {
			case 2:
				Log.d("ErrorBitchute", "Failed to fetch video data");
				break;
			case 3:
				Log.d("ErrorMirvad", "Failed to fetch video data");
				break;
			case 4:
				activity.runOnUiThread(new UiTaskRunnable(this, 25));
				break;
			case 6:
				Log.d("ErrorAflamHelper", "فشل في جلب البيانات");
				break;
			case 7:
				Log.d("ErrorGoved", "Failed to fetch video data");
				break;
			default:
				Log.d("Error", "Failed to fetch video");
		}
	}

	@Override
	public final void onItems3(ArrayList videoUrls) {
		Server_Activity_CM host;

		// Cases 2, 3 and 4 and the default treat each element as a URL string with a fixed label
		// per source, and one runOnUiTask call follows each add.
		switch (sourceIndex) {
			case 2:
				host = this.activity;
				for (int i = 0; i < videoUrls.size(); i++) {
					String videoUrl = (String) videoUrls.get(i);
					Log.d("processBitchute", videoUrl);
					host.items.add(new MediaEntry(videoUrl, "سيرفر : BH", host.episodeLabel, host.title, serverTag));
					Server_Activity_CM.runOnUiTask(host);
				}
				break;
			case 3:
				host = this.activity;
				for (int i = 0; i < videoUrls.size(); i++) {
					String videoUrl = (String) videoUrls.get(i);
					Log.d("processMirvad", videoUrl);
					host.items.add(new MediaEntry(videoUrl, "سيرفر : RM", host.episodeLabel, host.title, serverTag));
					Server_Activity_CM.runOnUiTask(host);
				}
				break;
			case 4:
				host = this.activity;
				for (int i = 0; i < videoUrls.size(); i++) {
					String videoUrl = (String) videoUrls.get(i);
					Log.d("processVidker", videoUrl);
					host.items.add(new MediaEntry(videoUrl, "سيرفر : KV", host.episodeLabel, host.title, serverTag));
					Server_Activity_CM.runOnUiTask(host);
				}
				break;
			case 6:

				// Source 6 expects AflamLink elements, so string elements here throw
				// ClassCastException.
				for (AflamLink aflamLink : (ArrayList<AflamLink>) videoUrls) {
					String url  = aflamLink.url;
					String label = aflamLink.label;

					Log.d("processAflam", "URL: " + url + " | Label: " + label);

					// A null or empty label falls back to the fixed server label; otherwise the
					// label gets a fixed suffix, so a label "720" becomes "720 جودة".
					String serverName = (label == null || label.isEmpty()) ? "سيرفر : FA" : label + " جودة" ;

					host = this.activity;
					// aflamLink.url is the same value as url above.
					host.items.add(new MediaEntry(aflamLink.url, serverName, host.episodeLabel, host.title, serverTag));
					Server_Activity_CM.runOnUiTask(host);
				}
				break;
			default:
				host = this.activity;
				for (int i = 0; i < videoUrls.size(); i++) {
					String videoUrl = (String) videoUrls.get(i);
					Log.d("processGoved", videoUrl);
					host.items.add(new MediaEntry(videoUrl, "سيرفر : GV", host.episodeLabel, host.title, serverTag));
					Server_Activity_CM.runOnUiTask(host);
				}
		}
	}

	@Override
	public final void onString(String url) {
		Server_Activity_CM host;


		// Indexes 0 and 1 get their own labels, and every other index takes the default label.
		switch (sourceIndex) {
			case 0:
				LogRequestDialogUtils.logDebug("Extracted File URL Albrq: ", url, "Albrq Eval");
				host = this.activity;
				host.items.add(new MediaEntry(url, "سيرفر : BR", host.episodeLabel, host.title, serverTag));
				Server_Activity_CM.runOnUiTask(host);
				break;
			case 1:
				LogRequestDialogUtils.logDebug("Extracted File URL MWDY: ", url, "processMwdy");
				host = this.activity;
				host.items.add(new MediaEntry(url, "سيرفر : DM", host.episodeLabel, host.title, serverTag));
				Server_Activity_CM.runOnUiTask(host);
				break;
			default:
				LogRequestDialogUtils.logDebug("Extracted File URL Film77: ", url, "processFilm77");
				host = this.activity;
				host.items.add(new MediaEntry(url, "سيرفر : MF", host.episodeLabel, host.title, serverTag));
				Server_Activity_CM.runOnUiTask(host);
		}
	}


	// ---------------------------------------------------------------------
	// 🚫 Errors
	// ---------------------------------------------------------------------
	@Override
	public final void onError3(String errorMessage) {
		// Only logs: index 8 at error level and any other index at debug level.
		switch (sourceIndex) {
			case 8:
				Log.e("MixDropError", errorMessage);
				break;
			default:
				LogRequestDialogUtils.logDebug("Error: ", errorMessage, "krakenfiles");
		}
	}

	// ---------------------------
	// ✅ Success
	// ---------------------------
	@Override
	public final void onPair3(String fileUrl, String fileName) {
		// fileName becomes the entry label.
		LogRequestDialogUtils.logDebug("Extracted File URL FileLions: ", fileUrl, "FileLions");
		Server_Activity_CM host = this.activity;
		host.items.add(new MediaEntry(fileUrl, fileName, host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}


	@Override
	public final void onGroup(String quality, String videoUrl) {
		// quality is ignored; the label is fixed.
		Log.d("processVidmoly", videoUrl);
		Server_Activity_CM host = this.activity;
		host.items.add(new MediaEntry(videoUrl, "سيرفر : VM", host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}

	@Override
	public final void onPair(String link, String key2) {
		// key2 is ignored here.
		Log.d("processKrakenFiles", link);
		Server_Activity_CM host = this.activity;
		host.items.add(new MediaEntry(link, "سيرفر :  KR", host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}

	@Override
	public final void onPair2(String link, String key2) {
		// key2 is ignored and the label is fixed, unlike HostResultHandler.onPair2, which uses
		// key2 as the label.
		LogRequestDialogUtils.logDebugAndMessage("Extracted video URL: ", link, "DoodStream", "DoodStream", "Video Name: سيرفر :  DO");
		Server_Activity_CM host = this.activity;
		host.items.add(new MediaEntry(link, "سيرفر :  DO", host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}

	@Override
	public final void onSuccess(String videoUrl) {
		// Prints to standard output, then adds one fixed-label entry.
		System.out.println("processMixDrop : ".concat(videoUrl));
		Server_Activity_CM host = this.activity;
		host.items.add(new MediaEntry(videoUrl, "سيرفر :  MX", host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}
}
