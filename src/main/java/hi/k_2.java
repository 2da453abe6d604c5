package hi;

/**
 * jsoup's Element under its short name: I selects, J selects the first match, h is the text
 * (see html.ElementApi).
 */
public interface k_2 extends p_2 {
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
