/*
 * Collects links delivered by a second group of video-host extractors and appends each one as a
 * MediaEntry to the owning Server_Activity_CM. sourceIndex, set once in the constructor, chooses
 * the branch inside the shared callbacks, which decides the log tag and fixed server label. The
 * single-purpose callbacks ignore it. Every successful add records the activity's episodeLabel and
 * title and this handler's serverTag, and is followed by Server_Activity_CM.runOnUiTask(host).
 * Errors are logged, onError also hides progressAnimation, and onError3 for source 4 hands the
 * message to a ResultDispatcher run through activity.runOnUiThread.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

import app.callback.CodeListener;
import app.callback.ErrorLinkCallback;
import app.callback.GroupListener;
import app.callback.ItemsSink;
import app.callback.ItemsSink2;
import app.callback.ListLoadListener;
import app.callback.PairCallback;
import app.callback.PairsLoadListener;
import app.callback.StreamCallback;
import app.callback.StringListener;
import app.callback.SuccessErrorListener;
import app.callback.UrlListener;
import app.callback.ValueCallback2;
import app.callbacks.ResultDispatcher;
import data.records.MediaEntry;

import java.util.ArrayList;

public final class LinkResultHandler implements CodeListener, ItemsSink, ListLoadListener,
		ValueCallback2, ErrorLinkCallback, ItemsSink2, StringListener,
		UrlListener, PairsLoadListener, SuccessErrorListener,
		GroupListener, StreamCallback, PairCallback {
	/**
	 * Branch selector for every switch; unmatched values take each method's default branch.
	 */
	public final int sourceIndex;
	public final Server_Activity_CM activity;
	public final String serverTag;

	public LinkResultHandler(Server_Activity_CM host, String tag, int type) {
		this.sourceIndex = type;
		this.activity = host;
		this.serverTag = tag;
	}

	@Override
	public final void onStart() {
		// Logs only. Cases 1, 2, 5, 8 and the default differ just in tag or message text.
		switch (sourceIndex) {
			case 1:
				Log.d("ErrorDarkibox", "Failed to fetch video data");
				break;
			case 2:
				Log.d("ErrorYourUpload", "Failed to fetch video data");
				break;
			case 5:
				Log.d("ErrorShofhaHelper", "Failed to fetch video data");
				break;
			case 8:
				Log.d("Error", "Failed to fetch video data");
				break;
			default:
				Log.d("Error", "Failed to fetch video");
		}
	}

	@Override
	public final void onItems3(ArrayList videoUrls) {
		Server_Activity_CM host;

		switch (sourceIndex) {
			case 1:
				host = this.activity;
				// runOnUiTask runs inside the loop, once per URL.
				for (int i = 0; i < videoUrls.size(); i++) {
					String videoUrl = (String) videoUrls.get(i);
					Log.d("processDarkibox", videoUrl);
					host.items.add(new MediaEntry(videoUrl, "سيرفر : DK", host.episodeLabel, host.title, serverTag));
					Server_Activity_CM.runOnUiTask(host);
				}
				break;
			// Source 2 drops any URL containing "novideo" but still calls runOnUiTask for it. A
			// list of three URLs with one rejected therefore yields two entries and three calls.
			case 2:
				host = this.activity;
				for (int i = 0; i < videoUrls.size(); i++) {
					String videoUrl = (String) videoUrls.get(i);
					Log.d("processYourUpload : ", videoUrl);
					if (!videoUrl.contains("novideo")) {
						host.items.add(new MediaEntry(videoUrl, "سيرفر : YP", host.episodeLabel, host.title, serverTag));
					}
					Server_Activity_CM.runOnUiTask(host);
				}
				break;
			default:
				host = this.activity;
				for (int i = 0; i < videoUrls.size(); i++) {
					String videoUrl = (String) videoUrls.get(i);
					Log.d("processShofha", videoUrl);
					host.items.add(new MediaEntry(videoUrl, "سيرفر : SH", host.episodeLabel, host.title, serverTag));
					Server_Activity_CM.runOnUiTask(host);
				}
		}
	}

	@Override
	public final void onString(String url) {
		Server_Activity_CM host;

		// One url becomes one entry. Indexes 0, 3 and 6 have their own labels, and anything else
		// falls to the default label.
		switch (sourceIndex) {
			case 0:
				LogRequestDialogUtils.logDebug("Extracted File URL Ups2up: ", url, "Ups2up Eval");
				host = this.activity;
				host.items.add(new MediaEntry(url, "سيرفر : US", host.episodeLabel, host.title, serverTag));
				Server_Activity_CM.runOnUiTask(host);
				break;
			case 3:
				LogRequestDialogUtils.logDebug("Extracted File URL MWDY: ", url, "processMwdy");
				host = this.activity;
				host.items.add(new MediaEntry(url, "سيرفر : DM", host.episodeLabel, host.title, serverTag));
				Server_Activity_CM.runOnUiTask(host);
				break;
			case 6:
				LogRequestDialogUtils.logDebug("Extracted File URL Aflam: ", url, "Aflam Eval");
				host = this.activity;
				host.items.add(new MediaEntry(url, "سيرفر : FA", host.episodeLabel, host.title, serverTag));
				Server_Activity_CM.runOnUiTask(host);
				break;
			default:
				LogRequestDialogUtils.logDebug("Extracted File URL Goved: ", url, "Goved Eval");
				host = this.activity;
				host.items.add(new MediaEntry(url, "سيرفر : GV", host.episodeLabel, host.title, serverTag));
				Server_Activity_CM.runOnUiTask(host);
		}
	}


	// ---------------------------------------------------------------------
	// 🚫 Errors
	// ---------------------------------------------------------------------
	@Override
	public final void onError3(String errorMessage) {
		// Source 4 does not log here. It wraps this handler and the message in a ResultDispatcher
		// with code 24 and posts it via runOnUiThread, so that work runs on the UI thread. Every
		// other index only logs at error level.
		switch (sourceIndex) {
			case 4:
				activity.runOnUiThread(new ResultDispatcher(this, errorMessage, 24));
				break;
			default:
				Log.e("LuLuStreamError", errorMessage);
		}
	}

	// ---------------------------
	// ✅ Success
	// ---------------------------
	@Override
	public final void onPair3(String fileUrl, String fileName) {
		// Both values are logged together first. fileName then becomes the entry label, so each
		// file gets its own label instead of a fixed one.
		LogRequestDialogUtils.logDebugTwice("Extracted File URL Wish: ", fileUrl, "Server_Activity_SO", "Extracted File Name Wish: ", fileName, "Server_Activity_SO");

		Server_Activity_CM host = this.activity;
		host.items.add(new MediaEntry(fileUrl, fileName, host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}


	@Override
	public final void onPairs(ArrayList videoUrls, ArrayList videoLabels) {
		// videoLabels is parallel to videoUrls and must be at least as long. Otherwise get throws
		// IndexOutOfBoundsException after the earlier pairs were already added.
		for (int i = 0; i < videoUrls.size(); i++) {
			String videoUrl = (String) videoUrls.get(i);
			String videoLabel = (String) videoLabels.get(i);
			Log.d("processVadbam", videoUrl);
			Server_Activity_CM host = this.activity;
			host.items.add(new MediaEntry(videoUrl, videoLabel, host.episodeLabel, host.title, serverTag));
			Server_Activity_CM.runOnUiTask(host);
		}
	}

	@Override
	public final void onGroup(String quality, String videoUrl) {
		// quality is received but unused; the label is fixed.
		Log.d("processBigwarp", videoUrl);
		Server_Activity_CM host = this.activity;
		host.items.add(new MediaEntry(videoUrl, "سيرفر :  BG", host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}

	@Override
	public final void onLink(String link) {
		Log.d("processVoesx", link);
		Server_Activity_CM host = this.activity;
		host.items.add(new MediaEntry(link, "سيرفر : SV", host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}

	/**
	 * Hides progressAnimation after logging. Because this is a view change, the caller must invoke
	 * it on the UI thread.
	 */
	@Override
	public final void onError(String errorMessage) {
		LogRequestDialogUtils.logError("Error: ", errorMessage, "StreamTapeActivity");
		activity.progressAnimation.setVisibility(View.GONE);
	}

	@Override
	public final void onSuccess(String videoUrl) {
		// Prints to standard output instead of Log, then adds one fixed-label entry.
		System.out.println("processLuluStream : ".concat(videoUrl));
		Server_Activity_CM host = this.activity;
		host.items.add(new MediaEntry(videoUrl, "سيرفر : SO", host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}

	@Override
	public final void onStream(String streamUrl) {
		// Adds one fixed-label entry for the stream URL.
		LogRequestDialogUtils.logDebugAndMessage("Extracted URL: ", streamUrl, "StreamTapeActivity", "StreamTapeActivity", "Server: سيرفر : TP");
		Server_Activity_CM host = this.activity;
		host.items.add(new MediaEntry(streamUrl, "سيرفر : TP", host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}


}
