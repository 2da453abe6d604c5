package ji;

/** jsoup's Elements under its short name: d is the element at an index (see html.ElementsApi). */
public interface e_2 extends html.ElementsApi {
    default hi.k_2 d(int index) {
        return (hi.k_2) at(index);
    }
}
