package adapters.sql;

/** Stand-in (library internal with no app caller): makes the adapter of one java.sql type; kind tells which. */
public final class SqlAdapterFactory {
    public final int kind;
    public final Class type;

    public SqlAdapterFactory(int kind, Class type) {
        this.kind = kind;
        this.type = type;
    }
}
