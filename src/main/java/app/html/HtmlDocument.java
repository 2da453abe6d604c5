package app.html;

/** jsoup node under this name; the object behind it is html.HtmlElement. */
public interface HtmlDocument extends html.ElementApi {
}
