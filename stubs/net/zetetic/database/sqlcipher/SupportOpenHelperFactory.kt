/*
 * Stand-in for SQLCipher's Room open-helper factory (net.zetetic:sqlcipher-android), whose native
 * engine can't load on this host: Room's databases open through the platform's SQLite, keyed as
 * SQLiteDatabase (this folder) keeps keys.
 */
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportOpenHelperFactory(private val password: ByteArray) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        configuration.name?.let { SQLiteDatabase.checkKey(configuration.context.getDatabasePath(it), String(password)) }
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }
}
