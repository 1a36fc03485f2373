/*
 * Abstract migration step that carries its start and end database versions.
 */
package db.migration

import androidx.sqlite.db.SupportSQLiteDatabase as Database

public abstract class VersionedMigration(
    @JvmField public val startVersion: Int,
    @JvmField public val endVersion: Int,
) {
    public abstract fun migrate(db: Database)
}
