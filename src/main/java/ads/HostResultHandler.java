/*
 * Receives results from several video-host extractors for a Server_Activity_CM and turns each
 * extracted link into a MediaEntry in the activity's items list. One instance serves one source:
 * sourceIndex is fixed at construction and picks the switch branch inside the shared callbacks, so
 * the same method logs under a different tag and attaches a different fixed server label for each
 * source. Every success path appends to host.items, adding the activity's current episodeLabel and
 * title plus this handler's serverTag. It then calls Server_Activity_CM.runOnUiTask(host) once per
 * added entry. Failure callbacks only log, except the index 8 branch of onStart, which also hides
 * the activity's progress view.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

import app.callback.CodeCallback;
import app.callback.ErrorPairCallback;
import app.callback.ItemsFetchListener;
import app.callback.ItemsReceiver2;
import app.callback.ItemsSender;
import app.callback.MessageCallback;
import app.callback.PairLoadCallback;
import app.callback.PairLoadListener;
import app.callback.PairsNotifier;
import app.callback.TextAndItemsCallback;
import app.callback.TextCallback;
import app.callback.TextCallback2;
import app.callback.UrlCallback;
import data.records.MediaEntry;

import java.util.ArrayList;

/**
 * Implements thirteen callback interfaces, so one object can be handed to any extractor that
 * expects one of them.
 */
public final class HostResultHandler implements PairLoadCallback, PairLoadListener,
		ErrorPairCallback, CodeCallback, ItemsFetchListener, ItemsSender,
		TextCallback2, MessageCallback, ItemsReceiver2, PairsNotifier,
		TextAndItemsCallback, UrlCallback, TextCallback {
	/**
	 * Branch selector for every switch below. A value with no case of its own falls to that
	 * method's default branch, so an unexpected index is treated as the default source and is not
	 * rejected.
	 */
	public final int sourceIndex;
	public final Server_Activity_CM activity;
	/**
	 * Copied into every MediaEntry this handler creates, so all entries from one handler share the
	 * same tag.
	 */
	public final String serverTag;

	/**
	 * The type argument is stored as sourceIndex.
	 */
	public HostResultHandler(Server_Activity_CM host, String tag, int type) {
		this.sourceIndex = type;
		this.activity = host;
		this.serverTag = tag;
	}

	@Override
	public final void onStart() {
		// Only logs, under a tag chosen by sourceIndex, and adds nothing to items. Case 8 also
		// sets progressAnimation to GONE; as with any Android view change, that branch must run on
		// the UI thread.
		switch (sourceIndex) {
			case 0:
				Log.d("ErrorAlbrq", "Failed to fetch video data");
				break;
			case 1:
				Log.d("ErrorGoodStream", "Failed to fetch video data");
				break;
			case 4:
				Log.d("ErrorBgwpHelper", "Failed to fetch video data");
				break;
			case 5:
				Log.d("ErrorVidRoba", "Failed to fetch video data");
				break;
			case 8:
				Log.e("EmTurboVidMp4", "❌ خطأ في جلب الرابط.");
				activity.progressAnimation.setVisibility(View.GONE);
				break;
			default:
				Log.d("Error", "Failed to fetch video data");
		}
	}

	@Override
	public final void onItems3(ArrayList videoUrls) {
		Server_Activity_CM host;

		// Each URL string becomes one entry. Cases 4 and 5 differ only in log tag and server
		// label. Elements are cast to String, so a non-string element throws ClassCastException at
		// that point, after the earlier elements were already added.
		switch (sourceIndex) {
			case 4:
				host = this.activity;
				for (int i = 0; i < videoUrls.size(); i++) {
					String videoUrl = (String) videoUrls.get(i);
					Log.d("processBgwp", videoUrl);
					host.items.add(new MediaEntry(videoUrl, "سيرفر : BW", host.episodeLabel, host.title, serverTag));
					// Called inside the loop rather than once after it, so a list of three URLs
					// triggers three calls.
					Server_Activity_CM.runOnUiTask(host);
				}
				break;
			case 5:
				host = this.activity;
				for (int i = 0; i < videoUrls.size(); i++) {
					String videoUrl = (String) videoUrls.get(i);
					Log.d("processVidroba", videoUrl);
					host.items.add(new MediaEntry(videoUrl, "سيرفر : VD", host.episodeLabel, host.title, serverTag));
					Server_Activity_CM.runOnUiTask(host);
				}
				break;
			// The default source logs every URL but adds only the first. For example, two URLs
			// give two log lines and one entry, and an empty list adds nothing and skips
			// runOnUiTask entirely.
			default:
				for (String videoUrl : (ArrayList<String>) videoUrls) {
					LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", videoUrl, "EmTurboVidMp4");
				}
				if (!videoUrls.isEmpty()) {
					String videoUrl = (String) videoUrls.get(0);  // ← هذا هو رابط الفيديو الذي تريده
					LogRequestDialogUtils.logDebug("✅ رابط الفيديو: ", videoUrl, "EmTurboVidvideoUrl");
					host = this.activity;
					host.items.add(new MediaEntry(videoUrl, "سيرفر :  BO", host.episodeLabel, host.title, serverTag));
					Server_Activity_CM.runOnUiTask(host);
				}
		}
	}

	@Override
	public final void onString(String url) {
		Server_Activity_CM host;


		// Adds exactly one entry for the single extracted url. Indexes 3 and 6 have their own
		// labels, and any other index uses the default label.
		switch (sourceIndex) {
			case 3:
				LogRequestDialogUtils.logDebug("Extracted File URL MIRVADEVAL: ", url, "processMirvad");
				host = this.activity;
				host.items.add(new MediaEntry(url, "سيرفر : RM", host.episodeLabel, host.title, serverTag));
				Server_Activity_CM.runOnUiTask(host);
				break;
			case 6:
				LogRequestDialogUtils.logDebug("Extracted File URL Okprime: ", url, "OkPrime");
				host = this.activity;
				host.items.add(new MediaEntry(url, "سيرفر : KP", host.episodeLabel, host.title, serverTag));
				Server_Activity_CM.runOnUiTask(host);
				break;
			default:
				LogRequestDialogUtils.logDebug("Extracted File URL Vidshar: ", url, "Vidshar Eval");
				host = this.activity;
				host.items.add(new MediaEntry(url, "سيرفر : VC", host.episodeLabel, host.title, serverTag));
				Server_Activity_CM.runOnUiTask(host);
		}
	}


	// ---------------------------------------------------------------------
	// 🚫 Errors
	// ---------------------------------------------------------------------
	@Override
	public final void onError3(String errorMessage) {
		// Only logs and never adds an entry or touches a view. Index 2 logs at debug level and
		// every other index at error level.
		switch (sourceIndex) {
			case 2:
				LogRequestDialogUtils.logDebug("Error: ", errorMessage, "SendNow");
				break;
			default:
				LogRequestDialogUtils.logError("Error: ", errorMessage, "FileLions");
		}
	}

	// ---------------------------
	// ✅ Success
	// ---------------------------
	@Override
	public final void onPairs(ArrayList videoUrls, ArrayList titles) {
		Server_Activity_CM host;

		// videoUrls and titles are parallel lists: element i of titles becomes the label for
		// element i of videoUrls.
		switch (sourceIndex) {
			// Case 0 and the default index titles directly, so titles must be at least as long as
			// videoUrls. A shorter list throws IndexOutOfBoundsException after the earlier pairs
			// were already added.
			case 0:
				for (int i = 0; i < videoUrls.size(); i++) {
					String videoUrl = (String) videoUrls.get(i);
					String quality = (String) titles.get(i);

					Log.d("processAlbrq", videoUrl);
					host = this.activity;
					host.items.add(new MediaEntry(videoUrl, quality, host.episodeLabel, host.title, serverTag));
					Server_Activity_CM.runOnUiTask(host);
				}
				break;
			case 1:
				for (int i = 0; i < videoUrls.size(); i++) {
					String videoUrl = (String) videoUrls.get(i);
					// Source 1 tolerates a shorter titles list. With three URLs and two titles,
					// the third entry gets this fixed fallback label.
					String quality = (i < titles.size()) ? (String) titles.get(i) : "سيرفر : GS";

					Log.d("processGoodStream", videoUrl);
					host = this.activity;
					host.items.add(new MediaEntry(videoUrl, quality, host.episodeLabel, host.title, serverTag));
					Server_Activity_CM.runOnUiTask(host);
				}
				break;
			default:
				for (int i = 0; i < videoUrls.size(); i++) {
					String videoUrl = (String) videoUrls.get(i);
					String quality = (String) titles.get(i);

					Log.d("processMp4upload", videoUrl);
					host = this.activity;
					host.items.add(new MediaEntry(videoUrl, quality, host.episodeLabel, host.title, serverTag));
					Server_Activity_CM.runOnUiTask(host);
				}
		}
	}

	@Override
	public final void onPair(String link, String key2) {
		// key2 is ignored and the label is fixed, whereas onPair2 uses key2 itself as the label.
		Log.d("processSend", link);
		Server_Activity_CM host = this.activity;
		host.items.add(new MediaEntry(link, "سيرفر :  SE", host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}

	@Override
	public final void onPair2(String link, String key2) {
		LogRequestDialogUtils.logDebug("Extracted Video Vidtube URL: ", link, "Server_Activity_PM");
		Server_Activity_CM host = this.activity;
		// key2 is passed through verbatim as the entry label.
		host.items.add(new MediaEntry(link, key2, host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}

	@Override
	public final void onText(String url) {
		// Adds one fixed-label entry whatever the sourceIndex.
		Log.d("FileLions", "سيرفر : FN - URL: ".concat(url));
		Server_Activity_CM host = this.activity;
		host.items.add(new MediaEntry(url, "سيرفر : FN", host.episodeLabel, host.title, serverTag));
		Server_Activity_CM.runOnUiTask(host);
	}

	@Override
	public final void onText3(String message) {
		// Error path that only logs.
		LogRequestDialogUtils.logError("Error: ", message, "Okru");
	}

	@Override
	public final void onItems(ArrayList linksWithQualities) {
		// Each element is a String array holding the link at index 0 and its quality label at
		// index 1. An array shorter than two throws ArrayIndexOutOfBoundsException.
		for (String[] pair : (ArrayList<String[]>) linksWithQualities) {
			String selectedLink = pair[0];
			String qualityLabel = pair[1];

			Log.d("Okru", "Link: " + selectedLink + " | Quality: " + qualityLabel);
			Server_Activity_CM host = this.activity;
			host.items.add(new MediaEntry(selectedLink, qualityLabel, host.episodeLabel, host.title, serverTag));
			Server_Activity_CM.runOnUiTask(host);
		}
	}


}
