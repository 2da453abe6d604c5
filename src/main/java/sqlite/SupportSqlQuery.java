package sqlite;

/** An SQL query with its arguments bound by the statement it is run on. */
public interface SupportSqlQuery {
    String getSql();

    void bindTo(SupportStatement statement);
}
