package connectivity;

/** Told the new connectivity state whenever it changes. */
public interface ConnectivityListener {
    void onConnectivityChanged(int state);
}
