package nodes;

/** jsoup Elements under this name (bridge): html.HtmlElements implements it. */
public interface HtmlElements extends html.ElementsApi {
}
