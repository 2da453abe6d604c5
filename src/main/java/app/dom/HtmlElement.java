package app.dom;

/** jsoup's Element under the name VideoLinkCallback and its neighbours use (see html.ElementApi). */
public interface HtmlElement extends html.ElementApi {
}
