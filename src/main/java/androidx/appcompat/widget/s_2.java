package androidx.appcompat.widget;

/**
 * The holder that the SM episode-info fetch callbacks carry (R8 placed it here): G is the
 * episode screen they update.
 */
public class s_2 {
    public final Object G;

    public s_2(Object episodeScreen) {
        this.G = episodeScreen;
    }
}
