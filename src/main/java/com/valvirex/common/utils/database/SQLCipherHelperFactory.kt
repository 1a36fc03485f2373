/*
 * Adapts SQLCipher's open-helper factory to Room's SupportSQLiteOpenHelper.Factory, so a Room
 * builder opens the database keyed with the given passphrase bytes.
 */
package com.valvirex.common.utils.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * This class is used to create a SQLCipher instance for the Room database.
 *
 * @param passphrase The passphrase used to encrypt the database.
 */
class SQLCipherHelperFactory(passphrase: ByteArray) : SupportSQLiteOpenHelper.Factory {

    /**
     * Built once per instance, so every helper it creates uses the same passphrase.
     */
    private val factory: SupportOpenHelperFactory = SupportOpenHelperFactory(passphrase)

    /**
     * Delegates unchanged, passing Room's configuration straight through.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return factory.create(configuration)
    }
}
