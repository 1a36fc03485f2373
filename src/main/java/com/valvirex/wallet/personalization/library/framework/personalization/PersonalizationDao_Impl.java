/*
 * Implements PersonalizationDao over one SQLite table using Room. The constructor builds three
 * reusable statements on the shared RoomDatabase: insert-or-replace, update by id, and delete-all.
 * Each DAO method wraps one of these statements in a begin/setSuccessful/end transaction.
 * insertPersonalization suspends and runs on Room's coroutine executor. updatePersonalizationInfo,
 * deletePersonalizationInfo and getPersonalizationInfo block, and first assert that they are not
 * inside a suspending transaction. upsertPersonalization runs the interface's default body inside
 * withTransaction, so every DAO call that body makes commits or rolls back together, and reads
 * return at most one row.
 */
package com.valvirex.wallet.personalization.library.framework.personalization;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvirex.wallet.personalization.library.framework.room.PersonalizationEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PersonalizationDao_Impl implements PersonalizationDao {
   private final RoomDatabase __db;
   /**
    * Binds the nine columns in the order listed in the INSERT; OR REPLACE means an entity whose id
    * already exists overwrites that row instead of failing on the primary key.
    */
   private final EntityInsertionAdapter<PersonalizationEntity> __insertionAdapterOfPersonalizationEntity;
   /**
    * Locates the row by id and uses OR ABORT, so a constraint conflict fails the statement rather
    * than replacing another row.
    */
   private final EntityDeletionOrUpdateAdapter<PersonalizationEntity> __updateAdapterOfPersonalizationEntity;
   /**
    * Compiled once and reused across calls; every acquire must be matched by a release or the
    * shared statement stays locked to one caller.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeletePersonalizationInfo;

   public PersonalizationDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfPersonalizationEntity = new EntityInsertionAdapter<PersonalizationEntity>(__db) {
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `PersonalizationEntity` (`id`,`divisionPreference`,`categoryPreference`,`firstName`,`associate`,`tier`,`totalRewardValue`,`cardholder`,`cardStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         // Parameter indexes must match the column list in createQuery. Nullable strings go
         // through bindNull because a null String cannot be passed to bindString. Booleans are
         // stored as integers, so associate true binds 1 and false binds 0.
         protected void bind(SupportSQLiteStatement statement, PersonalizationEntity value) {
            statement.bindLong(1, (long)value.getId());
            if (value.getDivisionPreference() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getDivisionPreference());
            }

            if (value.getCategoryPreference() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getCategoryPreference());
            }

            if (value.getFirstName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getFirstName());
            }

            statement.bindLong(5, (long)(value.getAssociate() ? 1 : 0));
            if (value.getTier() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getTier());
            }

            statement.bindDouble(7, value.getTotalRewardValue());
            statement.bindLong(8, (long)(value.getCardholder() ? 1 : 0));
            if (value.getCardStatus() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getCardStatus());
            }

         }
      };
      this.__updateAdapterOfPersonalizationEntity = new EntityDeletionOrUpdateAdapter<PersonalizationEntity>(__db) {
         protected String createQuery() {
            return "UPDATE OR ABORT `PersonalizationEntity` SET `id` = ?,`divisionPreference` = ?,`categoryPreference` = ?,`firstName` = ?,`associate` = ?,`tier` = ?,`totalRewardValue` = ?,`cardholder` = ?,`cardStatus` = ? WHERE `id` = ?";
         }

         // Binds parameters 1 to 9 exactly as the insert adapter does; parameter 10 repeats the id
         // for the WHERE clause, so the SET of id to the same value leaves the key unchanged.
         protected void bind(SupportSQLiteStatement statement, PersonalizationEntity value) {
            statement.bindLong(1, (long)value.getId());
            if (value.getDivisionPreference() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getDivisionPreference());
            }

            if (value.getCategoryPreference() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getCategoryPreference());
            }

            if (value.getFirstName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getFirstName());
            }

            statement.bindLong(5, (long)(value.getAssociate() ? 1 : 0));
            if (value.getTier() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getTier());
            }

            statement.bindDouble(7, value.getTotalRewardValue());
            statement.bindLong(8, (long)(value.getCardholder() ? 1 : 0));
            if (value.getCardStatus() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getCardStatus());
            }

            statement.bindLong(10, (long)value.getId());
         }
      };
      this.__preparedStmtOfDeletePersonalizationInfo = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            String _query = "DELETE FROM PersonalizationEntity";
            return _query;
         }
      };
   }

   /**
    * Hands the Callable to CoroutinesRoom with the in-transaction flag set and suspends until it
    * finishes, resuming the caller with Unit.
    */
   public Object insertPersonalization(final PersonalizationEntity personalization, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the insert back.
            PersonalizationDao_Impl.this.__db.beginTransaction();

            try {
               PersonalizationDao_Impl.this.__insertionAdapterOfPersonalizationEntity.insert(personalization);
               PersonalizationDao_Impl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               PersonalizationDao_Impl.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Blocking insert-or-replace, as the DAO declares it: an entity whose id matches no row is
    * inserted, one whose id exists overwrites that row.
    */
   public void updatePersonalizationInfo(PersonalizationEntity personalizationEntity) {
      // Fails fast when the current thread is inside a suspending transaction started with
      // withTransaction, where blocking DAO calls are not permitted.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfPersonalizationEntity.insert(personalizationEntity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * The default upsert body receives this DAO instance, so its inner insert or update calls join
    * the surrounding withTransaction transaction.
    */
   public Object upsertPersonalization(PersonalizationEntity personalization, Continuation<? super Unit> $completion) {
      return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
         public Object invoke(Continuation<? super Unit> it) {
            return PersonalizationDao.DefaultImpls.upsertPersonalization(PersonalizationDao_Impl.this, personalization, it);
         }
      }, $completion);
   }

   /**
    * Removes every row. The statement is acquired before the transaction and released in the outer
    * finally, so it returns to the shared slot even when the delete or endTransaction throws.
    */
   public void deletePersonalizationInfo() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeletePersonalizationInfo.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         this.__preparedStmtOfDeletePersonalizationInfo.release(_stmt);
      }

   }

   /**
    * Returns the first row or null when the table is empty; LIMIT 1 has no ORDER BY, so with
    * several rows SQLite decides which one is returned.
    */
   public PersonalizationEntity getPersonalizationInfo() {
      String _sql = "SELECT * FROM PersonalizationEntity limit 1";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      // false skips copying the cursor into memory, and null passes no cancellation signal.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         // Indexes are looked up by name so mapping does not depend on SELECT * column order; a
         // missing column throws instead of reading the wrong field.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfDivisionPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "divisionPreference");
         int _cursorIndexOfCategoryPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryPreference");
         int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
         int _cursorIndexOfAssociate = CursorUtil.getColumnIndexOrThrow(_cursor, "associate");
         int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
         int _cursorIndexOfTotalRewardValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRewardValue");
         int _cursorIndexOfCardholder = CursorUtil.getColumnIndexOrThrow(_cursor, "cardholder");
         int _cursorIndexOfCardStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cardStatus");
         PersonalizationEntity _result = null;
         // moveToFirst returns false on an empty result, which leaves _result null.
         if (_cursor.moveToFirst()) {
            int _tmpId = _cursor.getInt(_cursorIndexOfId);
            String _tmpDivisionPreference;
            if (_cursor.isNull(_cursorIndexOfDivisionPreference)) {
               _tmpDivisionPreference = null;
            } else {
               _tmpDivisionPreference = _cursor.getString(_cursorIndexOfDivisionPreference);
            }

            String _tmpCategoryPreference;
            if (_cursor.isNull(_cursorIndexOfCategoryPreference)) {
               _tmpCategoryPreference = null;
            } else {
               _tmpCategoryPreference = _cursor.getString(_cursorIndexOfCategoryPreference);
            }

            String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
               _tmpFirstName = null;
            } else {
               _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }

            // Any nonzero integer reads as true, for example 1 gives true and 0 gives false,
            // mirroring how bind stores booleans.
            boolean _tmpAssociate = _cursor.getInt(_cursorIndexOfAssociate) != 0;
            String _tmpTier;
            if (_cursor.isNull(_cursorIndexOfTier)) {
               _tmpTier = null;
            } else {
               _tmpTier = _cursor.getString(_cursorIndexOfTier);
            }

            double _tmpTotalRewardValue = _cursor.getDouble(_cursorIndexOfTotalRewardValue);
            boolean _tmpCardholder = _cursor.getInt(_cursorIndexOfCardholder) != 0;
            String _tmpCardStatus;
            if (_cursor.isNull(_cursorIndexOfCardStatus)) {
               _tmpCardStatus = null;
            } else {
               _tmpCardStatus = _cursor.getString(_cursorIndexOfCardStatus);
            }

            _result = new PersonalizationEntity(_tmpId, _tmpDivisionPreference, _tmpCategoryPreference, _tmpFirstName, _tmpAssociate, _tmpTier, _tmpTotalRewardValue, _tmpCardholder, _tmpCardStatus);
         }

         return _result;
      } finally {
         // Closing the cursor and returning the RoomSQLiteQuery to its pool in finally prevents
         // leaks when a getter or the constructor throws.
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Reports no type converters, since every column binds directly as a long, double or String.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
