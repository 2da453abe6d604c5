package model;

/** One entry of a season/server spinner: the label shown ("الموسم 1"). */
public class SeasonItem {
    public final String name;

    public SeasonItem(String name) {
        this.name = name;
    }
}
