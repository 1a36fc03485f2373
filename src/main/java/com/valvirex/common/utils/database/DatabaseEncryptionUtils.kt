/*
 * Links the keystore-protected passphrase to SQLCipher by converting an unencrypted Room database
 * with it and by building the open-helper factory that opens the database with the same
 * passphrase.
 */
package com.valvirex.common.utils.database

import android.content.Context

object DatabaseEncryptionUtils {

    private fun getPassphrase(context: Context) = EncryptedDatabaseHelper.getPassphrase(context)

    fun checkAndEncryptRoomDatabase(context: Context, appDatabaseName: String) {
        try {
            val state = SQLCipherUtils.getDatabaseState(context, appDatabaseName)
            if (state == SQLCipherUtils.State.Unencrypted) {
                SQLCipherUtils.migrateToEncryptedDatabase(context, appDatabaseName, getPassphrase(context))
            }
        } catch (e: Exception) {
            throw DatabaseEncryptionException("Failed to check and encrypt the database: ${e.message}", e)
        }
    }

    fun getRoomDBEncryptionFactory(context: Context): SQLCipherHelperFactory {
        // Uses the same passphrase string as the migration, here as its bytes.
        val passphrase = getPassphrase(context).toByteArray()
        return SQLCipherHelperFactory(passphrase)
    }
}
