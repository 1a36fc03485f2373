/*
 * Persists StoreDetails rows in the CachedStoreEntity table and reads them back by id through
 * Room. The constructor builds one insertion adapter that flattens each entity, including its
 * address and three string lists, into 16 positional parameters. saveStores runs that adapter
 * inside a write call bracketed by database.e, database.C and database.i. fetchStoresByIds builds
 * an IN query with one placeholder per id, maps each cursor row back into a StoreDetails with an
 * AddressEntity, and closes the cursor and releases the statement when done. The one Converters
 * instance is shared by both directions, so its fromList and toList must round-trip the stored
 * strings.
 */
package app.store;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.Converters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CachedStoreDao_Impl implements StoreDetailsRepository {

    /**
     * The same database backs the insertion adapter, the write path in saveStores and the queries
     * in fetchStoresByIds.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused for every save, so the SQL from createQuery is
     * prepared against this database instance.
     */
    private final EntityInsertionAdapter<StoreDetails> insertionAdapter;

    /**
     * Used by bind to turn lists into strings and by the read path to turn strings back into
     * lists. A mismatch between the two would corrupt the three list columns and addressLines.
     */
    private final Converters converter = new Converters();

    public CachedStoreDao_Impl(@NonNull final RoomDatabase database) {
        this.database = database;
        // The anonymous adapter keeps a reference to the enclosing converter field, which is
        // already initialized because field initializers run before the constructor body.
        this.insertionAdapter = new EntityInsertionAdapter<StoreDetails>(database) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final StoreDetails entity) {
                // Parameter indices 1 to 16 follow the column list in createQuery one for one.
                // Reordering a column in either place without the other silently writes values
                // into the wrong columns.
                statement.bindLong(1, entity.getId());
                // A list that the converter turns into null is stored as SQL NULL rather than as a
                // string. On read, a NULL column is passed to toList as null.
                final String _tmp = converter.fromList(entity.getOperationHours());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // Nullable string fields are all handled this way: a null getter result binds
                // NULL, and any other value binds as text.
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPhoneNumber());
                }
                // Distance, latitude and longitude are primitives, so they are bound directly with
                // no null branch.
                statement.bindDouble(4, entity.getDistance());
                statement.bindDouble(5, entity.getLatitude());
                if (entity.getStoreName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getStoreName());
                }
                final String _tmp_1 = converter.fromList(entity.getPickupTypes());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_1);
                }
                final String _tmp_2 = converter.fromList(entity.getSpecialOperationHours());
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_2);
                }
                statement.bindDouble(9, entity.getLongitude());
                if (entity.getTimeZone() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getTimeZone());
                }
                if (entity.getSiteType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSiteType());
                }
                // The address is not stored in its own table. Its five fields become columns 12 to
                // 16 of the same row and are rebuilt into a new AddressEntity when read.
                final AddressEntity _tmpAddressEntity = entity.getAddress();
                // Address lines go through the same converter as the other lists, so they share
                // its encoding and its null handling.
                final String _tmp_3 = converter.fromList(_tmpAddressEntity.getAddressLines());
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_3);
                }
                if (_tmpAddressEntity.getCity() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmpAddressEntity.getCity());
                }
                if (_tmpAddressEntity.getCountryCode() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmpAddressEntity.getCountryCode());
                }
                if (_tmpAddressEntity.getPostalCode() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmpAddressEntity.getPostalCode());
                }
                if (_tmpAddressEntity.getStateProvince() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmpAddressEntity.getStateProvince());
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // The 16 column names and 16 placeholders must stay in step with the bind indices
                // above. With INSERT OR REPLACE, a row that clashes on a uniqueness constraint
                // replaces the existing row instead of raising an error.
                return "INSERT OR REPLACE INTO `CachedStoreEntity` (`id`,`operationHours`,`phoneNumber`,`distance`,`latitude`,`storeName`,`pickupTypes`,`specialOperationHours`,`longitude`,`timeZone`,`siteType`,`addressLines`,`city`,`countryCode`,`postalCode`,`stateProvince`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object saveStores(final List<StoreDetails> stores, final Continuation<? super Unit> $completion) {
        // The true argument tells Room this work writes inside a transaction. The callable below
        // does the actual insert.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // database.C is reached only if the insert returns normally. database.i sits in
                // finally, so it runs on both success and exception, which keeps each e call
                // paired with an i call.
                database.e();
                try {
                    // Binds and executes the prepared statement once per element in the list
                    // order, so an empty list writes nothing.
                    insertionAdapter.insert(stores);
                    database.C();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, $completion);
    }

    @Override
    public Object fetchStoresByIds(final List<String> storeIds,
                                   final Continuation<? super List<StoreDetails>> $completion) {
        // The SQL has to be assembled at call time because the number of placeholders depends on
        // how many ids are passed.
        final StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("SELECT * FROM CachedStoreEntity WHERE id in (");
        final int _inputSize = storeIds.size();
        // For three ids this appends three comma-separated question marks, giving "... WHERE id in
        // (?,?,?) ", and _argCount below becomes 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // The statement is acquired with exactly as many argument slots as there are placeholders.
        // It is handed back through release in the finally block after the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Bind indices start at 1 and rise with the list order. A null id binds NULL, and since
        // NULL never equals any value in SQL, it matches no row.
        for (String _item : storeIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.a();
        // The false argument marks this as a read outside a transaction. The cancellation signal
        // is passed to Room's coroutine executor.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<List<StoreDetails>>() {
                    @Override
                    public List<StoreDetails> call() throws Exception {
                        // The query runs inside the callable, on whatever context CoroutinesRoom
                        // chooses, rather than on the calling thread.
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Column positions are looked up by name once per query, so the loop
                            // does not depend on the column order that SELECT * returns.
                            final int _cursorIndexOfId = CursorUtil.d(_cursor, "id");
                            final int _cursorIndexOfOperationHours = CursorUtil.d(_cursor, "operationHours");
                            final int _cursorIndexOfPhoneNumber = CursorUtil.d(_cursor, "phoneNumber");
                            final int _cursorIndexOfDistance = CursorUtil.d(_cursor, "distance");
                            final int _cursorIndexOfLatitude = CursorUtil.d(_cursor, "latitude");
                            final int _cursorIndexOfStoreName = CursorUtil.d(_cursor, "storeName");
                            final int _cursorIndexOfPickupTypes = CursorUtil.d(_cursor, "pickupTypes");
                            final int _cursorIndexOfSpecialOperationHours = CursorUtil.d(_cursor, "specialOperationHours");
                            final int _cursorIndexOfLongitude = CursorUtil.d(_cursor, "longitude");
                            final int _cursorIndexOfTimeZone = CursorUtil.d(_cursor, "timeZone");
                            final int _cursorIndexOfSiteType = CursorUtil.d(_cursor, "siteType");
                            final int _cursorIndexOfAddressLines = CursorUtil.d(_cursor, "addressLines");
                            final int _cursorIndexOfCity = CursorUtil.d(_cursor, "city");
                            final int _cursorIndexOfCountryCode = CursorUtil.d(_cursor, "countryCode");
                            final int _cursorIndexOfPostalCode = CursorUtil.d(_cursor, "postalCode");
                            final int _cursorIndexOfStateProvince = CursorUtil.d(_cursor, "stateProvince");
                            // The list is sized from the row count so it does not need to grow.
                            // Row order follows the cursor, not the order of storeIds.
                            final List<StoreDetails> _result = new ArrayList<StoreDetails>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final StoreDetails _item_1;
                                final int _tmpId;
                                // The id is read back as an int, although bind writes it with
                                // bindLong.
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final List<String> _tmpOperationHours;
                                final String _tmp;
                                // Each nullable text column is checked with isNull first, so a
                                // NULL column becomes a Java null instead of relying on what
                                // getString would return.
                                if (_cursor.isNull(_cursorIndexOfOperationHours)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfOperationHours);
                                }
                                // toList receives null whenever the column was NULL, so what the
                                // list field becomes in that case is decided by the converter.
                                _tmpOperationHours = converter.toList(_tmp);
                                final String _tmpPhoneNumber;
                                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                                    _tmpPhoneNumber = null;
                                } else {
                                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                                }
                                final double _tmpDistance;
                                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                                final double _tmpLatitude;
                                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                                final String _tmpStoreName;
                                if (_cursor.isNull(_cursorIndexOfStoreName)) {
                                    _tmpStoreName = null;
                                } else {
                                    _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
                                }
                                final List<String> _tmpPickupTypes;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfPickupTypes)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfPickupTypes);
                                }
                                _tmpPickupTypes = converter.toList(_tmp_1);
                                final List<String> _tmpSpecialOperationHours;
                                final String _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfSpecialOperationHours)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(_cursorIndexOfSpecialOperationHours);
                                }
                                _tmpSpecialOperationHours = converter.toList(_tmp_2);
                                final double _tmpLongitude;
                                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                                final String _tmpTimeZone;
                                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                                    _tmpTimeZone = null;
                                } else {
                                    _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                                }
                                final String _tmpSiteType;
                                if (_cursor.isNull(_cursorIndexOfSiteType)) {
                                    _tmpSiteType = null;
                                } else {
                                    _tmpSiteType = _cursor.getString(_cursorIndexOfSiteType);
                                }
                                final List<String> _tmpAddressLines;
                                final String _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfAddressLines)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getString(_cursorIndexOfAddressLines);
                                }
                                _tmpAddressLines = converter.toList(_tmp_3);
                                final String _tmpCity;
                                if (_cursor.isNull(_cursorIndexOfCity)) {
                                    _tmpCity = null;
                                } else {
                                    _tmpCity = _cursor.getString(_cursorIndexOfCity);
                                }
                                final String _tmpCountryCode;
                                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                                    _tmpCountryCode = null;
                                } else {
                                    _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                                }
                                final String _tmpPostalCode;
                                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                                    _tmpPostalCode = null;
                                } else {
                                    _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                                }
                                final String _tmpStateProvince;
                                if (_cursor.isNull(_cursorIndexOfStateProvince)) {
                                    _tmpStateProvince = null;
                                } else {
                                    _tmpStateProvince = _cursor.getString(_cursorIndexOfStateProvince);
                                }
                                // An AddressEntity is always constructed, even when all five
                                // address columns are NULL, so a read StoreDetails never has a
                                // null address.
                                final AddressEntity _tmpAddressEntity = new AddressEntity(_tmpAddressLines, _tmpCity, _tmpCountryCode, _tmpPostalCode, _tmpStateProvince);
                                // The constructor takes its arguments in a different order from
                                // the table columns (address third, phone fourth), so values are
                                // matched here by variable name, not by position.
                                _item_1 = new StoreDetails(_tmpId, _tmpOperationHours, _tmpAddressEntity, _tmpPhoneNumber, _tmpDistance, _tmpLatitude, _tmpStoreName, _tmpPickupTypes, _tmpSpecialOperationHours, _tmpLongitude, _tmpTimeZone, _tmpSiteType);
                                _result.add(_item_1);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed and the pooled statement released on every
                            // path, including when mapping a row throws.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion);
    }
}
