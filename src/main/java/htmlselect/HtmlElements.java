package htmlselect;

/** jsoup Elements under this name; the object behind it is html.HtmlElements. */
public interface HtmlElements extends html.ElementsApi {
}
