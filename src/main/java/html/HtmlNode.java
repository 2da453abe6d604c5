package html;

/** jsoup node under this name; the object behind it is html.HtmlElement. */
public interface HtmlNode extends html.ElementApi {
}
