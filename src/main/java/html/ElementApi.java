package html;

import java.io.IOException;

/**
 * The members callers use on a jsoup node (Document, Element, Node), under every name the app
 * gives it (html.HtmlNode, app.html.HtmlElement, dom.HtmlElement, ...): each such name is an
 * interface extending this one, and the one object behind them all is {@link HtmlElement}.
 */
public interface ElementApi {
    org.jsoup.nodes.Node node();

    HtmlElements select(String cssQuery);

    HtmlElement selectFirst(String cssQuery);

    String text();

    String ownText();

    String html();

    String outerHtml();

    String data();

    String val();

    String attr(String key);

    /** attr(key) under the DOM name. */
    String getAttribute(String key);

    String attrValue(String key);

    /** text() under another name. */
    String getText();

    boolean hasAttr(String key);

    String absUrl(String key);

    String id();

    String className();

    boolean hasClass(String className);

    String nodeName();

    String tagName();

    HtmlElements children();

    /** The children that match the query. */
    HtmlElements selectChildren(String cssQuery);

    HtmlElement child(int index);

    HtmlElement parent();

    HtmlElement nextElementSibling();

    HtmlElement previousElementSibling();

    HtmlElement getElementById(String id);

    HtmlElements getElementsByTag(String tagName);

    HtmlElements getElementsByClass(String className);

    HtmlElements getElementsByAttribute(String key);

    HtmlElement body();

    HtmlElement head();

    String title();

    String baseUri();

    void appendStart(Appendable accum, int depth, HtmlOutputOptions out) throws IOException;

    void appendEnd(Appendable accum, int depth, HtmlOutputOptions out) throws IOException;
}
