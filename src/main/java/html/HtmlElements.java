/*
 * Keeps jsoup query results as a list of HtmlElement wrappers. Each query method first rebuilds a
 * jsoup Elements from the current contents through elements() and then delegates, so wrappers
 * added to or removed from this list change what the next query sees. first, last and eq guard the
 * index themselves, while every other index lookup comes down to ArrayList.get.
 */
package html;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Bridge to org.jsoup.select.Elements: a list of {@link HtmlElement} over the real elements,
 * answering through jsoup. It implements every elements name of the app.
 */
public class HtmlElements extends ArrayList<HtmlElement> implements ElementsApi /*NAMES*/, html.select.HtmlElements, htmlselect.HtmlElements, app.html.HtmlElements, app.html.select.HtmlElements, app.html.collections.HtmlElements, app.HtmlElements, dom.HtmlElements, nodes.HtmlElements, app.select.HtmlElements, select.HtmlElements, selection.HtmlElements, selector.HtmlElements {
    public HtmlElements() {
    }

    public HtmlElements(Elements elements) {
        // Sizes the list to the source, then gives each jsoup element its own new wrapper.
        super(elements.size());
        for (Element e : elements) {
            add(new HtmlElement(e));
        }
    }

    @Override
    public Elements elements() {
        Elements out = new Elements(size());
        for (HtmlElement e : this) {
            // An element wrapper contributes its real Element; a wrapper of another node
            // contributes a detached empty element, which adds nothing to text or matches.
            out.add(e.element());
        }
        return out;
    }

    @Override
    public HtmlElements select(String cssQuery) {
        return new HtmlElements(elements().select(cssQuery));
    }

    @Override
    public String text() {
        return elements().text();
    }

    @Override
    public String html() {
        return elements().html();
    }

    @Override
    public String outerHtml() {
        return elements().outerHtml();
    }

    @Override
    public String attr(String key) {
        return elements().attr(key);
    }

    @Override
    public boolean hasAttr(String key) {
        return elements().hasAttr(key);
    }

    @Override
    public List<String> eachAttr(String key) {
        return elements().eachAttr(key);
    }

    @Override
    public List<String> eachText() {
        return elements().eachText();
    }

    @Override
    public HtmlElement first() {
        // first and last return null on an empty list instead of throwing.
        return isEmpty() ? null : get(0);
    }

    @Override
    public HtmlElement last() {
        return isEmpty() ? null : get(size() - 1);
    }

    @Override
    public HtmlElements eq(int index) {
        HtmlElements out = new HtmlElements();
        // An index out of range gives an empty list rather than an exception: eq(5) on three items
        // returns an empty HtmlElements.
        if (index >= 0 && index < size()) {
            out.add(get(index));
        }
        return out;
    }

    @Override
    public HtmlElement at(int index) {
        // Unlike eq, these get aliases throw IndexOutOfBoundsException for an index out of range.
        return get(index);
    }

    @Override
    public HtmlElement elementAt(int index) {
        return get(index);
    }

    @Override
    public HtmlElement item(int index) {
        return get(index);
    }

    @Override
    public HtmlElements remove() {
        // Each node is detached from its document, but the wrappers stay in this list, which is
        // returned as it is.
        for (HtmlElement e : this) {
            e.node.remove();
        }
        return this;
    }

    @Override
    public HtmlElement getAt(int index) {
        return get(index);
    }

    @Override
    public HtmlElement itemAt(int index) {
        return get(index);
    }

    @Override
    public HtmlElement getElement(int index) {
        return get(index);
    }

    @Override
    public String toString() {
        return outerHtml();
    }
}
