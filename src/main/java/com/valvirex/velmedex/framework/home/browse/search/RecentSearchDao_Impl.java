/*
 * Persists recent searches in the RecentSearch table of a Room database and exposes them as
 * coroutine suspend calls plus one observable list. The constructor builds one insertion adapter
 * and four reusable SQL statements, all bound to the single database handle. Each write method
 * acquires its statement, binds arguments, runs it inside a transaction through CoroutinesRoom,
 * and releases the statement afterwards. getAllSearches returns LiveData that re-runs its query
 * when the invalidation tracker reports a change to RecentSearch, so writes made here refresh its
 * observers. deleteOldest keeps only the seven rows with the highest position, so position serves
 * as the recency ordering key.
 */
package com.valvirex.velmedex.framework.home.browse.search;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentSearchDao_Impl implements RecentSearchDao {
    /**
     * The one database handle that every statement, transaction and query in this class runs
     * against.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;
    /**
     * Each shared statement must be taken with acquire and handed back with release, which is why
     * every method below releases it in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteBySearchStr;
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldest;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePosition;

    public RecentSearchDao_Impl(@NonNull final RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(db) {
            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            protected String createQuery() {
                // OR REPLACE means a row that breaks a uniqueness constraint of the table is
                // removed and the new one written, so inserting an existing key overwrites instead
                // of failing.
                return "INSERT OR REPLACE INTO `RecentSearch` (`position`,`searchText`,`department`,`brand`) VALUES (?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull RecentSearch entity) {
                // Indexes are 1-based and follow the column order of the INSERT. The null checks
                // exist because bindString does not accept null, so absent text is stored as SQL
                // NULL.
                statement.bindLong(1, entity.getPosition());
                if (entity.getSearchText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSearchText());
                }
                if (entity.getDepartment() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDepartment());
                }
                if (entity.getBrand() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getBrand());
                }
            }
        };
        this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // The subquery picks the seven largest positions and every other row is deleted.
                // With positions 1 to 10, rows 1, 2 and 3 go and 4 to 10 stay; with seven or fewer
                // rows nothing is deleted.
                return "DELETE FROM RecentSearch where position NOT IN (SELECT position from RecentSearch ORDER BY position DESC LIMIT 7)";
            }
        };
        this.__preparedStmtOfDeleteBySearchStr = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // Matching is by exact equality, so a null argument binds NULL, and since NULL =
                // NULL is not true in SQL, no rows are deleted.
                return "DELETE FROM RecentSearch WHERE searchText = ?";
            }
        };
        this.__preparedStmtOfUpdatePosition = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // Every row whose text matches gets the new position, not only the first one.
                return "UPDATE RecentSearch SET position =?  WHERE searchText = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                return "DELETE FROM RecentSearch";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because every column maps to an int or a string.
        return Collections.emptyList();
    }

    @Override // com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao
    public Object insertSearch(final RecentSearch recentSearch, Continuation<? super Unit> continuation) {
        // The true flag asks CoroutinesRoom to run the callable for a transaction, and the caller
        // suspends until it finishes.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the write back.
                RecentSearchDao_Impl.this.__db.beginTransaction();
                try {
                    RecentSearchDao_Impl.this.__insertionAdapterOfRecentSearch.insert(recentSearch);
                    RecentSearchDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecentSearchDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao
    public Object deleteOldest(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Integer call() throws Exception {
                // The statement is acquired outside the transaction and released in the outer
                // finally, so it is handed back even when the transaction fails.
                SupportSQLiteStatement _stmt = RecentSearchDao_Impl.this.__preparedStmtOfDeleteOldest.acquire();
                try {
                    RecentSearchDao_Impl.this.__db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows removed, for example 3
                        // when the table held positions 1 to 10.
                        Integer result = Integer.valueOf(_stmt.executeUpdateDelete());
                        RecentSearchDao_Impl.this.__db.setTransactionSuccessful();
                        return result;
                    } finally {
                        RecentSearchDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    RecentSearchDao_Impl.this.__preparedStmtOfDeleteOldest.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao
    public Object deleteBySearchStr(final String searchText, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Integer call() throws Exception {
                SupportSQLiteStatement _stmt = RecentSearchDao_Impl.this.__preparedStmtOfDeleteBySearchStr.acquire();
                // The argument is bound before the transaction starts because the same acquired
                // statement object is then executed inside it.
                String text = searchText;
                if (text == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, text);
                }
                try {
                    RecentSearchDao_Impl.this.__db.beginTransaction();
                    try {
                        Integer result = Integer.valueOf(_stmt.executeUpdateDelete());
                        RecentSearchDao_Impl.this.__db.setTransactionSuccessful();
                        return result;
                    } finally {
                        RecentSearchDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    RecentSearchDao_Impl.this.__preparedStmtOfDeleteBySearchStr.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao
    public Object updatePosition(final int position, final String searchText, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Integer call() throws Exception {
                SupportSQLiteStatement _stmt = RecentSearchDao_Impl.this.__preparedStmtOfUpdatePosition.acquire();
                // Position goes to index 1 for SET position = ? and the text to index 2 for the
                // WHERE clause.
                _stmt.bindLong(1, position);
                String text = searchText;
                if (text == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, text);
                }
                try {
                    RecentSearchDao_Impl.this.__db.beginTransaction();
                    try {
                        // The result is how many rows took the new position, 0 when no row has
                        // that text.
                        Integer result = Integer.valueOf(_stmt.executeUpdateDelete());
                        RecentSearchDao_Impl.this.__db.setTransactionSuccessful();
                        return result;
                    } finally {
                        RecentSearchDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    RecentSearchDao_Impl.this.__preparedStmtOfUpdatePosition.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao
    public Object deleteAll(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Integer call() throws Exception {
                SupportSQLiteStatement _stmt = RecentSearchDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    RecentSearchDao_Impl.this.__db.beginTransaction();
                    try {
                        // The count is every row that was in the table, 0 when it was already
                        // empty.
                        Integer result = Integer.valueOf(_stmt.executeUpdateDelete());
                        RecentSearchDao_Impl.this.__db.setTransactionSuccessful();
                        return result;
                    } finally {
                        RecentSearchDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    RecentSearchDao_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override // com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao
    public LiveData<List<RecentSearch>> getAllSearches() {
        // The query takes no arguments and is acquired once, then reused by every re-run of the
        // LiveData callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from RecentSearch ORDER BY position DESC ", 0);
        // Listing RecentSearch makes the tracker re-run the callable when that table changes, and
        // false means the query runs outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"RecentSearch"}, false, new Callable<List<RecentSearch>>() {
            @Override // java.util.concurrent.Callable
            public List<RecentSearch> call() throws Exception {
                Cursor _cursor = DBUtil.query(RecentSearchDao_Impl.this.__db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws when a column is missing, so a mismatch between
                    // this code and the table schema fails on the first read.
                    int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int _cursorIndexOfSearchText = CursorUtil.getColumnIndexOrThrow(_cursor, "searchText");
                    int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
                    int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
                    // The list is sized to the cursor's row count so it does not grow while rows
                    // are added.
                    List<RecentSearch> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Rows arrive highest position first because of ORDER BY position DESC.
                        // String columns become null when the stored value is SQL NULL.
                        RecentSearch _item = new RecentSearch(_cursor.getInt(_cursorIndexOfPosition), _cursor.isNull(_cursorIndexOfSearchText) ? null : _cursor.getString(_cursorIndexOfSearchText), _cursor.isNull(_cursorIndexOfDepartment) ? null : _cursor.getString(_cursorIndexOfDepartment), _cursor.isNull(_cursorIndexOfBrand) ? null : _cursor.getString(_cursorIndexOfBrand));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override // java.lang.Object
            protected void finalize() {
                // The shared query is released only when the callable is finalized, because the
                // LiveData may run it many times before then.
                _statement.release();
            }
        });
    }

    @Override // com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao
    public Object getCount(Continuation<? super Integer> continuation) {
        // COUNT(*) always yields exactly one row, so the value is normally present; null is
        // returned only if the cursor has no row or a null first column.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM RecentSearch", 0);
        // The cancellation signal lets a cancelled coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // False marks this as a plain read that needs no transaction.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(RecentSearchDao_Impl.this.__db, _statement, false, _cancellationSignal);
                try {
                    Integer _result = null;
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike getAllSearches, this query is released right after its single use, in
                    // the same finally that closes the cursor.
                    _statement.release();
                }
            }
        }, continuation);
    }
}
