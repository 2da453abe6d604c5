/*
 * Runnable that walks PlayerManager.listeners once per run. Index 0 calls onConnected on each
 * listener. Any other index only calls getClass on each, which throws NullPointerException on a
 * null entry.
 */
package app.player3;

import java.util.ArrayList;

import validation.ConnectivityListener;
import checks.Preconditions2;

public final class ListenerNotifier implements Runnable {
    public final int index;
    public final PlayerManager manager;

    public ListenerNotifier(PlayerManager manager, int index) {
        this.index = index;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                Preconditions2.requireParam(manager, "this$0");
                // The list is iterated directly. A listener that adds or removes listeners during
                // onConnected causes ConcurrentModificationException.
                for (ConnectivityListener listener : (ArrayList<ConnectivityListener>) manager.listeners) {
                    listener.onConnected();
                }
                return;
            default:
                Preconditions2.requireParam(manager, "this$0");
                for (ConnectivityListener listener : (ArrayList<ConnectivityListener>) manager.listeners) {
                    listener.getClass();
                }
        }
    }
}
