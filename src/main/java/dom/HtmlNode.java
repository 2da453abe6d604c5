package dom;

/** jsoup Element under this name (bridge): html.HtmlElement implements it. */
public interface HtmlNode extends html.ElementApi {
}
