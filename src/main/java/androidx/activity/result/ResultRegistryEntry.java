package androidx.activity.result;

/** The registry's entry for a key: its callback and its contract. */
public final class ResultRegistryEntry {
    public final ResultRegistryCallback callback;
    public final Object contract;

    public ResultRegistryEntry(ResultRegistryCallback callback, Object contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
