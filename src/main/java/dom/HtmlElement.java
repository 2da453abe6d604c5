package dom;

/** jsoup Element under this package's name (NET bridge: the object is html.HtmlElement). */
public interface HtmlElement extends html.ElementApi {
}
