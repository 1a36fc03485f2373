/*
 * Stand-in for the New Relic Android agent, which the registry doesn't serve: SQL statements, run on the
 * database as given.
 */
package com.newrelic.agent.android.instrumentation;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteInstrumentation {

    private SQLiteInstrumentation() {
    }

    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
