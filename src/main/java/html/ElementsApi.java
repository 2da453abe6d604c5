package html;

import java.util.List;

/**
 * The members callers use on org.jsoup.select.Elements, under every name the app gives it: each
 * such name is an interface extending this one, and the one object behind them all is
 * {@link HtmlElements} (a list of {@link HtmlElement}).
 */
public interface ElementsApi extends List<HtmlElement>, java.io.Serializable {
    org.jsoup.select.Elements elements();

    HtmlElements select(String cssQuery);

    String text();

    String html();

    String outerHtml();

    String attr(String key);

    boolean hasAttr(String key);

    List<String> eachAttr(String key);

    List<String> eachText();

    HtmlElement first();

    HtmlElement last();

    HtmlElements eq(int index);

    /** get(index) under the names callers use. */
    HtmlElement at(int index);

    HtmlElement elementAt(int index);

    HtmlElement item(int index);

    /** Elements.remove(): takes every element of the list out of its document. */
    HtmlElements remove();

    HtmlElement getAt(int index);

    HtmlElement itemAt(int index);

    HtmlElement getElement(int index);
}
