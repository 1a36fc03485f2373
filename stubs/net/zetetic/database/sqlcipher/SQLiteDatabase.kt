/*
 * Stand-in for SQLCipher's database class (net.zetetic:sqlcipher-android). The served library's
 * native engine is built for Android devices only and can't load on this host, so databases open
 * through the platform's SQLite, unencrypted. The key a file was first opened with is kept beside
 * it, so a file opened with another key fails as an encrypted file would.
 */
package net.zetetic.database.sqlcipher

import android.database.sqlite.SQLiteDatabase.CursorFactory
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteStatement
import java.io.Closeable
import java.io.File

class SQLiteDatabase private constructor(private val database: android.database.sqlite.SQLiteDatabase) : Closeable {

    var version: Int
        get() = database.version
        set(value) {
            database.version = value
        }

    fun compileStatement(sql: String): SQLiteStatement = database.compileStatement(sql)

    fun rawExecSQL(sql: String) = database.rawQuery(sql, null).use { it.moveToFirst() }

    override fun close() = database.close()

    companion object {
        const val OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE
        const val OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY

        @JvmStatic
        fun openDatabase(
            path: String, password: String, factory: CursorFactory?, flags: Int, errorHandler: Any?, hook: Any?
        ): SQLiteDatabase {
            checkKey(File(path), password)
            return SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags))
        }

        internal fun checkKey(file: File, password: String) {
            val keyFile = File(file.path + "-key")
            when {
                keyFile.exists() -> if (keyFile.readText() != password) throw SQLiteException("file is not a database")
                file.exists() -> if (password.isNotEmpty()) throw SQLiteException("file is not a database")
                password.isNotEmpty() -> keyFile.writeText(password)
            }
        }
    }
}
