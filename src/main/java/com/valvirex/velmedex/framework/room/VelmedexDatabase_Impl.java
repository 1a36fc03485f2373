/*
 * Supplies the Room runtime with everything it needs to run a seven-table database: lazily built
 * DAO instances, the table list for change tracking and clearing, and the schema hooks. Room calls
 * createOpenHelper to get a helper whose anonymous delegate creates the tables on a fresh file,
 * drops them on a destructive migration, checks the live schema against the expected TableInfo on
 * open, and wires the open database into the invalidation tracker. The DAO accessors share one
 * lock, this object, and each publishes its instance through a volatile field. The CREATE
 * statements, the onValidateSchema expectations, the version passed to the delegate and the
 * identity hash stored in room_master_table must all describe the same schema, or opening the file
 * fails.
 */
package com.valvirex.velmedex.framework.room;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao;
import com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.valvirex.velmedex.framework.home.personalized.db.BadgeDao;
import com.valvirex.velmedex.framework.home.shared.account.AccountDao;
import com.valvirex.velmedex.framework.home.shared.account.AccountDao_Impl;
import com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentDao;
import com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentDao_Impl;
import com.valvirex.velmedex.framework.shared.wallet.WalletDao;
import com.valvirex.velmedex.framework.shared.wallet.WalletDao_Impl;
import com.valvirex.velmedex.framework.store.CachedStoreDao;
import com.valvirex.velmedex.framework.store.CachedStoreDao_Impl;
import com.valvirex.velmedex.framework.store.StoreDao;
import com.valvirex.velmedex.framework.store.StoreDao_Impl;

/**
 * Overrides the DAO factories and schema hooks of VelmedexDatabase; no DAO field below is written
 * outside its own accessor.
 */
@Instrumented
public final class VelmedexDatabase_Impl extends VelmedexDatabase {
    /**
     * Null until recentSearchDao() first runs, then fixed; volatile so a thread reading it without
     * the lock sees a fully built instance.
     */
    private volatile RecentSearchDao recentSearchDao;

    /**
     * Filled once by accountDao(), under the same lock as the other DAO fields.
     */
    private volatile AccountDao accountDao;

    /**
     * Returned by selectedStoreDao(); the field and accessor names differ, so search by type when
     * tracing uses.
     */
    private volatile StoreDao storeDao;

    /**
     * Filled once by walletDao().
     */
    private volatile WalletDao walletDao;

    /**
     * Returned by storeDetailsDao(), not by a method named after the field.
     */
    private volatile CachedStoreDao cachedStoreDao;

    /**
     * Returned by amsKeyValueContentDao(); the field name is shorter than the accessor's.
     */
    private volatile AmsKeyValueContentDao amsKeyValueDao;

    /**
     * Double-checked lazy creation: concurrent callers all receive the same AccountDao_Impl, which
     * is built around this database. The four other accessors below repeat this pattern unchanged,
     * each guarding its own field.
     */
    @Override
    public AccountDao accountDao() {
        // Fast path: once the field is set, no lock is taken, which relies on the field being
        // volatile.
        if (this.accountDao != null)
            return this.accountDao;
        // Locking on this object serialises creation across all six accessors, so two threads
        // asking for different DAOs at the same moment also wait on each other, briefly.
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO while
            // this one waited; without the second check two instances could be built and one
            // silently replaced.
            if (this.accountDao == null)
                this.accountDao = new AccountDao_Impl(this);
            return this.accountDao;
        }
    }

    /**
     * Same double-checked pattern as accountDao(), storing into amsKeyValueDao.
     */
    @Override
    public AmsKeyValueContentDao amsKeyValueContentDao() {
        if (this.amsKeyValueDao != null)
            return this.amsKeyValueDao;
        synchronized (this) {
            if (this.amsKeyValueDao == null)
                this.amsKeyValueDao = new AmsKeyValueContentDao_Impl(this);
            return this.amsKeyValueDao;
        }
    }

    /**
     * Same double-checked pattern, but the CachedStoreDao lives in cachedStoreDao while the method
     * is named storeDetailsDao.
     */
    @Override
    public CachedStoreDao storeDetailsDao() {
        if (this.cachedStoreDao != null)
            return this.cachedStoreDao;
        synchronized (this) {
            if (this.cachedStoreDao == null)
                this.cachedStoreDao = new CachedStoreDao_Impl(this);
            return this.cachedStoreDao;
        }
    }

    /**
     * Same double-checked pattern, creating RecentSearchDao_Impl, the only DAO whose type
     * converters are looked up in getRequiredTypeConverters.
     */
    @Override
    public RecentSearchDao recentSearchDao() {
        if (this.recentSearchDao != null)
            return this.recentSearchDao;
        synchronized (this) {
            if (this.recentSearchDao == null)
                this.recentSearchDao = new RecentSearchDao_Impl(this);
            return this.recentSearchDao;
        }
    }

    /**
     * Same double-checked pattern; the StoreDao here is kept in storeDao and backs the StoreEntity
     * table.
     */
    @Override
    public StoreDao selectedStoreDao() {
        if (this.storeDao != null)
            return this.storeDao;
        synchronized (this) {
            if (this.storeDao == null)
                this.storeDao = new StoreDao_Impl(this);
            return this.storeDao;
        }
    }

    /**
     * Same double-checked pattern for the wallet DAO.
     */
    @Override
    public WalletDao walletDao() {
        if (this.walletDao != null)
            return this.walletDao;
        synchronized (this) {
            if (this.walletDao == null)
                this.walletDao = new WalletDao_Impl(this);
            return this.walletDao;
        }
    }

    /**
     * Passing false tells performClear that no table declares foreign keys, which matches the
     * empty foreign-key sets checked in onValidateSchema; if a foreign key is ever added this flag
     * has to change with it.
     */
    @Override
    public void clearAllTables() {
        // Empties the same seven tables that createInvalidationTracker observes.
        super.performClear(false, "RecentSearch", "AccountEntity", "StoreEntity", "WalletEntity", "CachedStoreEntity", "AmsKeyValueContentEntity", "BadgeEntity");
    }

    /**
     * Builds the tracker that records which of the seven tables changed after a write through this
     * database; a table left out of the array would never raise change notifications.
     */
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Empty: the schema defines no database views, so no view-to-table mapping is needed.
        HashMap<String, String> viewTables = new HashMap<>(0);
        // Empty: no table here has shadow tables, as the CREATE statements declare no FTS tables.
        HashMap<String, Set<String>> shadowTablesMap = new HashMap<>(0);
        return new InvalidationTracker(this, viewTables, shadowTablesMap, new String[] { "RecentSearch", "AccountEntity", "StoreEntity", "WalletEntity", "CachedStoreEntity", "AmsKeyValueContentEntity", "BadgeEntity" });
    }

    /**
     * Room calls this to get the low-level open helper; the RoomOpenHelper built here decides on
     * each open whether to create, migrate or validate the file before handing it back.
     */
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // 17 is the schema version; a file at a lower version needs a migration path up to 17 from
        // the configuration, or a destructive fallback that runs dropAllTables and then
        // createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Decided once per call and reused for every statement below, so all eight
                // statements take the same path.
                boolean inst;

                // New Relic instruments statements run on a platform SQLiteDatabase
                inst = ((Object) _db instanceof SQLiteDatabase);

                if(!inst)
                {
                    // RecentSearch is keyed on searchText, so two rows can never share the same
                    // text; position, department and brand are all required.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearch` (`position` INTEGER NOT NULL, `searchText` TEXT NOT NULL, `department` TEXT NOT NULL, `brand` TEXT NOT NULL, PRIMARY KEY(`searchText`))");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `RecentSearch` (`position` INTEGER NOT NULL, `searchText` TEXT NOT NULL, `department` TEXT NOT NULL, `brand` TEXT NOT NULL, PRIMARY KEY(`searchText`))");
                }
                if(!inst)
                {
                    // AUTOINCREMENT means SQLite never reuses an id freed by a deleted account;
                    // only id and the three INTEGER flags are NOT NULL, every TEXT column accepts
                    // null.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstName` TEXT, `lastName` TEXT, `type` TEXT, `email` TEXT, `clientExternalId` TEXT, `pushMessagesAllowed` INTEGER NOT NULL, `userLoggedStatus` INTEGER NOT NULL, `newAccount` INTEGER NOT NULL, `phone` TEXT)");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `AccountEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstName` TEXT, `lastName` TEXT, `type` TEXT, `email` TEXT, `clientExternalId` TEXT, `pushMessagesAllowed` INTEGER NOT NULL, `userLoggedStatus` INTEGER NOT NULL, `newAccount` INTEGER NOT NULL, `phone` TEXT)");
                }
                if(!inst)
                {
                    // StoreEntity is keyed on brandCode, not id, so the table holds at most one
                    // store per brand code and two rows may share an id.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `StoreEntity` (`brandCode` TEXT NOT NULL, `id` INTEGER NOT NULL, `operationHours` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `distance` REAL NOT NULL, `latitude` REAL NOT NULL, `storeName` TEXT NOT NULL, `pickupTypes` TEXT NOT NULL, `specialOperationHours` TEXT NOT NULL, `longitude` REAL NOT NULL, `timeZone` TEXT, `siteType` TEXT, `addressLines` TEXT NOT NULL, `city` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `stateProvince` TEXT NOT NULL, `code` TEXT, `description` TEXT, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`brandCode`))");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `StoreEntity` (`brandCode` TEXT NOT NULL, `id` INTEGER NOT NULL, `operationHours` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `distance` REAL NOT NULL, `latitude` REAL NOT NULL, `storeName` TEXT NOT NULL, `pickupTypes` TEXT NOT NULL, `specialOperationHours` TEXT NOT NULL, `longitude` REAL NOT NULL, `timeZone` TEXT, `siteType` TEXT, `addressLines` TEXT NOT NULL, `city` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `stateProvince` TEXT NOT NULL, `code` TEXT, `description` TEXT, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`brandCode`))");
                }
                if(!inst)
                {
                    // WalletEntity has 38 columns with an auto-incremented uid; the NOT NULL
                    // choices here must match the notNull flags in onValidateSchema column for
                    // column.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `WalletEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offers` TEXT NOT NULL, `cards` TEXT NOT NULL, `hasCustomerValue` INTEGER NOT NULL, `hasOffers` INTEGER NOT NULL, `hasCards` INTEGER NOT NULL, `hasMtl` INTEGER, `lastPullDate` INTEGER NOT NULL, `user_firstName` TEXT NOT NULL, `user_lastName` TEXT NOT NULL, `rewards` TEXT NOT NULL, `familyOfBrandsBonus` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `phoneNumberLastFour` INTEGER NOT NULL, `dateOfBirth` TEXT, `activePoints` INTEGER NOT NULL, `pendingPoints` INTEGER NOT NULL, `totalPoints` INTEGER NOT NULL, `rewardsToBeConvertedFromPoints` INTEGER NOT NULL, `pointsUntilNextReward` INTEGER NOT NULL, `incrementalValue` INTEGER NOT NULL, `tier` TEXT, `activePointsAmount` REAL, `currentTier` TEXT, `currentSpend` INTEGER, `goalPoints` INTEGER, `goalPointsToHigherTier` INTEGER, `goalSpend` INTEGER, `goalSpendToHigherTier` INTEGER, `higherTier` TEXT, `ytdBasePoints` INTEGER, `currentTierExpireDate` TEXT, `currentPoints` INTEGER, `isCardHolder` INTEGER, `startDate` TEXT, `endDate` TEXT, `isShopped` INTEGER)");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `WalletEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offers` TEXT NOT NULL, `cards` TEXT NOT NULL, `hasCustomerValue` INTEGER NOT NULL, `hasOffers` INTEGER NOT NULL, `hasCards` INTEGER NOT NULL, `hasMtl` INTEGER, `lastPullDate` INTEGER NOT NULL, `user_firstName` TEXT NOT NULL, `user_lastName` TEXT NOT NULL, `rewards` TEXT NOT NULL, `familyOfBrandsBonus` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `phoneNumberLastFour` INTEGER NOT NULL, `dateOfBirth` TEXT, `activePoints` INTEGER NOT NULL, `pendingPoints` INTEGER NOT NULL, `totalPoints` INTEGER NOT NULL, `rewardsToBeConvertedFromPoints` INTEGER NOT NULL, `pointsUntilNextReward` INTEGER NOT NULL, `incrementalValue` INTEGER NOT NULL, `tier` TEXT, `activePointsAmount` REAL, `currentTier` TEXT, `currentSpend` INTEGER, `goalPoints` INTEGER, `goalPointsToHigherTier` INTEGER, `goalSpend` INTEGER, `goalSpendToHigherTier` INTEGER, `higherTier` TEXT, `ytdBasePoints` INTEGER, `currentTierExpireDate` TEXT, `currentPoints` INTEGER, `isCardHolder` INTEGER, `startDate` TEXT, `endDate` TEXT, `isShopped` INTEGER)");
                }
                if(!inst)
                {
                    // CachedStoreEntity reuses most StoreEntity columns but is keyed on id and
                    // lacks brandCode, code, description, startDate and endDate.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedStoreEntity` (`id` INTEGER NOT NULL, `operationHours` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `distance` REAL NOT NULL, `latitude` REAL NOT NULL, `storeName` TEXT NOT NULL, `pickupTypes` TEXT NOT NULL, `specialOperationHours` TEXT NOT NULL, `longitude` REAL NOT NULL, `timeZone` TEXT, `siteType` TEXT, `addressLines` TEXT NOT NULL, `city` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `stateProvince` TEXT NOT NULL, PRIMARY KEY(`id`))");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `CachedStoreEntity` (`id` INTEGER NOT NULL, `operationHours` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `distance` REAL NOT NULL, `latitude` REAL NOT NULL, `storeName` TEXT NOT NULL, `pickupTypes` TEXT NOT NULL, `specialOperationHours` TEXT NOT NULL, `longitude` REAL NOT NULL, `timeZone` TEXT, `siteType` TEXT, `addressLines` TEXT NOT NULL, `city` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `stateProvince` TEXT NOT NULL, PRIMARY KEY(`id`))");
                }
                if(!inst)
                {
                    // One amsValue per amsKey; both columns are required.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `AmsKeyValueContentEntity` (`amsKey` TEXT NOT NULL, `amsValue` TEXT NOT NULL, PRIMARY KEY(`amsKey`))");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `AmsKeyValueContentEntity` (`amsKey` TEXT NOT NULL, `amsValue` TEXT NOT NULL, PRIMARY KEY(`amsKey`))");
                }
                if(!inst)
                {
                    // A single-column key makes BadgeEntity a set of distinct badgedValue strings.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `BadgeEntity` (`badgedValue` TEXT NOT NULL, PRIMARY KEY(`badgedValue`))");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `BadgeEntity` (`badgedValue` TEXT NOT NULL, PRIMARY KEY(`badgedValue`))");
                }
                if(!inst)
                {
                    // Room's bookkeeping table; it is not in the tracked or cleared table lists
                    // and dropAllTables leaves it in place.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if(!inst)
                {
                    // INSERT OR REPLACE on the fixed id keeps exactly one row, so rerunning
                    // createAllTables after a destructive migration overwrites the stored hash
                    // instead of adding a second row; the hash must equal the first one passed to
                    // RoomOpenHelper below.
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76f7cf761de7ad9c98f05fa2e4a24eae')");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76f7cf761de7ad9c98f05fa2e4a24eae')");
                }
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Same routing test as createAllTables, evaluated once for all seven drops.
                boolean inst = ((Object) _db instanceof android.database.sqlite.SQLiteDatabase);
                if(!inst)
                {
                    // No table declares a foreign key, so the drop order has no constraint to
                    // respect; IF EXISTS keeps the call harmless when a table is already gone.
                    _db.execSQL("DROP TABLE IF EXISTS `RecentSearch`");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `RecentSearch`");
                }
                if(!inst)
                {
                    _db.execSQL("DROP TABLE IF EXISTS `AccountEntity`");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `AccountEntity`");
                }
                if(!inst)
                {
                    _db.execSQL("DROP TABLE IF EXISTS `StoreEntity`");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `StoreEntity`");
                }
                if(!inst)
                {
                    _db.execSQL("DROP TABLE IF EXISTS `WalletEntity`");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `WalletEntity`");
                }
                if(!inst)
                {
                    _db.execSQL("DROP TABLE IF EXISTS `CachedStoreEntity`");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `CachedStoreEntity`");
                }
                if(!inst)
                {
                    _db.execSQL("DROP TABLE IF EXISTS `AmsKeyValueContentEntity`");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `AmsKeyValueContentEntity`");
                }
                if(!inst)
                {
                    _db.execSQL("DROP TABLE IF EXISTS `BadgeEntity`");
                }
                else
                {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `BadgeEntity`");
                }
                // Listeners hear of the destructive migration only after all seven tables are
                // gone; mCallbacks may be null when no callback was registered.
                if (VelmedexDatabase_Impl.this.mCallbacks != null)
                    for (RoomDatabase.Callback callback : VelmedexDatabase_Impl.this.mCallbacks)
                        callback.onDestructiveMigration(_db);
            }

            // Runs only when the file was newly created, after createAllTables; registered
            // callbacks are notified in registration order.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (VelmedexDatabase_Impl.this.mCallbacks != null)
                    for (RoomDatabase.Callback callback : VelmedexDatabase_Impl.this.mCallbacks)
                        callback.onCreate(_db);
            }

            // Runs on every open once creation or migration and validation are done.
            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is initialised and before any callback runs,
                // so both see the opened handle.
                VelmedexDatabase_Impl.this.mDatabase = _db;
                // Binds the tracker from createInvalidationTracker to this handle; observers of
                // the seven tables receive nothing until this has run.
                VelmedexDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (VelmedexDatabase_Impl.this.mCallbacks != null)
                    for (RoomDatabase.Callback callback : VelmedexDatabase_Impl.this.mCallbacks)
                        callback.onOpen(_db);
            }

            // Nothing to prepare before migrations run.
            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {}

            // Drops any FTS sync triggers left after migrations run; with no FTS tables declared
            // here there should be none to remove.
            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table's live shape with what the entities expect, in the same order as
            // createAllTables, and stops at the first table that differs.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Column arguments are name, type affinity, notNull, then the column's position in
                // the primary key (1 for the single key column, 0 for the rest); capacity 4 equals
                // the column count.
                HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<>(4);
                _columnsRecentSearch.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsRecentSearch.put("searchText", new TableInfo.Column("searchText", "TEXT", true, 1, null, 1));
                _columnsRecentSearch.put("department", new TableInfo.Column("department", "TEXT", true, 0, null, 1));
                _columnsRecentSearch.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are expected, matching the bare CREATE statement.
                HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<>(0);
                TableInfo _infoRecentSearch = new TableInfo("RecentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
                // Reads the table as it actually exists in the opened file.
                TableInfo _existingRecentSearch = TableInfo.read(_db, "RecentSearch");
                // For instance, if the stored RecentSearch table lacked brand, read would return
                // three columns against four expected, equals would fail and the message would
                // show both sets; AccountEntity and later tables would not be read at all.
                if (!_infoRecentSearch.equals(_existingRecentSearch))
                    return new RoomOpenHelper.ValidationResult(false, "RecentSearch(com.valvirex.velmedex.framework.home.browse.search.RecentSearch).\n Expected:\n" + _infoRecentSearch + "\n Found:\n" + _existingRecentSearch);
                // Ten columns, with id as primary-key position 1; the four TEXT name and contact
                // fields and type, email and clientExternalId are nullable.
                HashMap<String, TableInfo.Column> _columnsAccountEntity = new HashMap<>(10);
                _columnsAccountEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAccountEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                _columnsAccountEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                _columnsAccountEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsAccountEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsAccountEntity.put("clientExternalId", new TableInfo.Column("clientExternalId", "TEXT", false, 0, null, 1));
                _columnsAccountEntity.put("pushMessagesAllowed", new TableInfo.Column("pushMessagesAllowed", "INTEGER", true, 0, null, 1));
                _columnsAccountEntity.put("userLoggedStatus", new TableInfo.Column("userLoggedStatus", "INTEGER", true, 0, null, 1));
                _columnsAccountEntity.put("newAccount", new TableInfo.Column("newAccount", "INTEGER", true, 0, null, 1));
                _columnsAccountEntity.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAccountEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAccountEntity = new HashSet<>(0);
                TableInfo _infoAccountEntity = new TableInfo("AccountEntity", _columnsAccountEntity, _foreignKeysAccountEntity, _indicesAccountEntity);
                TableInfo _existingAccountEntity = TableInfo.read(_db, "AccountEntity");
                // Because notNull must agree, creating firstName as NOT NULL on the device while
                // this expects false would fail here even though the data would fit.
                if (!_infoAccountEntity.equals(_existingAccountEntity))
                    return new RoomOpenHelper.ValidationResult(false, "AccountEntity(com.valvirex.velmedex.framework.home.shared.account.model.AccountEntity).\n Expected:\n" + _infoAccountEntity + "\n Found:\n" + _existingAccountEntity);
                // Twenty-one columns keyed on brandCode; id is marked 0 here, matching its role as
                // a plain column in StoreEntity.
                HashMap<String, TableInfo.Column> _columnsStoreEntity = new HashMap<>(21);
                _columnsStoreEntity.put("brandCode", new TableInfo.Column("brandCode", "TEXT", true, 1, null, 1));
                _columnsStoreEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsStoreEntity.put("operationHours", new TableInfo.Column("operationHours", "TEXT", true, 0, null, 1));
                _columnsStoreEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
                _columnsStoreEntity.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                _columnsStoreEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsStoreEntity.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0, null, 1));
                _columnsStoreEntity.put("pickupTypes", new TableInfo.Column("pickupTypes", "TEXT", true, 0, null, 1));
                _columnsStoreEntity.put("specialOperationHours", new TableInfo.Column("specialOperationHours", "TEXT", true, 0, null, 1));
                _columnsStoreEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsStoreEntity.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, 1));
                _columnsStoreEntity.put("siteType", new TableInfo.Column("siteType", "TEXT", false, 0, null, 1));
                _columnsStoreEntity.put("addressLines", new TableInfo.Column("addressLines", "TEXT", true, 0, null, 1));
                _columnsStoreEntity.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                _columnsStoreEntity.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
                _columnsStoreEntity.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, 1));
                _columnsStoreEntity.put("stateProvince", new TableInfo.Column("stateProvince", "TEXT", true, 0, null, 1));
                _columnsStoreEntity.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                _columnsStoreEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsStoreEntity.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
                _columnsStoreEntity.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysStoreEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesStoreEntity = new HashSet<>(0);
                TableInfo _infoStoreEntity = new TableInfo("StoreEntity", _columnsStoreEntity, _foreignKeysStoreEntity, _indicesStoreEntity);
                TableInfo _existingStoreEntity = TableInfo.read(_db, "StoreEntity");
                // The failure message names the entity class, which helps when StoreEntity and
                // CachedStoreEntity are both suspected, since they share most column names.
                if (!_infoStoreEntity.equals(_existingStoreEntity))
                    return new RoomOpenHelper.ValidationResult(false, "StoreEntity(com.valvirex.velmedex.framework.store.StoreEntity).\n Expected:\n" + _infoStoreEntity + "\n Found:\n" + _existingStoreEntity);
                // Thirty-eight columns keyed on uid; the capacity matches that count and the
                // nullable set matches the CREATE statement.
                HashMap<String, TableInfo.Column> _columnsWalletEntity = new HashMap<>(38);
                _columnsWalletEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsWalletEntity.put("offers", new TableInfo.Column("offers", "TEXT", true, 0, null, 1));
                _columnsWalletEntity.put("cards", new TableInfo.Column("cards", "TEXT", true, 0, null, 1));
                _columnsWalletEntity.put("hasCustomerValue", new TableInfo.Column("hasCustomerValue", "INTEGER", true, 0, null, 1));
                _columnsWalletEntity.put("hasOffers", new TableInfo.Column("hasOffers", "INTEGER", true, 0, null, 1));
                _columnsWalletEntity.put("hasCards", new TableInfo.Column("hasCards", "INTEGER", true, 0, null, 1));
                _columnsWalletEntity.put("hasMtl", new TableInfo.Column("hasMtl", "INTEGER", false, 0, null, 1));
                _columnsWalletEntity.put("lastPullDate", new TableInfo.Column("lastPullDate", "INTEGER", true, 0, null, 1));
                _columnsWalletEntity.put("user_firstName", new TableInfo.Column("user_firstName", "TEXT", true, 0, null, 1));
                _columnsWalletEntity.put("user_lastName", new TableInfo.Column("user_lastName", "TEXT", true, 0, null, 1));
                _columnsWalletEntity.put("rewards", new TableInfo.Column("rewards", "TEXT", true, 0, null, 1));
                _columnsWalletEntity.put("familyOfBrandsBonus", new TableInfo.Column("familyOfBrandsBonus", "TEXT", false, 0, null, 1));
                _columnsWalletEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
                _columnsWalletEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                _columnsWalletEntity.put("phoneNumberLastFour", new TableInfo.Column("phoneNumberLastFour", "INTEGER", true, 0, null, 1));
                _columnsWalletEntity.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, 1));
                _columnsWalletEntity.put("activePoints", new TableInfo.Column("activePoints", "INTEGER", true, 0, null, 1));
                _columnsWalletEntity.put("pendingPoints", new TableInfo.Column("pendingPoints", "INTEGER", true, 0, null, 1));
                _columnsWalletEntity.put("totalPoints", new TableInfo.Column("totalPoints", "INTEGER", true, 0, null, 1));
                _columnsWalletEntity.put("rewardsToBeConvertedFromPoints", new TableInfo.Column("rewardsToBeConvertedFromPoints", "INTEGER", true, 0, null, 1));
                _columnsWalletEntity.put("pointsUntilNextReward", new TableInfo.Column("pointsUntilNextReward", "INTEGER", true, 0, null, 1));
                _columnsWalletEntity.put("incrementalValue", new TableInfo.Column("incrementalValue", "INTEGER", true, 0, null, 1));
                _columnsWalletEntity.put("tier", new TableInfo.Column("tier", "TEXT", false, 0, null, 1));
                _columnsWalletEntity.put("activePointsAmount", new TableInfo.Column("activePointsAmount", "REAL", false, 0, null, 1));
                _columnsWalletEntity.put("currentTier", new TableInfo.Column("currentTier", "TEXT", false, 0, null, 1));
                _columnsWalletEntity.put("currentSpend", new TableInfo.Column("currentSpend", "INTEGER", false, 0, null, 1));
                _columnsWalletEntity.put("goalPoints", new TableInfo.Column("goalPoints", "INTEGER", false, 0, null, 1));
                _columnsWalletEntity.put("goalPointsToHigherTier", new TableInfo.Column("goalPointsToHigherTier", "INTEGER", false, 0, null, 1));
                _columnsWalletEntity.put("goalSpend", new TableInfo.Column("goalSpend", "INTEGER", false, 0, null, 1));
                _columnsWalletEntity.put("goalSpendToHigherTier", new TableInfo.Column("goalSpendToHigherTier", "INTEGER", false, 0, null, 1));
                _columnsWalletEntity.put("higherTier", new TableInfo.Column("higherTier", "TEXT", false, 0, null, 1));
                _columnsWalletEntity.put("ytdBasePoints", new TableInfo.Column("ytdBasePoints", "INTEGER", false, 0, null, 1));
                _columnsWalletEntity.put("currentTierExpireDate", new TableInfo.Column("currentTierExpireDate", "TEXT", false, 0, null, 1));
                _columnsWalletEntity.put("currentPoints", new TableInfo.Column("currentPoints", "INTEGER", false, 0, null, 1));
                _columnsWalletEntity.put("isCardHolder", new TableInfo.Column("isCardHolder", "INTEGER", false, 0, null, 1));
                _columnsWalletEntity.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
                _columnsWalletEntity.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
                _columnsWalletEntity.put("isShopped", new TableInfo.Column("isShopped", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysWalletEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesWalletEntity = new HashSet<>(0);
                TableInfo _infoWalletEntity = new TableInfo("WalletEntity", _columnsWalletEntity, _foreignKeysWalletEntity, _indicesWalletEntity);
                TableInfo _existingWalletEntity = TableInfo.read(_db, "WalletEntity");
                // Adding or removing a wallet field means changing the CREATE statement, this map,
                // the schema version and the identity hash together.
                if (!_infoWalletEntity.equals(_existingWalletEntity))
                    return new RoomOpenHelper.ValidationResult(false, "WalletEntity(com.valvirex.velmedex.framework.shared.wallet.model.WalletEntity).\n Expected:\n" + _infoWalletEntity + "\n Found:\n" + _existingWalletEntity);
                // Sixteen columns keyed on id at position 1, unlike StoreEntity where id is
                // position 0.
                HashMap<String, TableInfo.Column> _columnsCachedStoreEntity = new HashMap<>(16);
                _columnsCachedStoreEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCachedStoreEntity.put("operationHours", new TableInfo.Column("operationHours", "TEXT", true, 0, null, 1));
                _columnsCachedStoreEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
                _columnsCachedStoreEntity.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                _columnsCachedStoreEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsCachedStoreEntity.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0, null, 1));
                _columnsCachedStoreEntity.put("pickupTypes", new TableInfo.Column("pickupTypes", "TEXT", true, 0, null, 1));
                _columnsCachedStoreEntity.put("specialOperationHours", new TableInfo.Column("specialOperationHours", "TEXT", true, 0, null, 1));
                _columnsCachedStoreEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsCachedStoreEntity.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, 1));
                _columnsCachedStoreEntity.put("siteType", new TableInfo.Column("siteType", "TEXT", false, 0, null, 1));
                _columnsCachedStoreEntity.put("addressLines", new TableInfo.Column("addressLines", "TEXT", true, 0, null, 1));
                _columnsCachedStoreEntity.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                _columnsCachedStoreEntity.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
                _columnsCachedStoreEntity.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, 1));
                _columnsCachedStoreEntity.put("stateProvince", new TableInfo.Column("stateProvince", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCachedStoreEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCachedStoreEntity = new HashSet<>(0);
                TableInfo _infoCachedStoreEntity = new TableInfo("CachedStoreEntity", _columnsCachedStoreEntity, _foreignKeysCachedStoreEntity, _indicesCachedStoreEntity);
                TableInfo _existingCachedStoreEntity = TableInfo.read(_db, "CachedStoreEntity");
                if (!_infoCachedStoreEntity.equals(_existingCachedStoreEntity))
                    return new RoomOpenHelper.ValidationResult(false, "CachedStoreEntity(com.valvirex.velmedex.framework.store.CachedStoreEntity).\n Expected:\n" + _infoCachedStoreEntity + "\n Found:\n" + _existingCachedStoreEntity);
                // Two required TEXT columns with amsKey as the key.
                HashMap<String, TableInfo.Column> _columnsAmsKeyValueContentEntity = new HashMap<>(2);
                _columnsAmsKeyValueContentEntity.put("amsKey", new TableInfo.Column("amsKey", "TEXT", true, 1, null, 1));
                _columnsAmsKeyValueContentEntity.put("amsValue", new TableInfo.Column("amsValue", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAmsKeyValueContentEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAmsKeyValueContentEntity = new HashSet<>(0);
                TableInfo _infoAmsKeyValueContentEntity = new TableInfo("AmsKeyValueContentEntity", _columnsAmsKeyValueContentEntity, _foreignKeysAmsKeyValueContentEntity, _indicesAmsKeyValueContentEntity);
                TableInfo _existingAmsKeyValueContentEntity = TableInfo.read(_db, "AmsKeyValueContentEntity");
                if (!_infoAmsKeyValueContentEntity.equals(_existingAmsKeyValueContentEntity))
                    return new RoomOpenHelper.ValidationResult(false, "AmsKeyValueContentEntity(com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentEntity).\n Expected:\n" + _infoAmsKeyValueContentEntity + "\n Found:\n" + _existingAmsKeyValueContentEntity);
                // One required TEXT column that is also the whole primary key.
                HashMap<String, TableInfo.Column> _columnsBadgeEntity = new HashMap<>(1);
                _columnsBadgeEntity.put("badgedValue", new TableInfo.Column("badgedValue", "TEXT", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysBadgeEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesBadgeEntity = new HashSet<>(0);
                TableInfo _infoBadgeEntity = new TableInfo("BadgeEntity", _columnsBadgeEntity, _foreignKeysBadgeEntity, _indicesBadgeEntity);
                TableInfo _existingBadgeEntity = TableInfo.read(_db, "BadgeEntity");
                if (!_infoBadgeEntity.equals(_existingBadgeEntity))
                    return new RoomOpenHelper.ValidationResult(false, "BadgeEntity(com.valvirex.velmedex.framework.home.personalized.db.BadgeEntity).\n Expected:\n" + _infoBadgeEntity + "\n Found:\n" + _existingBadgeEntity);
                // Reached only when all seven tables matched; null is passed because there is no
                // mismatch to describe.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        },"76f7cf761de7ad9c98f05fa2e4a24eae", "c484001678119b58629efac3e5a08103");
        // The callback is the RoomOpenHelper, so the opening steps above run whenever the
        // factory's helper opens the file; the name comes from the builder's configuration.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        // The factory from the configuration decides the actual SQLite implementation used to open
        // the file.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Returns a fresh empty list: no auto-migrations are declared, so any upgrade path to version
     * 17 has to come from migrations supplied at build time.
     */
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    /**
     * Empty because no auto-migration spec classes are needed when no auto-migrations are
     * declared.
     */
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Maps each DAO class to the type converter classes it needs, which Room checks against the
     * converters it was given.
     */
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // RecentSearchDao_Impl reports its own converter list, so changes to its converters are
        // picked up without editing this map.
        typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
        // The Kotlin DAO implementations need no type converters.
        typeConvertersMap.put(AccountDao.class, Collections.<Class<?>>emptyList());
        typeConvertersMap.put(StoreDao.class, Collections.<Class<?>>emptyList());
        typeConvertersMap.put(WalletDao.class, Collections.<Class<?>>emptyList());
        typeConvertersMap.put(CachedStoreDao.class, Collections.<Class<?>>emptyList());
        typeConvertersMap.put(AmsKeyValueContentDao.class, Collections.<Class<?>>emptyList());
        typeConvertersMap.put(BadgeDao.class, Collections.<Class<?>>emptyList());
        return typeConvertersMap;
    }
}
