/*
 * Persists and reads cached store rows in the CachedStoreEntity table through Room's connection
 * API. The constructor builds one insert adapter whose bind step writes an entity into the sixteen
 * placeholders of an INSERT OR REPLACE statement. createOrUpdateStore hands that adapter a whole
 * list inside a write transaction. getStoreById builds an IN query sized to the id list, binds
 * each id and maps every returned row back into a CachedStoreEntity with its embedded
 * AddressEntity. Writes and reads share one StringListConverter, so list columns are encoded and
 * decoded the same way.
 */
package com.valvirex.velmedex.framework.store

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valvirex.velmedex.framework.room.converters.StringListConverter
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
internal class CachedStoreDao_Impl(
  __db: RoomDatabase,
) : CachedStoreDao {
  private val __db: RoomDatabase

  /**
   * One converter instance serves both binding and row mapping, so the list-to-text encoding used
   * on write matches the one used on read.
   */
  private val __stringListConverter: StringListConverter = StringListConverter()

  private val __insertAdapterOfCachedStoreEntity: EntityInsertAdapter<CachedStoreEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfCachedStoreEntity = object : EntityInsertAdapter<CachedStoreEntity>() {
      // OR REPLACE makes a row whose id already exists overwrite the stored one instead of failing
      // on the primary key, which gives createOrUpdateStore its upsert behaviour.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CachedStoreEntity` (`id`,`operationHours`,`phoneNumber`,`distance`,`latitude`,`storeName`,`pickupTypes`,`specialOperationHours`,`longitude`,`timeZone`,`siteType`,`addressLines`,`city`,`countryCode`,`postalCode`,`stateProvince`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes follow the column list in createQuery exactly, so adding or reordering a
      // column means changing both together; the embedded address occupies the last five slots, 12
      // to 16.
      protected override fun bind(statement: SQLiteStatement, entity: CachedStoreEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpOperationHours: String? = __stringListConverter.stringListToJson(entity.operationHours)
        // A null result from the converter is stored as SQL NULL rather than as text; the same
        // pattern repeats for every list column.
        if (_tmpOperationHours == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpOperationHours)
        }
        statement.bindText(3, entity.phoneNumber)
        statement.bindDouble(4, entity.distance)
        statement.bindDouble(5, entity.latitude)
        statement.bindText(6, entity.storeName)
        val _tmpPickupTypes: String? = __stringListConverter.stringListToJson(entity.pickupTypes)
        if (_tmpPickupTypes == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPickupTypes)
        }
        val _tmpSpecialOperationHours: String? = __stringListConverter.stringListToJson(entity.specialOperationHours)
        if (_tmpSpecialOperationHours == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSpecialOperationHours)
        }
        statement.bindDouble(9, entity.longitude)
        // timeZone and siteType are the only nullable scalar fields, so they alone get a null
        // branch; the other text fields are bound directly.
        val _tmpTimeZone: String? = entity.timeZone
        if (_tmpTimeZone == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTimeZone)
        }
        val _tmpSiteType: String? = entity.siteType
        if (_tmpSiteType == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSiteType)
        }
        // The embedded address has no column of its own; its fields are flattened into the
        // addressLines, city, countryCode, postalCode and stateProvince columns.
        val _tmpAddress: AddressEntity = entity.address
        val _tmpAddressLines: String? = __stringListConverter.stringListToJson(_tmpAddress.addressLines)
        if (_tmpAddressLines == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpAddressLines)
        }
        statement.bindText(13, _tmpAddress.city)
        statement.bindText(14, _tmpAddress.countryCode)
        statement.bindText(15, _tmpAddress.postalCode)
        statement.bindText(16, _tmpAddress.stateProvince)
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so the whole list is inserted or, if any row fails, none
   * of it is.
   */
  public override suspend fun createOrUpdateStore(store: List<CachedStoreEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCachedStoreEntity.insert(_connection, store)
  }

  /**
   * Returns the stored rows whose id is in ids; ids with no row are simply absent, and the query
   * has no ORDER BY, so the result need not follow the order of ids.
   */
  public override suspend fun getStoreById(ids: List<String>): List<CachedStoreEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM CachedStoreEntity WHERE id in (")
    val _inputSize: Int = ids.size
    // Adds one comma-separated placeholder per id, so three ids give SELECT * FROM
    // CachedStoreEntity WHERE id in (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are 1-based, so the counter starts at 1 and the n-th id binds to the
        // n-th placeholder.
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Columns are looked up by name once, before stepping, so the mapping does not depend on
        // the column order of SELECT *; a missing column throws here.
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
        val _result: MutableList<CachedStoreEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: CachedStoreEntity
          val _tmpId: Int
          // The id column is read as a 64-bit value and narrowed to Int to match the entity's key
          // type.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOperationHours: List<String>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfOperationHours)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfOperationHours)
          }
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
          val _tmpAddress: AddressEntity
          // The address is rebuilt from its flattened columns first, because the store constructor
          // takes it as one value.
          _tmpAddress = AddressEntity(_tmpAddressLines,_tmpCity,_tmpCountryCode,_tmpPostalCode,_tmpStateProvince)
          // Arguments follow the CachedStoreEntity constructor order, not the column order, so the
          // address comes third here.
          _item_1 = CachedStoreEntity(_tmpId,_tmpOperationHours,_tmpAddress,_tmpPhoneNumber,_tmpDistance,_tmpLatitude,_tmpStoreName,_tmpPickupTypes,_tmpSpecialOperationHours,_tmpLongitude,_tmpTimeZone,_tmpSiteType)
          _result.add(_item_1)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding, a column lookup or a
        // conversion throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because the converter is created directly in this class rather than supplied by the
     * database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
