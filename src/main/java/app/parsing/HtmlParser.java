package app.parsing;

/** Bridge: jsoup's parser under the name app.player.StreamSourceCallback uses (see html.HtmlParser). */
public class HtmlParser extends html.HtmlParser {
}
