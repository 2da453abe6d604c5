/*
 * Function form of the listener notification. invoke runs notifyListeners at once on the caller's
 * thread and returns UnitValue.instance. Index 0 calls onConnected on every listener, and any
 * other index only calls getClass on each. Unlike ListenerNotifier, nothing is posted to a
 * handler.
 */
package app.player3;

import java.util.ArrayList;

import app.core.types.UnitValue;

import functions.NoArgFunction;

import lambdas.ArityLambda;

import validation.ConnectivityListener;

public final class NotifyListenersTask extends ArityLambda implements NoArgFunction {
    public final int index;
    public final PlayerManager manager;

    public NotifyListenersTask(PlayerManager manager, int index) {
        super(0);
        this.index = index;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // Both branches return the same value; the index only matters inside notifyListeners.
        UnitValue unit = UnitValue.instance;
        switch (index) {
            case 0:
                notifyListeners();
                return unit;
            default:
                notifyListeners();
                return unit;
        }
    }

    /**
     * Iterates the shared list directly. Changing it from inside onConnected throws
     * ConcurrentModificationException.
     */
    public final void notifyListeners() {
        switch (index) {
            case 0:
                for (ConnectivityListener listener : (ArrayList<ConnectivityListener>) manager.listeners) {
                    listener.onConnected();
                }
                return;
            default:
                for (ConnectivityListener listener : (ArrayList<ConnectivityListener>) manager.listeners) {
                    listener.getClass();
                }
        }
    }
}
