package ji;

/** jsoup's Elements under its short name: d is the element at an index (see html.ElementsApi). */
public interface e_2 extends html.ElementsApi {
    /** Selects within the matched elements (jsoup Elements.select). */
    default e_2 g(String cssQuery) {
        return (e_2) select(cssQuery);
    }

    default hi.k_2 d(int index) {
        return (hi.k_2) at(index);
    }
}
