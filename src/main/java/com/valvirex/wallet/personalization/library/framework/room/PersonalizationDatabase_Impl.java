/*
 * Builds the Room database for the single PersonalizationEntity table. createOpenHelper gives the
 * configuration's open-helper factory a RoomOpenHelper delegate that creates, drops, validates and
 * opens the schema at version 1. Each raw SQL statement checks whether the handle is a platform
 * SQLiteDatabase and then sends it through SQLiteInstrumentation.execSQL, or else calls execSQL
 * directly. onOpen stores the handle and starts the invalidation tracker for PersonalizationEntity
 * before notifying callbacks. The DAO is created lazily once per database and runs its
 * transactions on this instance.
 */
package com.valvirex.wallet.personalization.library.framework.room;

import android.database.sqlite.SQLiteDatabase;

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

import com.valvirex.wallet.personalization.library.framework.personalization.PersonalizationDao;
import com.valvirex.wallet.personalization.library.framework.personalization.PersonalizationDao_Impl;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PersonalizationDatabase_Impl extends PersonalizationDatabase {
   /**
    * volatile so the double-checked initialization in personalizationDao publishes a fully
    * constructed DAO to other threads.
    */
   private volatile PersonalizationDao _personalizationDao;

   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The delegate is built for schema version 1.
      SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         public void createAllTables(SupportSQLiteDatabase _db) {
            // Native SQLiteDatabase instances are routed through New Relic's instrumented execSQL
            boolean isNativeDatabase = (Object) _db instanceof SQLiteDatabase;
            if (!isNativeDatabase) {
               // Only tier accepts NULL; every other column is NOT NULL, and onValidateSchema
               // expects exactly this shape.
               _db.execSQL("CREATE TABLE IF NOT EXISTS `PersonalizationEntity` (`id` INTEGER NOT NULL, `divisionPreference` TEXT NOT NULL, `categoryPreference` TEXT NOT NULL, `firstName` TEXT NOT NULL, `associate` INTEGER NOT NULL, `tier` TEXT, `totalRewardValue` REAL NOT NULL, `cardholder` INTEGER NOT NULL, `cardStatus` TEXT NOT NULL, PRIMARY KEY(`id`))");
            } else {
               SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `PersonalizationEntity` (`id` INTEGER NOT NULL, `divisionPreference` TEXT NOT NULL, `categoryPreference` TEXT NOT NULL, `firstName` TEXT NOT NULL, `associate` INTEGER NOT NULL, `tier` TEXT, `totalRewardValue` REAL NOT NULL, `cardholder` INTEGER NOT NULL, `cardStatus` TEXT NOT NULL, PRIMARY KEY(`id`))");
            }

            if (!isNativeDatabase) {
               // room_master_table keeps the schema identity hash so RoomOpenHelper can compare it
               // on later opens with the hash passed to this delegate.
               _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            } else {
               SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            }

            if (!isNativeDatabase) {
               _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70959b93dd4b57c3062aa580e4879611')");
            } else {
               SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70959b93dd4b57c3062aa580e4879611')");
            }

         }

         // Drops only the entity table, then tells each registered callback through
         // onDestructiveMigration that stored data was discarded.
         public void dropAllTables(SupportSQLiteDatabase _db) {
            if (!((Object) _db instanceof SQLiteDatabase)) {
               _db.execSQL("DROP TABLE IF EXISTS `PersonalizationEntity`");
            } else {
               SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `PersonalizationEntity`");
            }

            // mCallbacks is null when no callbacks were registered, so each hook checks before
            // iterating.
            List callbacks = PersonalizationDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               Iterator iterator = callbacks.iterator();

               while(iterator.hasNext()) {
                  RoomDatabase.Callback _cb = (RoomDatabase.Callback)iterator.next();
                  _cb.onDestructiveMigration(_db);
               }
            }

         }

         public void onCreate(SupportSQLiteDatabase _db) {
            List callbacks = PersonalizationDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               Iterator iterator = callbacks.iterator();

               while(iterator.hasNext()) {
                  RoomDatabase.Callback _cb = (RoomDatabase.Callback)iterator.next();
                  _cb.onCreate(_db);
               }
            }

         }

         // The handle is stored and the invalidation tracker initialized before callbacks run, so
         // any callback already sees a set-up database.
         public void onOpen(SupportSQLiteDatabase _db) {
            PersonalizationDatabase_Impl.this.mDatabase = _db;
            PersonalizationDatabase_Impl.this.internalInitInvalidationTracker(_db);
            List callbacks = PersonalizationDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               Iterator iterator = callbacks.iterator();

               while(iterator.hasNext()) {
                  RoomDatabase.Callback _cb = (RoomDatabase.Callback)iterator.next();
                  _cb.onOpen(_db);
               }
            }

         }

         // Removes FTS sync triggers before a migration; this schema defines no FTS tables.
         public void onPreMigrate(SupportSQLiteDatabase _db) {
            DBUtil.dropFtsSyncTriggers(_db);
         }

         // Compares the expected description (columns only, no foreign keys or indices) with what
         // TableInfo.read finds on disk; any difference yields a failed result carrying both
         // descriptions.
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            HashMap _columnsPersonalizationEntity = new HashMap(9);
            // Arguments are column name, declared type, not-null flag, primary-key position (1 for
            // id, 0 for the rest), default value and a created-from flag.
            _columnsPersonalizationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
            _columnsPersonalizationEntity.put("divisionPreference", new TableInfo.Column("divisionPreference", "TEXT", true, 0, (String)null, 1));
            _columnsPersonalizationEntity.put("categoryPreference", new TableInfo.Column("categoryPreference", "TEXT", true, 0, (String)null, 1));
            _columnsPersonalizationEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, (String)null, 1));
            _columnsPersonalizationEntity.put("associate", new TableInfo.Column("associate", "INTEGER", true, 0, (String)null, 1));
            _columnsPersonalizationEntity.put("tier", new TableInfo.Column("tier", "TEXT", false, 0, (String)null, 1));
            _columnsPersonalizationEntity.put("totalRewardValue", new TableInfo.Column("totalRewardValue", "REAL", true, 0, (String)null, 1));
            _columnsPersonalizationEntity.put("cardholder", new TableInfo.Column("cardholder", "INTEGER", true, 0, (String)null, 1));
            _columnsPersonalizationEntity.put("cardStatus", new TableInfo.Column("cardStatus", "TEXT", true, 0, (String)null, 1));
            HashSet _foreignKeysPersonalizationEntity = new HashSet(0);
            HashSet _indicesPersonalizationEntity = new HashSet(0);
            TableInfo _infoPersonalizationEntity = new TableInfo("PersonalizationEntity", _columnsPersonalizationEntity, _foreignKeysPersonalizationEntity, _indicesPersonalizationEntity);
            TableInfo _existingPersonalizationEntity = TableInfo.read(_db, "PersonalizationEntity");
            if (!_infoPersonalizationEntity.equals(_existingPersonalizationEntity)) {
               return new RoomOpenHelper.ValidationResult(false, "PersonalizationEntity(com.valvirex.wallet.personalization.library.framework.room.PersonalizationEntity).\n Expected:\n" + _infoPersonalizationEntity + "\n" + " Found:\n" + _existingPersonalizationEntity);
            } else {
               return new RoomOpenHelper.ValidationResult(true, (String)null);
            }
         }

         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }
      }, "70959b93dd4b57c3062aa580e4879611", "51dd7eaf148adfda6ef05abb45164bf6");
      // Attaches the database name and the open callback to the context from the configuration.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   protected InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
      HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
      // Tracks only PersonalizationEntity; there are no shadow tables or views to map.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PersonalizationEntity");
   }

   /**
    * Deletes all rows in a transaction. The finally block then checkpoints the write-ahead log and
    * runs VACUUM to reclaim space. VACUUM is skipped while the connection is still in a
    * transaction, for example when called inside an outer one, because SQLite cannot vacuum there.
    */
   public void clearAllTables() {
      // Throws when called on the main thread.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         if (!((Object) _db instanceof SQLiteDatabase)) {
            _db.execSQL("DELETE FROM `PersonalizationEntity`");
         } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `PersonalizationEntity`");
         }

         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // FULL checkpoint copies the write-ahead log into the main database file; the returned
         // cursor is closed at once because only the side effect matters.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            if (!((Object) _db instanceof SQLiteDatabase)) {
               _db.execSQL("VACUUM");
            } else {
               SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
            }
         }

      }

   }

   /**
    * Maps the DAO class to the converters it needs, which is an empty list here.
    */
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      Map _typeConvertersMap = new HashMap();
      _typeConvertersMap.put(PersonalizationDao.class, PersonalizationDao_Impl.getRequiredConverters());
      return _typeConvertersMap;
   }

   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      Set _autoMigrationSpecsSet = new HashSet();
      return _autoMigrationSpecsSet;
   }

   /**
    * No auto-migrations are declared, so none are returned.
    */
   public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return new ArrayList();
   }

   /**
    * Double-checked locking: the unsynchronized read serves the common case, and the second check
    * inside the lock stops two threads from each building a DAO.
    */
   public PersonalizationDao personalizationDao() {
      if (this._personalizationDao != null) {
         return this._personalizationDao;
      } else {
         synchronized(this) {
            if (this._personalizationDao == null) {
               this._personalizationDao = new PersonalizationDao_Impl(this);
            }

            return this._personalizationDao;
         }
      }
   }
}
