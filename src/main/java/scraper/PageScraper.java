package scraper;

import android.app.Activity;

import app.callback.GroupListener;
import app.callback.PairLoadListener;
import app.callback.PairsCallback;
import app.callback.PairsNotifier;
import app.callback.SuccessErrorListener;
import app.callback.GroupLoadListener;
import app.callback.DonePairCallback;

/**
 * Server_Activity_SA's name for the host-page fetcher modules.SourceFetcher (the same object
 * Server_Activity_SO builds as new SourceFetcher(kind)). The kind and each call go straight to it:
 * the SA screen names the calls after what it extracts, SourceFetcher after how it fetches.
 */
public final class PageScraper {
    public final modules.SourceFetcher fetcher;

    public PageScraper(int kind) {
        this.fetcher = new modules.SourceFetcher(kind);
    }

    /** Kind 10: the page's player source, reported to a GroupListener. */
    public void extractPage(String url, GroupListener listener) {
        fetcher.fetchPage(url, listener);
    }

    /** Kind 13: the embed page fetched with itself as Referer (nothing happens for a null url). */
    public void extractEmbed(String url, PairLoadListener listener) {
        fetcher.fetchWithRefererIfPresent(url, listener);
    }

    /** Kind 14: the plain page. */
    public void extractFile(String url, SuccessErrorListener listener) {
        fetcher.fetchPlain(url, listener);
    }

    /** Kind 16: the page fetched with a browser agent, following redirects, with pageUrl as Referer. */
    public void extractWithReferer(String url, String pageUrl, PairsNotifier listener) {
        fetcher.fetchWithAgentAndRedirect(url, pageUrl, listener);
    }

    /** Kind 17: the page loaded in the activity's context. */
    public void extractInActivity(Activity activity, String url, DonePairCallback listener) {
        fetcher.requestWithActivity(activity, url, listener);
    }

    /** Kind 18: the page fetched with a browser agent. */
    public void extractVideo(String url, GroupLoadListener listener) {
        fetcher.fetchWithUserAgent(url, listener);
    }

    /** Kind 22: the page, only when url is present. */
    public void extractStream(String url, PairsCallback listener) {
        fetcher.fetchWhenUrlPresent(url, listener);
    }
}
