package selector;

/** jsoup Elements under this name (NET bridge: html.HtmlElements implements it). */
public interface HtmlElements extends html.ElementsApi {
}
