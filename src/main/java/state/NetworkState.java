/*
 * Holds four flags of the active network as an immutable value. equals and hashCode both compare
 * every flag, so two snapshots with the same flags can stand in for each other as map keys or set
 * members.
 */
package state;

/** A snapshot of the active network. */
public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState o = (NetworkState) other;
        return isConnected == o.isConnected && isValidated == o.isValidated && isMetered == o.isMetered
                && isNotRoaming == o.isNotRoaming;
    }

    @Override
    public int hashCode() {
        // Packs the flags into bits 3 to 0, giving 0 to 15 with one value per combination; e.g.
        // connected and metered only is 8 | 2 = 10.
        return (isConnected ? 8 : 0) | (isValidated ? 4 : 0) | (isMetered ? 2 : 0) | (isNotRoaming ? 1 : 0);
    }

    @Override
    public String toString() {
        return "[ Connected=" + isConnected + " Validated=" + isValidated + " Metered=" + isMetered
                + " NotRoaming=" + isNotRoaming + " ]";
    }
}
