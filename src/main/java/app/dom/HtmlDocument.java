package app.dom;

/** jsoup Document under this name (NET bridge: html.HtmlElement implements it). */
public interface HtmlDocument extends html.ElementApi {
}
