/*
 * Wraps one jsoup Node and answers the element API by delegating to jsoup, so callers get one
 * object type whatever node a parse or query returned. Element-only calls go through element(),
 * which returns the node itself when it is an Element and otherwise a fresh detached Element, so
 * those calls on a text node give empty results instead of failing. Page-level calls (body, head,
 * title) go through document(). Equality and hashing follow the wrapped node's identity.
 */
package html;

import java.io.IOException;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

/**
 * Bridge to jsoup's Document/Element/Node: wraps the real node and answers through jsoup. It
 * implements every element/node/document name of the app, so a parse result fits whichever
 * name a caller holds it by.
 */
public class HtmlElement implements ElementApi /*NAMES*/, html.HtmlNode, html.node.HtmlElement, html.nodes.HtmlElement, html.dom.HtmlElement, htmlnodes.HtmlElement, app.html.HtmlElement, app.html.HtmlNode, app.html.HtmlDocument, app.dom.HtmlDocument, app.dom.HtmlElement, app.markup.HtmlElement, dom.HtmlElement, nodes.HtmlDocument, nodes.HtmlElement {
    public final Node node;

    public HtmlElement(Node node) {
        this.node = node;
    }

    public static HtmlElement wrap(Node node) {
        // Null maps to null, so a missing jsoup result, such as selectFirst with no match or the
        // parent of a root, reaches the caller as null rather than as a wrapper around null.
        return node == null ? null : new HtmlElement(node);
    }

    /** Appends a text node's normalised text to sb (jsoup's Element.appendNormalisedText, which jsoup keeps private). */
    public static void appendNormalisedText(StringBuilder sb, TextNode textNode) {
        // No check is made whether sb already ends in a space, so callers that must avoid doubled
        // spaces test lastCharIsWhitespace first.
        sb.append(textNode.text());
    }

    /** Whether sb ends in a space (jsoup's TextNode.lastCharIsWhitespace, which jsoup keeps package-private). */
    public static boolean lastCharIsWhitespace(StringBuilder sb) {
        // Only a plain space counts and an empty builder answers false: "ab " gives true, "ab\n"
        // gives false.
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }

    @Override
    public Node node() {
        return node;
    }

    /** The node as an Element; a text node answers through its parent's empty stand-in. */
    public Element element() {
        if (node instanceof Element) {
            return (Element) node;
        }
        // For a TextNode, whose nodeName is "#text", this builds a new Element tagged "##text"
        // with no children or attributes; it is created on every call and is not in the document,
        // so select and children come back empty and nothing done to it reaches the page.
        return new Element("#" + node.nodeName());
    }

    @Override
    public HtmlElements select(String cssQuery) {
        return new HtmlElements(element().select(cssQuery));
    }

    @Override
    public HtmlElement selectFirst(String cssQuery) {
        return wrap(element().selectFirst(cssQuery));
    }

    @Override
    public String text() {
        // A text node is answered directly because element() would give an empty element and lose
        // the text.
        if (node instanceof TextNode) {
            return ((TextNode) node).text();
        }
        return element().text();
    }

    @Override
    public String ownText() {
        return element().ownText();
    }

    @Override
    public String html() {
        return element().html();
    }

    @Override
    public String outerHtml() {
        return node.outerHtml();
    }

    @Override
    public String data() {
        return element().data();
    }

    @Override
    public String val() {
        return element().val();
    }

    @Override
    public String attr(String key) {
        // Attributes exist on every Node, so the attribute calls use node directly instead of
        // element().
        return node.attr(key);
    }

    @Override
    public String getAttribute(String key) {
        return node.attr(key);
    }

    @Override
    public String attrValue(String key) {
        return node.attr(key);
    }

    @Override
    public String getText() {
        return text();
    }

    @Override
    public boolean hasAttr(String key) {
        return node.hasAttr(key);
    }

    @Override
    public String absUrl(String key) {
        return node.absUrl(key);
    }

    @Override
    public String id() {
        return element().id();
    }

    @Override
    public String className() {
        return element().className();
    }

    @Override
    public boolean hasClass(String className) {
        return element().hasClass(className);
    }

    @Override
    public String nodeName() {
        return node.nodeName();
    }

    @Override
    public String tagName() {
        return element().tagName();
    }

    @Override
    public HtmlElements children() {
        return new HtmlElements(element().children());
    }

    @Override
    public HtmlElements selectChildren(String cssQuery) {
        // Only direct children are tested with Element.is, unlike select, which searches all
        // descendants; matches keep document order.
        org.jsoup.select.Elements out = new org.jsoup.select.Elements();
        for (Element child : element().children()) {
            if (child.is(cssQuery)) {
                out.add(child);
            }
        }
        return new HtmlElements(out);
    }

    @Override
    public HtmlElement child(int index) {
        // jsoup throws IndexOutOfBoundsException for an index out of range; for a non-element node
        // every index is out of range, since its element has no children.
        return wrap(element().child(index));
    }

    @Override
    public HtmlElement parent() {
        // Uses node rather than element(), so a text node reports its real parent.
        return wrap(node.parent());
    }

    @Override
    public HtmlElement nextElementSibling() {
        return wrap(element().nextElementSibling());
    }

    @Override
    public HtmlElement previousElementSibling() {
        return wrap(element().previousElementSibling());
    }

    @Override
    public HtmlElement getElementById(String id) {
        return wrap(element().getElementById(id));
    }

    @Override
    public HtmlElements getElementsByTag(String tagName) {
        return new HtmlElements(element().getElementsByTag(tagName));
    }

    @Override
    public HtmlElements getElementsByClass(String className) {
        return new HtmlElements(element().getElementsByClass(className));
    }

    @Override
    public HtmlElements getElementsByAttribute(String key) {
        return new HtmlElements(element().getElementsByAttribute(key));
    }

    private Document document() {
        Document doc = node.ownerDocument();
        // A node detached from any document has no owner; a new empty Document on the node's base
        // URI answers instead, so the page calls never work on a null document.
        return doc != null ? doc : new Document(node.baseUri());
    }

    @Override
    public HtmlElement body() {
        return wrap(document().body());
    }

    @Override
    public HtmlElement head() {
        return wrap(document().head());
    }

    @Override
    public String title() {
        return document().title();
    }

    @Override
    public String baseUri() {
        return node.baseUri();
    }

    /**
     * Writes the node's opening part, as jsoup's outer-HTML visitor does on entering a node:
     * the start tag of an element, the whole of any other node.
     */
    @Override
    public void appendStart(Appendable accum, int depth, HtmlOutputOptions out) throws IOException {
        if (node instanceof Element) {
            Element e = (Element) node;
            accum.append('<').append(e.tagName());
            // Each attribute jsoup writes here starts with its own space, so the text goes
            // straight after the tag name, as in <a href="x">.
            String attrs = e.attributes().html();
            accum.append(attrs);
            // This test must match the one in appendEnd: a childless self-closing tag such as br
            // is written "<br />" here and gets no end tag there, so each opened tag is closed
            // exactly once.
            if (e.childNodeSize() == 0 && e.tag().isSelfClosing()) {
                accum.append(" />");
            } else {
                accum.append('>');
            }
        } else {
            // Any other node is written whole here, and appendEnd writes nothing for it.
            accum.append(node.outerHtml());
        }
    }

    /** Writes an element's end tag, as jsoup's outer-HTML visitor does on leaving it. */
    @Override
    public void appendEnd(Appendable accum, int depth, HtmlOutputOptions out) throws IOException {
        if (node instanceof Element) {
            Element e = (Element) node;
            if (!(e.childNodeSize() == 0 && e.tag().isSelfClosing())) {
                accum.append("</").append(e.tagName()).append('>');
            }
        }
    }

    @Override
    public String toString() {
        return node.outerHtml();
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by identity of the wrapped node, not content: two wrappers of one node are
        // equal, two identical-looking elements elsewhere are not; hashCode uses identityHashCode
        // to agree with this.
        return o instanceof HtmlElement && ((HtmlElement) o).node == node;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(node);
    }
}
