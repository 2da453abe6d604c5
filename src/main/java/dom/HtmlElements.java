package dom;

/** jsoup Elements under this package's name (NET bridge: the object is html.HtmlElements). */
public interface HtmlElements extends html.ElementsApi {
}
