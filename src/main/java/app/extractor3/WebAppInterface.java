/*
 * Page JavaScript calls showHTML on a WebView background thread, not the main thread, so the work
 * is wrapped in ActionRunnable kind 14 and posted through runOnUiThread of activity, the second
 * constructor argument, not serverActivity.
 */
package app.extractor3;

import android.webkit.JavascriptInterface;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import app.browse2.ActionRunnable;

/**
 * واجهة JavaScript تستقبل نص HTML من الصفحة وتمرره للمعالجة على خيط الواجهة.
 */
public final class WebAppInterface {
	public final Server_Activity_SV activity;
	public final Server_Activity_SV serverActivity;

	public WebAppInterface(Server_Activity_SV  serverLinks,Server_Activity_SV  activity) {
        this.serverActivity = serverLinks;
        this.activity = activity;
	}
    @JavascriptInterface
    public void showHTML(String html) {
		ActionRunnable action = new ActionRunnable(this, html,14);
		activity.runOnUiThread(action);

  }
}
