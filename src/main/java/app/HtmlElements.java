package app;

/** A jsoup selection under the name the PM server list parser uses (see html.ElementsApi). */
public interface HtmlElements extends html.ElementsApi {
}
