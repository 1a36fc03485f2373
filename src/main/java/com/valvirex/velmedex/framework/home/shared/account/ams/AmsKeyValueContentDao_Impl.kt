/*
 * Implements AmsKeyValueContentDao on a RoomDatabase by preparing SQLite statements directly. Each
 * method runs through performSuspending: reads are flagged read-only, and writes run in a
 * transaction. The insert adapter is built once at construction and reused for every
 * createLocalContent call. Queries bind their parameters, step through the rows, and always close
 * the statement in finally, even if reading throws.
 */
package com.valvirex.velmedex.framework.home.shared.account.ams

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AmsKeyValueContentDao_Impl(
  __db: RoomDatabase,
) : AmsKeyValueContentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAmsKeyValueContentEntity: EntityInsertAdapter<AmsKeyValueContentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAmsKeyValueContentEntity = object : EntityInsertAdapter<AmsKeyValueContentEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `AmsKeyValueContentEntity` (`amsKey`,`amsValue`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AmsKeyValueContentEntity) {
        // Positions are 1-based and follow the column order in the INSERT text.
        statement.bindText(1, entity.amsKey)
        statement.bindText(2, entity.amsValue)
      }
    }
  }

  /**
   * The whole list is written in one transaction, and an empty list writes nothing.
   */
  public override suspend fun createLocalContent(entities: List<AmsKeyValueContentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAmsKeyValueContentEntity.insert(_connection, entities)
  }

  public override suspend fun getLocalContent(query: String): List<AmsKeyValueContentEntity> {
    val _sql: String = "SELECT * FROM AmsKeyValueContentEntity WHERE amsKey like ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder takes the pattern, so "home_%" returns every key starting with
        // "home" plus one more character.
        _stmt.bindText(_argIndex, query)
        // Column positions are looked up once before the loop, and the lookup throws if the result
        // lacks the column.
        val _columnIndexOfAmsKey: Int = getColumnIndexOrThrow(_stmt, "amsKey")
        val _columnIndexOfAmsValue: Int = getColumnIndexOrThrow(_stmt, "amsValue")
        val _result: MutableList<AmsKeyValueContentEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AmsKeyValueContentEntity
          val _tmpAmsKey: String
          _tmpAmsKey = _stmt.getText(_columnIndexOfAmsKey)
          val _tmpAmsValue: String
          _tmpAmsValue = _stmt.getText(_columnIndexOfAmsValue)
          _item = AmsKeyValueContentEntity(_tmpAmsKey,_tmpAmsValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun removeLocalContent(): Unit {
    val _sql: String = "DELETE FROM AmsKeyValueContentEntity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE, and since it returns no rows, the result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
