/*
 * Keeps one process-wide Room database of CardEntity rows, reached through CardDao; getDatabase
 * builds it lazily under double-checked locking.
 */
package com.valvirex.wallet.barclays.framework.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.CardDao
import migration.Migrations

@Database(entities = [CardEntity::class], version = 2, exportSchema = false)
abstract class BarclaysDatabase : RoomDatabase() {
    abstract fun getBarclaysDao(): CardDao

    companion object {
        @Volatile
        private var instance: BarclaysDatabase? = null

        fun getDatabase(context: Context): BarclaysDatabase {
            return instance ?: synchronized(this) {
                // A thread that waited on the lock returns the instance another thread built,
                // rather than building a second one.
                instance?.let { return it }
                // Listed migrations run first; a version step with none drops and recreates the
                // tables.
                val database = Room.databaseBuilder(
                    context.applicationContext,
                    BarclaysDatabase::class.java,
                    "barclays_database"
                ).addMigrations(*Migrations.getMigrations()).fallbackToDestructiveMigration().build()
                instance = database
                database
            }
        }
    }
}
