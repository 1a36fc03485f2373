/*
 * Room implementation of BadgeDao that stores badge strings in the one-column BadgeEntity table.
 * The constructor builds a single insert adapter that every save reuses. Each method runs its SQL
 * through DBUtil.performBlocking on the calling thread. The two queries use a read-only connection
 * outside a transaction, while the insert and the delete use a writable connection inside one.
 * Rows are read back in whatever order SQLite returns them, because no ORDER BY is used.
 */
package com.valvirex.analytics.framework.badge.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class BadgeDao_Impl implements BadgeDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<BadgeEntity> __insertAdapterOfBadgeEntity;

  public BadgeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBadgeEntity = new EntityInsertAdapter<BadgeEntity>() {
      @Override
      protected String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a table constraint instead of failing the
        // statement, so the rest of the list is still stored.
        return "INSERT OR IGNORE INTO `BadgeEntity` (`badgedValue`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BadgeEntity entity) {
        // A null value is bound as SQL NULL, so bindText only ever receives a non-null string.
        if (entity.getBadgedValue() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getBadgedValue());
        }
      }
    };
  }

  @Override
  public void saveBadges(@NonNull final List<BadgeEntity> badge) {
    // The insert runs on a writable connection inside a transaction, so the whole list commits
    // together or rolls back on an exception; an empty list inserts nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBadgeEntity.insert(_connection, badge);
      return null;
    });
  }

  @Override
  @NonNull
  public List<BadgeEntity> getAllBadges() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM BadgeEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Looks the column up by name and throws if it is absent, rather than reading from a fixed
        // index.
        final int _columnIndexOfBadgedValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "badgedValue");
        final List<BadgeEntity> _result = new ArrayList<BadgeEntity>();
        while (_stmt.step()) {
          final String _tmpBadgedValue;
          if (_stmt.isNull(_columnIndexOfBadgedValue)) {
            _tmpBadgedValue = null;
          } else {
            _tmpBadgedValue = _stmt.getText(_columnIndexOfBadgedValue);
          }
          _result.add(new BadgeEntity(_tmpBadgedValue));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int badgesCount() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT COUNT(badgedValue) FROM BadgeEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          // COUNT(badgedValue) skips NULLs, so stored null values are not counted; three rows with
          // one null give 2. The long result is narrowed to int.
          _result = (int) (_stmt.getLong(0));
        } else {
          // An aggregate query always returns one row, so this branch only guards against step()
          // returning false.
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteTealiumBadges() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // There is no WHERE clause, so every row is removed, not a subset.
      final String _sql = "DELETE FROM BadgeEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
