// Stand-in for the ExoPlayer 2 class whose static state CallbackDispatcher 21 reads before it reports a timeout.
package media;

public final class PlayerImpl {
    public static int sharedState;

    private PlayerImpl() {
    }
}
