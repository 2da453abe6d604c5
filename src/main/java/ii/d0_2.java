package ii;

/** jsoup's Tag under its short name: C tells whether it formats as a block, B is its name. */
public class d0_2 {
    public boolean C;
    public String B;
}
