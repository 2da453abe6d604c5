package hi;

/**
 * jsoup's Element under its short name: I selects, J selects the first match, h is the text
 * (see html.ElementApi).
 */
public interface k_2 extends p_2 {
    /** The element's tag; the element types that carry one hide this default. */
    ii.d0_2 D = new ii.d0_2();

    /** Appends a text node's normalised text to sb (Element.appendNormalisedText). */
    static void z(StringBuilder sb, r_2 textNode) {
        sb.append(textNode.text());
    }

    default ji.e_2 I(String cssQuery) {
        return (ji.e_2) select(cssQuery);
    }

    default k_2 J(String cssQuery) {
        return (k_2) selectFirst(cssQuery);
    }

    default String h() {
        return text();
    }

    /** The element's own text (jsoup ownText). */
    default String L() {
        return ownText();
    }
}
