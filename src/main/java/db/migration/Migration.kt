package db.migration

import androidx.sqlite.db.SupportSQLiteDatabase as Database

/**
 * Custom migration step run against the database.
 */
public interface Migration {
    /**
     * Runs extra work on [db]; does nothing by default.
     */
    public fun migrate(db: Database) {
    }
}
