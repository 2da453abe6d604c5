package nodes;

/** jsoup's Element under this name (bridge): html.HtmlElement implements it. */
public interface HtmlElement extends html.ElementApi {
}
