package app.dom;

/** jsoup Document under this name: the same as app.html.HtmlDocument (NET bridge). */
public interface HtmlDocument extends app.html.HtmlDocument {
}
