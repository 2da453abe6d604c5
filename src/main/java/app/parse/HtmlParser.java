package app.parse;

import app.callback.FinishListener;
import app.player.ServerCallback;

/** Bridge: jsoup's parser under the name app.player.LinkResolveCallback uses (see html.HtmlParser). */
public class HtmlParser extends html.HtmlParser {

    /** ServerCallback is both listener kinds; here it is the Mediafire reader's (onSuccess / onError3). */
    public static void parse(String pageUrl, ServerCallback callback) {
        html.HtmlParser.parse(pageUrl, (FinishListener) callback);
    }
}
