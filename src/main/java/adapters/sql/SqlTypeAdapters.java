/*
 * Probes once, during class initialization, whether java.sql.Date can be loaded. The SQL date,
 * time and timestamp factories are published only if it can; otherwise all five factory fields are
 * null, so callers check SUPPORTED or null before using any of them.
 */
package adapters.sql;

import java.sql.Date;
import java.sql.Timestamp;

import type.factories.EnumTypeFactory;

public abstract class SqlTypeAdapters {
    public static final boolean SUPPORTED;
    public static final EnumTypeFactory TIMESTAMP_ADAPTER_FACTORY;
    public static SqlAdapterFactory SQL_DATE_FACTORY;
    public static SqlAdapterFactory SQL_TIMESTAMP_FACTORY;
    public static EnumTypeFactory DATE_ADAPTER_FACTORY;
    public static EnumTypeFactory TIME_ADAPTER_FACTORY;

    static {
        boolean sqlTypesSupported;
        EnumTypeFactory timestampFactory;
        try {
            // A missing class is caught here and clears the flag, so class initialization itself
            // does not fail.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException classNotFoundException) {
            sqlTypesSupported = false;
        }
        SUPPORTED = sqlTypesSupported;
        if (sqlTypesSupported) {
            SQL_DATE_FACTORY = new SqlAdapterFactory(0, Date.class);
            SQL_TIMESTAMP_FACTORY = new SqlAdapterFactory(1, Timestamp.class);
            DATE_ADAPTER_FACTORY = SqlDateAdapter.FACTORY;
            TIME_ADAPTER_FACTORY = SqlTimeAdapter.FACTORY;
            timestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            SQL_DATE_FACTORY = null;
            SQL_TIMESTAMP_FACTORY = null;
            DATE_ADAPTER_FACTORY = null;
            TIME_ADAPTER_FACTORY = null;
            timestampFactory = null;
        }
        // The value passes through a local because a static final field must be assigned exactly
        // once on every path of the initializer.
        TIMESTAMP_ADAPTER_FACTORY = timestampFactory;
    }
}
