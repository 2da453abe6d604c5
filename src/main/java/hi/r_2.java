package hi;

/** jsoup's TextNode under its short name; C(sb) tells whether sb ends in a space. */
public interface r_2 extends p_2 {
    static boolean C(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}
