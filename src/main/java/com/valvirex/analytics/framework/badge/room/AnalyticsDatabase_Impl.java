/*
 * Room database with a single table, BadgeEntity, whose one text column is also its key. The open
 * delegate creates, drops and checks that table and stores the identity hash in room_master_table,
 * which Room compares on later opens. The invalidation tracker watches BadgeEntity, so observers
 * of that table learn about writes. badgeDao hands out one BadgeDao_Impl bound to this database.
 */
package com.valvirex.analytics.framework.badge.room;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.valvirex.analytics.framework.badge.db.BadgeDao;
import com.valvirex.analytics.framework.badge.db.BadgeDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Database of version 1 holding the BadgeEntity table, with its DAO created lazily.
 */
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    /**
     * Passed as both the identity hash and the legacy hash, and written into room_master_table. A
     * schema change must bring a new hash, or Room cannot tell that the stored schema is out of
     * date.
     */
    private static final String IDENTITY_HASH = "6a1f0c2e8b9d4e7f3a5b1c0d9e8f7a6b";

    /**
     * volatile, so a DAO published inside the synchronized block is seen by threads that take the
     * unlocked fast path.
     */
    private volatile BadgeDao _badgeDao;

    @Override
    @NonNull
    protected RoomOpenDelegate createOpenDelegate() {
        // Schema version 1. createAutoMigrations returns no migrations, so any other version on
        // disk must be handled by migrations supplied when the database is built.
        return new RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
            @Override
            public void createAllTables(@NonNull final SQLiteConnection connection) {
                // badgedValue is the primary key, so each value is stored at most once. What
                // happens when a duplicate is inserted depends on the DAO's conflict strategy.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BadgeEntity` (`badgedValue` TEXT NOT NULL, PRIMARY KEY(`badgedValue`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row in the master table, even if table creation
                // runs again.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SQLiteConnection connection) {
                // Only BadgeEntity is dropped. room_master_table stays, and Room manages it.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BadgeEntity`");
            }

            @Override
            public void onCreate(@NonNull final SQLiteConnection connection) {
            }

            @Override
            public void onOpen(@NonNull final SQLiteConnection connection) {
                // Links the invalidation tracker to each opened connection. Without this, writes
                // would not reach observers.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(@NonNull final SQLiteConnection connection) {
                // Removes full-text sync triggers before a migration. This schema declares no
                // full-text tables, since the shadow table map below is empty.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(@NonNull final SQLiteConnection connection) {
            }

            /**
             * The table on disk must have the one text column as its primary key.
             */
            @Override
            @NonNull
            public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
                final Map<String, TableInfo.Column> columns = new HashMap<>(1);
                // Arguments in order: name, affinity TEXT, NOT NULL true, first column of the
                // primary key, and no default value.
                columns.put("badgedValue", new TableInfo.Column("badgedValue", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The two empty sets mean the table has no foreign keys and no indices; an index
                // found on disk would fail the comparison.
                final TableInfo expected = new TableInfo("BadgeEntity", columns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo existing = TableInfo.read(connection, "BadgeEntity");
                // A mismatch, such as a nullable column or a missing key, gives a failed result.
                // Its message includes both the expected and the found table, and Room refuses to
                // open the database.
                if (!expected.equals(existing)) {
                    return new RoomOpenDelegate.ValidationResult(false, "BadgeEntity(com.valvirex.analytics.framework.badge.db.BadgeEntity).\n"
                            + " Expected:\n" + expected + "\n"
                            + " Found:\n" + existing);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final Map<String, String> shadowTablesMap = new HashMap<>(0);
        final Map<String, Set<String>> viewTables = new HashMap<>(0);
        // BadgeEntity is the only table observed. There are no full-text shadow tables or views to
        // map to it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "BadgeEntity");
    }

    @Override
    public void clearAllTables() {
        // false means the schema has no foreign keys, so Room deletes the rows of BadgeEntity
        // without switching foreign key checks.
        super.performClear(false, "BadgeEntity");
    }

    @Override
    @NonNull
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<>();
        final List<KClass<?>> converters = new ArrayList<>();
        // Lists the converter classes BadgeDao_Impl needs, as Kotlin classes under BadgeDao, so
        // Room can check they were supplied when the database was built.
        for (Class<?> converter : BadgeDao_Impl.getRequiredConverters()) {
            converters.add(JvmClassMappingKt.getKotlinClass(converter));
        }
        _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(BadgeDao.class), converters);
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // No auto-migration specs, which matches the empty list from createAutoMigrations.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> createAutoMigrations(
            @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    /**
     * Double-checked lazy creation, so two racing threads never create two DAOs.
     */
    @Override
    public BadgeDao badgeDao() {
        // Fast path without a lock, used once the DAO exists.
        if (_badgeDao != null) {
            return _badgeDao;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have created the DAO
            // between the first check and taking the lock.
            if (_badgeDao == null) {
                _badgeDao = new BadgeDao_Impl(this);
            }
            return _badgeDao;
        }
    }
}
