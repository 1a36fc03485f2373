/*
 * Stores and reads the account record in the AccountEntity table through Room. The constructor
 * builds three reusable statements on the given database: an insert-or-replace, an update keyed by
 * id, and a delete of every row. The write methods run these inside a transaction through
 * CoroutinesRoom.execute, passing the caller's Continuation along. Both reads run the same
 * single-row SELECT and map that row column by column into a new AccountEntity, giving null when
 * the table is empty. getAccountFlow reruns that read whenever the table changes, while getAccount
 * runs it once.
 */
package account.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.valvirex.velmedex.framework.home.shared.account.model.AccountEntity;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AccountDaoImpl implements AccountDao {
    /**
     * Shared by every statement and callable below; all reads and writes go through this one
     * RoomDatabase.
     */
    private final RoomDatabase database;
    /**
     * Writes a whole AccountEntity with the INSERT OR REPLACE statement from its createQuery; only
     * insert2 uses it.
     */
    private final EntityInsertionAdapter<AccountEntity> insertionAdapter;
    /**
     * Runs the id-keyed UPDATE for one entity; only update uses it.
     */
    private final EntityDeletionOrUpdateAdapter<AccountEntity> updateAdapter;
    /**
     * Holds the parameterless DELETE of all rows, which deleteAll acquires and releases around
     * each call.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public AccountDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        // Parameter slots 1 to 10 in bind follow the column list of the INSERT exactly, so adding,
        // removing or reordering a column means changing both together.
        this.insertionAdapter = new EntityInsertionAdapter<AccountEntity>(database) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final AccountEntity entity) {
                statement.bindLong(1, entity.getId());
                // Each nullable string column is bound as SQL NULL when its getter returns null,
                // otherwise as text; the same pattern repeats for lastName, type, email,
                // clientExternalId and phone.
                if (entity.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getType());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEmail());
                }
                if (entity.getClientExternalId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getClientExternalId());
                }
                // Booleans are stored as integers, with true as 1 and false as 0; the readers
                // below turn any nonzero value back into true.
                statement.bindLong(7, entity.getPushMessagesAllowed() ? 1L : 0L);
                // userLoggedStatus is an int widened to long for binding, so its value is stored
                // unchanged.
                statement.bindLong(8, (long)entity.getUserLoggedStatus());
                final int _tmp;
                _tmp = entity.getNewAccount() ? 1 : 0;
                statement.bindLong(9, _tmp);
                if (entity.getPhone() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPhone());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL and any other id, such as 7, unchanged.
                // With INSERT OR REPLACE, a row that clashes on a unique or primary key is deleted
                // and replaced by this one instead of the insert failing.
                return
                        "INSERT OR REPLACE INTO `AccountEntity` (`id`,`firstName`,`lastName`,`type`,`email`,`clientExternalId`,`pushMessagesAllowed`,`userLoggedStatus`,`newAccount`,`phone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AccountEntity>(database) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final AccountEntity entity) {
                // Slots 1 to 10 set every column, including id, to the entity's values, in the
                // same order as the SET list of the UPDATE.
                statement.bindLong(1, entity.getId());
                if (entity.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getType());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEmail());
                }
                if (entity.getClientExternalId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getClientExternalId());
                }
                statement.bindLong(7, entity.getPushMessagesAllowed() ? 1L : 0L);
                statement.bindLong(8, (long)entity.getUserLoggedStatus());
                final int _tmp;
                _tmp = entity.getNewAccount() ? 1 : 0;
                statement.bindLong(9, _tmp);
                if (entity.getPhone() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPhone());
                }
                // Slot 11 fills the WHERE clause with the same id bound in slot 1, so the matched
                // row keeps its id; if no row has that id, nothing changes.
                statement.bindLong(11, entity.getId());
            }

            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and raise an error
                // instead of resolving the conflict.
                return
                        "UPDATE OR ABORT `AccountEntity` SET `id` = ?,`firstName` = ?,`lastName` = ?,`type` = ?,`email` = ?,`clientExternalId` = ?,`pushMessagesAllowed` = ?,`userLoggedStatus` = ?,`newAccount` = ?,`phone` = ? WHERE `id` = ?";
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // There is no WHERE clause, so every row in AccountEntity is removed.
                return "DELETE FROM AccountEntity";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because every column binds directly as a long or a String and reads back as an
        // int, a boolean or a String.
        return Collections.emptyList();
    }

    @Override
    public Object insert2(final AccountEntity entity,
                          @NonNull final Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable in a transaction context; the call suspends
        // through continuation and resumes with Unit once the insert has committed.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                // The transaction commits only if setTransactionSuccessful is reached; if insert
                // throws, endTransaction in finally rolls it back and the exception reaches the
                // caller's coroutine.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final AccountEntity entity,
                         @NonNull final Continuation<? super Unit> continuation) {
        // Uses the same transaction pattern as insert2, so a failing update leaves the table
        // unchanged.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle binds the entity and runs the UPDATE; the count of changed rows is
                    // not used, so updating an absent account completes without error.
                    updateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(@NonNull final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @NonNull
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction opens and released in
                // the outer finally, so it is returned even when the delete or the commit throws.
                final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
                try {
                    // The transaction opens only after the statement has been acquired, so the
                    // inner finally always closes a transaction that was really begun.
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<AccountEntity> getAccountFlow() {
        // limit 1 with no ORDER BY returns a single row; if the table holds several, SQLite
        // decides which one.
        final String _sql = "SELECT * FROM AccountEntity limit 1";
        // The query takes no bind arguments, hence the 0; the same RoomSQLiteQuery is reused each
        // time the flow reruns its callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the read runs outside a transaction. The table-name array makes the flow
        // rerun the callable and emit a fresh result whenever AccountEntity changes, emitting null
        // while the table is empty.
        return CoroutinesRoom.createFlow(database, false,
                new String[]{"AccountEntity"}, new Callable<AccountEntity>() {
            @Override
            public AccountEntity call() throws Exception {
                // No cancellation signal is passed here, unlike in getAccount.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name rather than position, and a missing column
                    // throws, so the mapping does not depend on the column order SELECT * returns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "lastName");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "email");
                    final int _cursorIndexOfClientExternalId = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "clientExternalId");
                    final int _cursorIndexOfPushMessagesAllowed = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "pushMessagesAllowed");
                    final int _cursorIndexOfUserLoggedStatus = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "userLoggedStatus");
                    final int _cursorIndexOfNewAccount = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "newAccount");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final AccountEntity _result;
                    // moveToFirst is false on an empty result, which makes this emission null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        // id is read with getInt into an int for the AccountEntity constructor.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpClientExternalId;
                        if (_cursor.isNull(_cursorIndexOfClientExternalId)) {
                            _tmpClientExternalId = null;
                        } else {
                            _tmpClientExternalId = _cursor.getString(_cursorIndexOfClientExternalId);
                        }
                        final boolean _tmpPushMessagesAllowed;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPushMessagesAllowed);
                        // Any nonzero stored value reads as true, for example 1 or 2; only 0 reads
                        // as false.
                        _tmpPushMessagesAllowed = _tmp != 0;
                        final int _tmpUserLoggedStatus;
                        _tmpUserLoggedStatus = _cursor.getInt(_cursorIndexOfUserLoggedStatus);
                        final boolean _tmpNewAccount;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNewAccount);
                        _tmpNewAccount = _tmp_1 != 0;
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        // Constructor arguments follow the same column order the insert binds.
                        _result = new AccountEntity(_tmpId, _tmpFirstName, _tmpLastName, _tmpType,
                                _tmpEmail, _tmpClientExternalId, _tmpPushMessagesAllowed,
                                _tmpUserLoggedStatus, _tmpNewAccount, _tmpPhone);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, while the statement stays alive for
                    // the next rerun.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only when this callable is garbage-collected, because
                // every rerun of the flow needs it.
                _statement.release();
            }
        });
    }

    @Override
    public Object getAccount(@NonNull final Continuation<? super AccountEntity> continuation) {
        // Uses the same query and row mapping as getAccountFlow, but runs once as a suspending
        // call.
        final String _sql = "SELECT * FROM AccountEntity limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets cancelling the calling coroutine cancel the query while it runs.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<AccountEntity>() {
            @Override
            public AccountEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "lastName");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "email");
                    final int _cursorIndexOfClientExternalId = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "clientExternalId");
                    final int _cursorIndexOfPushMessagesAllowed = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "pushMessagesAllowed");
                    final int _cursorIndexOfUserLoggedStatus = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "userLoggedStatus");
                    final int _cursorIndexOfNewAccount = CursorUtil.getColumnIndexOrThrow(
                            _cursor, "newAccount");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    final AccountEntity _result;
                    // An empty table makes null the suspended result.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpClientExternalId;
                        if (_cursor.isNull(_cursorIndexOfClientExternalId)) {
                            _tmpClientExternalId = null;
                        } else {
                            _tmpClientExternalId = _cursor.getString(_cursorIndexOfClientExternalId);
                        }
                        final boolean _tmpPushMessagesAllowed;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPushMessagesAllowed);
                        _tmpPushMessagesAllowed = _tmp != 0;
                        final int _tmpUserLoggedStatus;
                        _tmpUserLoggedStatus = _cursor.getInt(_cursorIndexOfUserLoggedStatus);
                        final boolean _tmpNewAccount;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNewAccount);
                        _tmpNewAccount = _tmp_1 != 0;
                        final String _tmpPhone;
                        if (_cursor.isNull(_cursorIndexOfPhone)) {
                            _tmpPhone = null;
                        } else {
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        }
                        _result = new AccountEntity(_tmpId, _tmpFirstName, _tmpLastName, _tmpType,
                                _tmpEmail, _tmpClientExternalId, _tmpPushMessagesAllowed,
                                _tmpUserLoggedStatus, _tmpNewAccount, _tmpPhone);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released right after the single read, unlike the flow,
                    // which keeps its statement for reruns.
                    _statement.release();
                }
            }
        }, continuation);
    }
}
