/*
 * Begins with two file-private string constants used only within this file.
 */
package com.valvirex.common.utils.database

import android.content.Context
import net.zetetic.database.sqlcipher.SQLiteDatabase
import java.io.File

private const val EMPTY_STRING = ""
private const val SQL_CIPHER = "sqlcipher"

/**
 * Tells whether a named database file is missing, plain or encrypted, and encrypts a plain one
 * in place with SQLCipher's export.
 */
object SQLCipherUtils {

    enum class State { DoesNotExist, Unencrypted, Encrypted }

    fun getDatabaseState(context: Context, databaseName: String): State {
        val databaseFile = context.getDatabasePath(databaseName)
        if (!databaseFile.exists()) return State.DoesNotExist
        // A plain file opens with the empty key; an encrypted one fails to read.
        return try {
            SQLiteDatabase.openDatabase(
                databaseFile.absolutePath, EMPTY_STRING, null, SQLiteDatabase.OPEN_READONLY, null, null
            ).use { it.version }
            State.Unencrypted
        } catch (e: Exception) {
            State.Encrypted
        }
    }

    fun migrateToEncryptedDatabase(context: Context, databaseName: String, passphrase: String) {
        val databaseFile = context.getDatabasePath(databaseName)
        val encryptedFile = File.createTempFile(SQL_CIPHER, EMPTY_STRING, databaseFile.parentFile)
        val database = SQLiteDatabase.openDatabase(
            databaseFile.absolutePath, EMPTY_STRING, null, SQLiteDatabase.OPEN_READWRITE, null, null
        )
        database.use {
            val version = it.version
            val attach = it.compileStatement("ATTACH DATABASE ? AS encrypted KEY ?")
            attach.bindString(1, encryptedFile.absolutePath)
            attach.bindString(2, passphrase)
            attach.execute()
            attach.close()
            it.rawExecSQL("SELECT sqlcipher_export('encrypted')")
            it.rawExecSQL("DETACH DATABASE encrypted")
            // The export leaves the schema version behind; the encrypted copy takes it over.
            SQLiteDatabase.openDatabase(
                encryptedFile.absolutePath, passphrase, null, SQLiteDatabase.OPEN_READWRITE, null, null
            ).use { encrypted -> encrypted.version = version }
        }
        if (!databaseFile.delete() || !encryptedFile.renameTo(databaseFile)) {
            throw DatabaseEncryptionException("Could not replace $databaseName with its encrypted copy")
        }
    }
}
