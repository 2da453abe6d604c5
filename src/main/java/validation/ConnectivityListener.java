package validation;

/** Told when the network comes back. */
public interface ConnectivityListener {
    void onConnected();
}
