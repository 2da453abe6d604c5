package nodes;

/** A parsed page under the name the PM home callbacks use: the jsoup bridge's element type (see html.ElementApi). */
public interface HtmlDocument extends html.ElementApi {
}
