/*
 * Provides the app's single Room database over seven entity tables and hands out its DAOs. Callers
 * get it through getDatabase, which builds it once with the full chain of step-by-step migrations
 * from version 1 to 17 and keeps it in a volatile field. Later calls return that same object.
 */
package com.valvirex.velmedex.framework.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valvirex.velmedex.framework.home.browse.search.RecentSearch
import com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao
import com.valvirex.velmedex.framework.home.personalized.db.BadgeEntity
import com.valvirex.velmedex.framework.home.shared.account.AccountDao
import com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentDao
import com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentEntity
import com.valvirex.velmedex.framework.home.shared.account.model.AccountEntity
import com.valvirex.velmedex.framework.shared.wallet.WalletDao
import com.valvirex.velmedex.framework.shared.wallet.model.WalletEntity
import com.valvirex.velmedex.framework.store.CachedStoreDao
import com.valvirex.velmedex.framework.store.CachedStoreEntity
import com.valvirex.velmedex.framework.store.StoreDao
import com.valvirex.velmedex.framework.store.StoreEntity

/**
 * The version must equal the target of the last registered migration. If it is raised without a
 * matching migration, fallbackToDestructiveMigration lets Room drop and recreate the tables, and
 * stored data is lost.
 */
@Database(
    entities = [
        RecentSearch::class,
        AccountEntity::class,
        StoreEntity::class,
        WalletEntity::class,
        CachedStoreEntity::class,
        AmsKeyValueContentEntity::class,
        BadgeEntity::class
    ], version = 17, exportSchema = true
)
abstract class VelmedexDatabase : RoomDatabase() {

    abstract fun accountDao(): AccountDao
    abstract fun amsKeyValueContentDao(): AmsKeyValueContentDao
    abstract fun storeDetailsDao(): CachedStoreDao
    abstract fun recentSearchDao(): RecentSearchDao
    abstract fun selectedStoreDao(): StoreDao
    abstract fun walletDao(): WalletDao
    companion object {

        /**
         * Volatile so that a database published inside the lock is seen by threads that read this
         * field without locking on the first check.
         */
        @Volatile
        private var instance: VelmedexDatabase? = null

        // Add migration objects for all database migrations
        fun getDatabase(context: Context): VelmedexDatabase {
            return instance ?: synchronized(this) {
                // Checked again under the lock because another thread may have built the database
                // while this one waited; since synchronized is inline, this return leaves
                // getDatabase.
                this.instance?.let { return it }
                // The application context is used so the singleton does not keep an Activity or
                // another short-lived context alive.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    VelmedexDatabase::class.java,
                    "velmedex_database"
                ).addMigrations(
                    MIGRATION_1_TO_2,
                    MIGRATION_2_TO_3,
                    MIGRATION_3_TO_4,
                    MIGRATION_4_TO_5,
                    MIGRATION_5_TO_6,
                    MIGRATION_6_TO_7,
                    MIGRATION_7_TO_8,
                    MIGRATION_8_TO_9,
                    MIGRATION_9_TO_10,
                    MIGRATION_10_TO_11,
                    MIGRATION_11_TO_12,
                    MIGRATION_12_TO_13,
                    MIGRATION_13_TO_14,
                    MIGRATION_14_TO_15,
                    MIGRATION_15_TO_16,
                    MIGRATION_16_TO_17
                ).fallbackToDestructiveMigration().build()
                this.instance = instance
                instance
            }
        }
    }
}
