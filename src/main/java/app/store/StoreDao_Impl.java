/*
 * Persists StoreEntity rows in the StoreEntity table and looks one up by brand code through Room.
 * The constructor builds an insertion adapter that flattens an entity, including its embedded
 * address and an optional status, into 21 positional parameters. saveStore runs that adapter
 * inside a write bracketed by database.e, database.C and database.i. fetchStoreByBrandCode binds
 * the code to a single-row query and rebuilds the first row, or returns null when none matches.
 * One Converters instance serves both directions for the four list-valued columns.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.Converters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoreDao_Impl implements StoreEntityRepository {

    /**
     * Shared by the insertion adapter, the write path in saveStore and the query in
     * fetchStoreByBrandCode.
     */
    private final RoomDatabase database;

    /**
     * Created once in the constructor, so every saveStore call reuses the same INSERT text from
     * createQuery.
     */
    private final EntityInsertionAdapter<StoreEntity> insertionAdapter;

    /**
     * fromList here and toList in the read path must be inverses, or operation hours, pickup
     * types, special hours and address lines come back changed.
     */
    private final Converters converter = new Converters();

    public StoreDao_Impl(@NonNull final RoomDatabase database) {
        this.database = database;
        // The anonymous subclass reads the converter field of the enclosing DAO, which is assigned
        // before the constructor body runs.
        this.insertionAdapter = new EntityInsertionAdapter<StoreEntity>(database) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                   @NonNull final StoreEntity entity) {
                // brandCode comes first in this table's column list, which shifts every later
                // index by one compared with the cached-store table.
                if (entity.getBrandCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getBrandCode());
                }
                // Parameter 2 is the id. The indices 1 to 21 here mirror the column order in
                // createQuery exactly.
                statement.bindLong(2, entity.getId());
                // A list that the converter maps to null is written as SQL NULL. On read, NULL is
                // handed back to toList as null.
                final String _tmp = converter.fromList(entity.getOperationHours());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // Nullable text follows the same rule throughout: a null value binds NULL, and any
                // other value binds the string.
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhoneNumber());
                }
                // Distance, latitude and longitude are primitive doubles and are always bound,
                // with no null case.
                statement.bindDouble(5, entity.getDistance());
                statement.bindDouble(6, entity.getLatitude());
                if (entity.getStoreName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStoreName());
                }
                final String _tmp_1 = converter.fromList(entity.getPickupTypes());
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_1);
                }
                final String _tmp_2 = converter.fromList(entity.getSpecialOperationHours());
                if (_tmp_2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_2);
                }
                statement.bindDouble(10, entity.getLongitude());
                if (entity.getTimeZone() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getTimeZone());
                }
                if (entity.getSiteType() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getSiteType());
                }
                // The address is embedded: its five fields go into columns 13 to 17 of the same
                // row rather than into a separate table.
                final AddressEntity _tmpAddressEntity = entity.getAddress();
                final String _tmp_3 = converter.fromList(_tmpAddressEntity.getAddressLines());
                if (_tmp_3 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_3);
                }
                if (_tmpAddressEntity.getCity() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmpAddressEntity.getCity());
                }
                if (_tmpAddressEntity.getCountryCode() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmpAddressEntity.getCountryCode());
                }
                if (_tmpAddressEntity.getPostalCode() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmpAddressEntity.getPostalCode());
                }
                if (_tmpAddressEntity.getStateProvince() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmpAddressEntity.getStateProvince());
                }
                // The status is optional. When present, its four nullable strings fill parameters
                // 18 to 21 individually.
                final StatusEntity _tmpStatusEntity = entity.getStatus();
                if (_tmpStatusEntity != null) {
                    if (_tmpStatusEntity.getCode() == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, _tmpStatusEntity.getCode());
                    }
                    if (_tmpStatusEntity.getDescription() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, _tmpStatusEntity.getDescription());
                    }
                    if (_tmpStatusEntity.getStartDate() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpStatusEntity.getStartDate());
                    }
                    if (_tmpStatusEntity.getEndDate() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, _tmpStatusEntity.getEndDate());
                    }
                } else {
                    // With no status, all four status columns are NULL. The read path maps that
                    // all-NULL state back to a null status, so a status whose four fields are all
                    // null is indistinguishable from no status after a round trip.
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                // 21 columns and 21 placeholders, aligned with the bind indices. INSERT OR REPLACE
                // makes a clash on a uniqueness constraint overwrite the existing row instead of
                // failing.
                return "INSERT OR REPLACE INTO `StoreEntity` (`brandCode`,`id`,`operationHours`,`phoneNumber`,`distance`,`latitude`,`storeName`,`pickupTypes`,`specialOperationHours`,`longitude`,`timeZone`,`siteType`,`addressLines`,`city`,`countryCode`,`postalCode`,`stateProvince`,`code`,`description`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object saveStore(final StoreEntity store, final Continuation<? super Unit> $completion) {
        // The true argument marks the work as a transactional write for Room's coroutine executor.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // database.C runs only after a successful insert. database.i is in finally, so
                // every e call is matched by an i call even when the insert throws.
                database.e();
                try {
                    // A single entity is bound and executed once, using the statement built from
                    // createQuery.
                    insertionAdapter.insert(store);
                    database.C();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, $completion);
    }

    @Override
    public Object fetchStoreByBrandCode(final String brandCode,
                                        final Continuation<? super StoreEntity> $completion) {
        // "limit 1" together with moveToFirst below means that when several rows share a brand
        // code, only the first row SQLite returns is used. No ORDER BY is given, so which row that
        // is has no fixed guarantee.
        final String _sql = "SELECT * FROM StoreEntity WHERE brandCode = ? limit 1";
        // The statement is acquired with one argument slot, matching the single placeholder. It is
        // released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null brandCode binds NULL, and "brandCode = NULL" is never true in SQL, so such a call
        // always yields null.
        if (brandCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, brandCode);
        }
        final CancellationSignal _cancellationSignal = DBUtil.a();
        // The false argument marks this as a non-transactional read. The cancellation signal is
        // passed to Room's coroutine executor.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,
                new Callable<StoreEntity>() {
                    @Override
                    public StoreEntity call() throws Exception {
                        // The query runs inside the callable, so it executes on the context chosen
                        // by CoroutinesRoom.
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Looking columns up by name means the mapping does not depend on the
                            // order in which SELECT * lists them.
                            final int _cursorIndexOfBrandCode = CursorUtil.d(_cursor, "brandCode");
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
                            final int _cursorIndexOfCode = CursorUtil.d(_cursor, "code");
                            final int _cursorIndexOfDescription = CursorUtil.d(_cursor, "description");
                            final int _cursorIndexOfStartDate = CursorUtil.d(_cursor, "startDate");
                            final int _cursorIndexOfEndDate = CursorUtil.d(_cursor, "endDate");
                            final StoreEntity _result;
                            // moveToFirst is false on an empty cursor, which sends control to the
                            // else branch and a null result.
                            if (_cursor.moveToFirst()) {
                                final String _tmpBrandCode;
                                // Nullable text columns are tested with isNull before getString,
                                // so NULL turns into a Java null.
                                if (_cursor.isNull(_cursorIndexOfBrandCode)) {
                                    _tmpBrandCode = null;
                                } else {
                                    _tmpBrandCode = _cursor.getString(_cursorIndexOfBrandCode);
                                }
                                final int _tmpId;
                                // The id is read as an int even though bind wrote it with
                                // bindLong.
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                                final List<String> _tmpOperationHours;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfOperationHours)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfOperationHours);
                                }
                                // When the column is NULL, the converter decides what null becomes
                                // for the list field.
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
                                // An AddressEntity is always built, even from five NULL columns,
                                // so the returned store always has an address object.
                                final AddressEntity _tmpAddressEntity = new AddressEntity(_tmpAddressLines, _tmpCity, _tmpCountryCode, _tmpPostalCode, _tmpStateProvince);
                                final StatusEntity _tmpStatusEntity;
                                // The status is dropped only when all four columns are NULL. For
                                // example, a row with only startDate set still yields a
                                // StatusEntity whose other three fields are null.
                                if (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate)) {
                                    _tmpStatusEntity = null;
                                } else {
                                    final String _tmpCode;
                                    if (_cursor.isNull(_cursorIndexOfCode)) {
                                        _tmpCode = null;
                                    } else {
                                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                                    }
                                    final String _tmpDescription;
                                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                                        _tmpDescription = null;
                                    } else {
                                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                    }
                                    final String _tmpStartDate;
                                    if (_cursor.isNull(_cursorIndexOfStartDate)) {
                                        _tmpStartDate = null;
                                    } else {
                                        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                                    }
                                    final String _tmpEndDate;
                                    if (_cursor.isNull(_cursorIndexOfEndDate)) {
                                        _tmpEndDate = null;
                                    } else {
                                        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                                    }
                                    _tmpStatusEntity = new StatusEntity(_tmpCode, _tmpDescription, _tmpStartDate, _tmpEndDate);
                                }
                                // The constructor order differs from the column order (address
                                // fourth, status after longitude), so arguments are matched here
                                // by name.
                                _result = new StoreEntity(_tmpBrandCode, _tmpId, _tmpOperationHours, _tmpAddressEntity, _tmpPhoneNumber, _tmpDistance, _tmpLatitude, _tmpStoreName, _tmpPickupTypes, _tmpSpecialOperationHours, _tmpLongitude, _tmpStatusEntity, _tmpTimeZone, _tmpSiteType);
                            } else {
                                _result = null;
                            }
                            // Null when no row matched. Otherwise the store built from the first
                            // row.
                            return _result;
                        } finally {
                            // Runs on every path, so the cursor is closed and the pooled statement
                            // returned even if mapping fails.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion);
    }
}
