package select;

/** The jsoup elements list under this name (see html.HtmlElements, which implements it). */
public interface HtmlElements extends html.ElementsApi {
}
