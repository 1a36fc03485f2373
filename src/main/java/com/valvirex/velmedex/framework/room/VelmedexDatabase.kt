package com.valvirex.velmedex.framework.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.wallet.db.WalletDatabaseMigrations
import app.store.StoreDetailsRepository
import app.store.StoreEntityRepository
import account.dao.AccountDao
import com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao
import content.AmsKeyValueContentDao
import wallet.WalletDao

/**
 * Room checks this version against the stored schema, so a bump needs a matching migration in the
 * chain below. exportSchema writes each version's schema to JSON.
 */
@Database(
    entities = [
        CustomerAttributeResponseData::class,
        AppConfig::class,
        StoreEntity::class,
        StoreStatus::class,
        Address::class,
        Hours::class,
        StatusStoreHours::class,
        StatusRegularStoreHours::class,
        Services::class,
        RecentSearch::class
    ], version = 17, exportSchema = true
)
abstract class VelmedexDatabase : RoomDatabase() {

    abstract val accountDao: AccountDao
    abstract val amsKeyValueContentDao: AmsKeyValueContentDao
    abstract val storeDetailsRepository: StoreDetailsRepository
    abstract val recentSearchDao: RecentSearchDao
    abstract val storeEntityRepository: StoreEntityRepository
    abstract val walletDao: WalletDao
    companion object {

        @Volatile
        private var instance: VelmedexDatabase? = null

        // Add migration objects for all database migrations
        fun getDatabase(context: Context): VelmedexDatabase {
            // Once the instance is set, callers return it without taking the lock. @Volatile makes
            // the assignment below visible to other threads.
            return instance ?: synchronized(this) {
                // Using the application context keeps the database from holding an Activity.
                // Migrations run in steps from 1 up to 17. If no path exists,
                // fallbackToDestructiveMigration drops and recreates the tables, losing stored
                // data.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    VelmedexDatabase::class.java,
                    "velmedex_database"
                ).addMigrations(
                    WalletDatabaseMigrations.migration1To2,
                    WalletDatabaseMigrations.migration2To3,
                    WalletDatabaseMigrations.migration3To4,
                    WalletDatabaseMigrations.migration4To5,
                    WalletDatabaseMigrations.migration5To6,
                    WalletDatabaseMigrations.migration6To7,
                    WalletDatabaseMigrations.migration7To8,
                    WalletDatabaseMigrations.migration8To9,
                    WalletDatabaseMigrations.migration9To10,
                    WalletDatabaseMigrations.migration10To11,
                    WalletDatabaseMigrations.migration11To12,
                    WalletDatabaseMigrations.migration12To13,
                    WalletDatabaseMigrations.migration13To14,
                    WalletDatabaseMigrations.migration14To15,
                    WalletDatabaseMigrations.migration15To16,
                    WalletDatabaseMigrations.migration16To17
                ).fallbackToDestructiveMigration().build()
                this.instance = instance
                instance
            }
        }
    }
}
