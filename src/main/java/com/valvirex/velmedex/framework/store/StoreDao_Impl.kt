/*
 * Stores and reads store records in a Room SQLite table through two suspend calls.
 * createOrUpdateStore passes a StoreEntity to an insert adapter. The adapter flattens the entity,
 * including the embedded address and optional status, into the 21 parameters of an INSERT OR
 * REPLACE statement. getStoreByBrand prepares a SELECT, finds every column by name and rebuilds
 * the entity, turning JSON text columns back into lists with the same StringListConverter
 * instance. Both calls run through performSuspending on the shared database: the write inside a
 * transaction, the read as read-only.
 */
package com.valvirex.velmedex.framework.store

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.valvirex.velmedex.framework.room.converters.StringListConverter

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class StoreDao_Impl(
  __db: RoomDatabase,
) : StoreDao {
  /**
   * Database that both methods pass to performSuspending; init sets it once, before the adapter is
   * built.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by the write and read paths, so list fields are turned into
   * text and parsed back by the same object.
   */
  private val __stringListConverter: StringListConverter = StringListConverter()

  /**
   * Built once in init and reused for every insert; its bind must follow the column order of its
   * query exactly.
   */
  private val __insertAdapterOfStoreEntity: EntityInsertAdapter<StoreEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfStoreEntity = object : EntityInsertAdapter<StoreEntity>() {
      // The table's primary key is brandCode, so inserting a store whose brand code already exists
      // replaces that row instead of failing. This makes createOrUpdateStore an upsert and keeps
      // at most one row per brand.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `StoreEntity` (`brandCode`,`id`,`operationHours`,`phoneNumber`,`distance`,`latitude`,`storeName`,`pickupTypes`,`specialOperationHours`,`longitude`,`timeZone`,`siteType`,`addressLines`,`city`,`countryCode`,`postalCode`,`stateProvince`,`code`,`description`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes are 1-based and follow the column list above. For example, timeZone is
      // the eleventh name, so it is bound at 11; reordering either the list or these calls would
      // write values into the wrong columns. Nullable values bind SQL NULL explicitly.
      protected override fun bind(statement: SQLiteStatement, entity: StoreEntity) {
        statement.bindText(1, entity.brandCode)
        // The Int id is widened to Long for storage, and the read path narrows it back with toInt.
        statement.bindLong(2, entity.id.toLong())
        // List fields are stored as the converter's text. If the converter returns null, the
        // column gets NULL, and the read path later passes that null back to jsonToStringList.
        val _tmp: String? = __stringListConverter.stringListToJson(entity.operationHours)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        statement.bindText(4, entity.phoneNumber)
        statement.bindDouble(5, entity.distance)
        statement.bindDouble(6, entity.latitude)
        statement.bindText(7, entity.storeName)
        val _tmp_1: String? = __stringListConverter.stringListToJson(entity.pickupTypes)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmp_1)
        }
        val _tmp_2: String? = __stringListConverter.stringListToJson(entity.specialOperationHours)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_2)
        }
        statement.bindDouble(10, entity.longitude)
        val _tmpTimeZone: String? = entity.timeZone
        if (_tmpTimeZone == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTimeZone)
        }
        val _tmpSiteType: String? = entity.siteType
        if (_tmpSiteType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSiteType)
        }
        // The address is embedded and non-null, so its five fields always fill columns 13 to 17 of
        // the same row, with addressLines converted like the other lists.
        val _tmpAddress: AddressEntity = entity.address
        val _tmp_3: String? = __stringListConverter.stringListToJson(_tmpAddress.addressLines)
        if (_tmp_3 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_3)
        }
        statement.bindText(14, _tmpAddress.city)
        statement.bindText(15, _tmpAddress.countryCode)
        statement.bindText(16, _tmpAddress.postalCode)
        statement.bindText(17, _tmpAddress.stateProvince)
        // A null status writes NULL to all four status columns, 18 to 21. The read path treats a
        // row with all four NULL as having no status, so a missing status survives a round trip.
        val _tmpStatus: StatusEntity? = entity.status
        if (_tmpStatus != null) {
          statement.bindText(18, _tmpStatus.code)
          val _tmpDescription: String? = _tmpStatus.description
          if (_tmpDescription == null) {
            statement.bindNull(19)
          } else {
            statement.bindText(19, _tmpDescription)
          }
          val _tmpStartDate: String? = _tmpStatus.startDate
          if (_tmpStartDate == null) {
            statement.bindNull(20)
          } else {
            statement.bindText(20, _tmpStartDate)
          }
          val _tmpEndDate: String? = _tmpStatus.endDate
          if (_tmpEndDate == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpEndDate)
          }
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
        }
      }
    }
  }

  /**
   * Runs as a write (read-only false) inside a transaction (true); the adapter prepares its query,
   * binds the entity and executes it on the given connection.
   */
  public override suspend fun createOrUpdateStore(store: StoreEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStoreEntity.insert(_connection, store)
  }

  public override suspend fun getStoreByBrand(brandCode: String): StoreEntity? {
    // LIMIT 1 caps the result at one row; with brandCode as the primary key, the lookup can match
    // at most one row anyway.
    val _sql: String = "SELECT * FROM StoreEntity WHERE brandCode = ? limit 1"
    // Runs read-only and outside a transaction; the lambda's value, either the mapped entity or
    // null, is what the call returns.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, brandCode)
        // Columns are found by name because SELECT * does not fix their order;
        // getColumnIndexOrThrow throws if a column the entity needs is missing from the result.
        val _columnIndexOfBrandCode: Int = getColumnIndexOrThrow(_stmt, "brandCode")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOperationHours: Int = getColumnIndexOrThrow(_stmt, "operationHours")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfStoreName: Int = getColumnIndexOrThrow(_stmt, "storeName")
        val _columnIndexOfPickupTypes: Int = getColumnIndexOrThrow(_stmt, "pickupTypes")
        val _columnIndexOfSpecialOperationHours: Int = getColumnIndexOrThrow(_stmt, "specialOperationHours")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfSiteType: Int = getColumnIndexOrThrow(_stmt, "siteType")
        val _columnIndexOfAddressLines: Int = getColumnIndexOrThrow(_stmt, "addressLines")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfPostalCode: Int = getColumnIndexOrThrow(_stmt, "postalCode")
        val _columnIndexOfStateProvince: Int = getColumnIndexOrThrow(_stmt, "stateProvince")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        // Set from the first row when step finds one, and null when no store has this brand code.
        val _result: StoreEntity?
        if (_stmt.step()) {
          val _tmpBrandCode: String
          _tmpBrandCode = _stmt.getText(_columnIndexOfBrandCode)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOperationHours: List<String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfOperationHours)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfOperationHours)
          }
          // A NULL column reaches the converter as null, and whatever list it returns becomes the
          // field.
          _tmpOperationHours = __stringListConverter.jsonToStringList(_tmp)
          val _tmpPhoneNumber: String
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpDistance: Double
          _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpStoreName: String
          _tmpStoreName = _stmt.getText(_columnIndexOfStoreName)
          val _tmpPickupTypes: List<String>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfPickupTypes)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPickupTypes)
          }
          _tmpPickupTypes = __stringListConverter.jsonToStringList(_tmp_1)
          val _tmpSpecialOperationHours: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfSpecialOperationHours)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfSpecialOperationHours)
          }
          _tmpSpecialOperationHours = __stringListConverter.jsonToStringList(_tmp_2)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpTimeZone: String?
          if (_stmt.isNull(_columnIndexOfTimeZone)) {
            _tmpTimeZone = null
          } else {
            _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          }
          val _tmpSiteType: String?
          if (_stmt.isNull(_columnIndexOfSiteType)) {
            _tmpSiteType = null
          } else {
            _tmpSiteType = _stmt.getText(_columnIndexOfSiteType)
          }
          val _tmpAddress: AddressEntity
          val _tmpAddressLines: List<String>
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfAddressLines)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAddressLines)
          }
          _tmpAddressLines = __stringListConverter.jsonToStringList(_tmp_3)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpPostalCode: String
          _tmpPostalCode = _stmt.getText(_columnIndexOfPostalCode)
          val _tmpStateProvince: String
          _tmpStateProvince = _stmt.getText(_columnIndexOfStateProvince)
          _tmpAddress = AddressEntity(_tmpAddressLines,_tmpCity,_tmpCountryCode,_tmpPostalCode,_tmpStateProvince)
          // Status is rebuilt as null only when code, description, startDate and endDate are all
          // NULL, mirroring the write path. If any of them is set, a StatusEntity is made, and
          // each NULL optional field stays null.
          val _tmpStatus: StatusEntity?
          if (_stmt.isNull(_columnIndexOfCode) && _stmt.isNull(_columnIndexOfDescription) && _stmt.isNull(_columnIndexOfStartDate) && _stmt.isNull(_columnIndexOfEndDate)) {
            _tmpStatus = null
          } else {
            val _tmpCode: String
            _tmpCode = _stmt.getText(_columnIndexOfCode)
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpStartDate: String?
            if (_stmt.isNull(_columnIndexOfStartDate)) {
              _tmpStartDate = null
            } else {
              _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
            }
            val _tmpEndDate: String?
            if (_stmt.isNull(_columnIndexOfEndDate)) {
              _tmpEndDate = null
            } else {
              _tmpEndDate = _stmt.getText(_columnIndexOfEndDate)
            }
            _tmpStatus = StatusEntity(_tmpCode,_tmpDescription,_tmpStartDate,_tmpEndDate)
          }
          // The argument order here follows StoreEntity's constructor, not the insert's column
          // order. Swapping two arguments of the same type, such as distance and latitude, would
          // still compile but corrupt the data.
          _result = StoreEntity(_tmpBrandCode,_tmpId,_tmpOperationHours,_tmpAddress,_tmpPhoneNumber,_tmpDistance,_tmpLatitude,_tmpStoreName,_tmpPickupTypes,_tmpSpecialOperationHours,_tmpLongitude,_tmpStatus,_tmpTimeZone,_tmpSiteType)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing the statement in finally releases it even when binding, stepping or conversion
        // throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty, since this class creates its StringListConverter itself instead of receiving one.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
