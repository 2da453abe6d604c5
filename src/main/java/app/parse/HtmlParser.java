package app.parse;

/** Bridge: jsoup's parser under the name app.player.LinkResolveCallback uses (see html.HtmlParser). */
public class HtmlParser extends html.HtmlParser {
}
