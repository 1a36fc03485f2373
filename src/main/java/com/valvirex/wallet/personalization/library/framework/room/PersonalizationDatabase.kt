/*
 * Defines the single Room database that stores personalization rows and hands out one cached
 * instance of it. The first call to getDataBase runs an encryption check on the database file,
 * then builds the database with an encrypted open helper and keeps it in a volatile field. Later
 * calls return the cached object without taking the lock.
 */
package com.valvirex.wallet.personalization.library.framework.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.valvirex.common.utils.database.DatabaseEncryptionUtils
import com.valvirex.wallet.personalization.library.framework.personalization.PersonalizationDao

private const val APP_DATABASE_NAME = "personalization_database"
/**
 * There are no migrations, so raising this number makes Room drop and rebuild the tables, and
 * stored data is lost.
 */
private const val CURRENT_VERSION = 1

@Database(
    entities = [PersonalizationEntity::class],
    version = CURRENT_VERSION,
    exportSchema = false
)
abstract class PersonalizationDatabase : RoomDatabase() {

    /**
     * @return The Room DAO for personalization data
     */
    abstract fun personalizationDao(): PersonalizationDao

    companion object {
        /**
         * Volatile makes a database stored by one thread visible to others on the unlocked fast
         * path.
         */
        @Volatile
        private var instance: PersonalizationDatabase? = null

        /**
         * The application context is used so that the cached instance never holds an Activity.
         */
        fun getDataBase(context: Context): PersonalizationDatabase {
            return instance ?: synchronized(this) {
                instance?.let { return it }
                // The encryption check on the named file runs before the builder opens it, and it
                // runs only on the path that builds a new instance.
                DatabaseEncryptionUtils.checkAndEncryptRoomDatabase(context, APP_DATABASE_NAME)
                // The cast fails at runtime if the encryption factory is not a
                // SupportSQLiteOpenHelper.Factory.
                Room.databaseBuilder(
                    context.applicationContext,
                    PersonalizationDatabase::class.java,
                    APP_DATABASE_NAME
                )
                    .openHelperFactory(
                        DatabaseEncryptionUtils.getRoomDBEncryptionFactory(
                            context
                        ) as SupportSQLiteOpenHelper.Factory
                    )
                    .fallbackToDestructiveMigration()
                    .build().also {
                        instance = it
                    }
            }
        }
    }
}
