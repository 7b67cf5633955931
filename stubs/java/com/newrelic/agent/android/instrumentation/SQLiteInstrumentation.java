// Stand-in for the New Relic Android agent (com.newrelic.agent.android:android-agent, not served by
// Maven Central): the agent's wrapper around SQLiteDatabase; it just runs the statement.
package com.newrelic.agent.android.instrumentation;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/** SQLite calls, routed through the (absent) agent. */
public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {
    }

    public static void execSQL(SQLiteDatabase database, String sql) throws SQLException {
        database.execSQL(sql);
    }
}
