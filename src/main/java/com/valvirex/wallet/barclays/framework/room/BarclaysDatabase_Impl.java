/*
 * Room database implementation that creates, validates and clears the single card table and lazily
 * builds its DAO. The open delegate creates the tables on a fresh file, starts invalidation
 * tracking on every open, and compares the live table against the expected column map.
 * clearAllTables and the invalidation tracker both name only CardEntity. getBarclaysDao shares one
 * CardDao_Impl per database through a double-checked, volatile field.
 */
package com.valvirex.wallet.barclays.framework.room;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.CardDao;
import dao.CardDao_Impl;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Database of version 2 (MIGRATION_1_TO_2 added typeCard) holding the CardEntity table, with its
 * DAO created lazily.
 */
public final class BarclaysDatabase_Impl extends BarclaysDatabase {
    /**
     * Passed to RoomOpenDelegate as both identity hashes and written into room_master_table by
     * createAllTables, so the hash stored in the file and the hash in code are the same string.
     */
    private static final String IDENTITY_HASH = "3c9e1b7d5a2f4e608b1d7c9a2e4f6b80";

    /**
     * volatile so a DAO published inside the synchronized block in getBarclaysDao is seen fully
     * built by threads that take the unlocked fast path.
     */
    private volatile CardDao _cardDao;

    @Override
    @NonNull
    protected RoomOpenDelegate createOpenDelegate() {
        // 2 is the schema version this delegate opens and validates against.
        return new RoomOpenDelegate(2, IDENTITY_HASH, IDENTITY_HASH) {
            @Override
            public void createAllTables(@NonNull final SQLiteConnection connection) {
                // lastPaymentReceived and paymentDue are the only nullable columns. typeCard is
                // stored as INTEGER, and id is the sole primary key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CardEntity` (`id` TEXT NOT NULL, `number` TEXT NOT NULL, `name` TEXT NOT NULL, `availableCredit` REAL NOT NULL, `currentBalance` REAL NOT NULL, `lastPaymentReceived` TEXT, `statementBalance` REAL NOT NULL, `paymentDue` TEXT, `brandCardIcon` TEXT NOT NULL, `accountId` TEXT NOT NULL, `typeCard` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single identity row however often
                // the table is created.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SQLiteConnection connection) {
                // Only CardEntity is dropped; room_master_table is left for createAllTables to
                // rewrite.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CardEntity`");
            }

            @Override
            public void onCreate(@NonNull final SQLiteConnection connection) {
            }

            @Override
            public void onOpen(@NonNull final SQLiteConnection connection) {
                // Invalidation tracking must be set up on each open, or observers of CardEntity
                // get no change notices.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(@NonNull final SQLiteConnection connection) {
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(@NonNull final SQLiteConnection connection) {
            }

            @Override
            @NonNull
            public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
                // Each Column takes its name, SQL type, not-null flag and primary-key position. id
                // is the only one at position 1; 0 means the column is not part of the key.
                final Map<String, TableInfo.Column> columns = new HashMap<>(11);
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("availableCredit", new TableInfo.Column("availableCredit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("currentBalance", new TableInfo.Column("currentBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("lastPaymentReceived", new TableInfo.Column("lastPaymentReceived", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("statementBalance", new TableInfo.Column("statementBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("paymentDue", new TableInfo.Column("paymentDue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("brandCardIcon", new TableInfo.Column("brandCardIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("typeCard", new TableInfo.Column("typeCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The two empty sets mean the expected table has no foreign keys and no indices,
                // so any index found on disk also fails the check.
                final TableInfo expected = new TableInfo("CardEntity", columns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo existing = TableInfo.read(connection, "CardEntity");
                // Any difference in column name, type, nullability or key position gives a false
                // result. Its message shows the expected and the found table side by side.
                if (!expected.equals(existing)) {
                    return new RoomOpenDelegate.ValidationResult(false, "CardEntity(com.valvirex.wallet.barclays.framework.room.CardEntity).\n"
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
        // There are no shadow tables and no views, so the tracker watches CardEntity alone.
        final Map<String, String> shadowTablesMap = new HashMap<>(0);
        final Map<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "CardEntity");
    }

    @Override
    public void clearAllTables() {
        // The false flag matches the empty foreign-key set in the schema check. CardEntity is the
        // only table emptied.
        super.performClear(false, "CardEntity");
    }

    @Override
    @NonNull
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        final Map<KClass<?>, List<KClass<?>>> _typeConvertersMap = new HashMap<>();
        // CardDao is mapped to CardDao_Impl's converter list, which is empty.
        _typeConvertersMap.put(JvmClassMappingKt.getKotlinClass(CardDao.class), CardDao_Impl.Companion.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // Both auto-migration hooks return nothing, so Room has no auto-migration for any version
        // step.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> createAutoMigrations(
            @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public CardDao getBarclaysDao() {
        // Fast path without the lock once the DAO exists.
        if (_cardDao != null) {
            return _cardDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both missed the fast path still
            // create only one CardDao_Impl.
            if (_cardDao == null) {
                _cardDao = new CardDao_Impl(this);
            }
            return _cardDao;
        }
    }
}
