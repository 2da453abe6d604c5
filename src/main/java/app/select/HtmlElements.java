package app.select;

/** jsoup's Elements under the name EmbedPageCallback and its neighbours use (see html.ElementsApi). */
public interface HtmlElements extends html.ElementsApi {
}
