package clipitems;

// Stand-in: a row of clips.ClipAdapter (SearchFilter kind 4, selected by no call in the app).
public final class ClipItem {
    public String title;
}
