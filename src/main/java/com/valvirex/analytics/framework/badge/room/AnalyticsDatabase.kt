/*
 * Provides one shared Room database of badge entities, which callers reach through getDatabase and
 * then badgeDao. The instance is built lazily while holding a lock on the companion object. It is
 * then cached in a volatile field, so later calls return it without taking the lock.
 */
package com.valvirex.analytics.framework.badge.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valvirex.analytics.BuildConfig
import com.valvirex.analytics.framework.badge.db.BadgeDao
import com.valvirex.analytics.framework.badge.db.BadgeEntity

@Database(entities = [BadgeEntity::class], version = 1, exportSchema = false)
internal abstract class AnalyticsDatabase : RoomDatabase() {

    abstract fun badgeDao(): BadgeDao

    companion object {

        @Volatile
        private var INSTANCE: AnalyticsDatabase? = null

        fun getDatabase(context: Context): AnalyticsDatabase =
            INSTANCE ?: synchronized(this) {
                // The field is checked again after the lock is taken, so two first calls racing
                // each other build only one database.
                INSTANCE?.let { return@synchronized it }
                // The application context is used so the cached instance does not keep a reference
                // to an activity.
                val appContext = context.applicationContext
                var builder = Room.databaseBuilder(
                    appContext,
                    AnalyticsDatabase::class.java, "gap_analytics_database"
                )
                // Outside debug builds, a missing migration drops and recreates the tables instead
                // of failing.
                if (!BuildConfig.DEBUG) {
                    builder = builder.fallbackToDestructiveMigration()
                }
                val instance = builder.build()
                INSTANCE = instance
                instance
            }
    }

}
