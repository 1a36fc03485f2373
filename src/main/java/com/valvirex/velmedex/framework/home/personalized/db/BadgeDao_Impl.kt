package com.valvirex.velmedex.framework.home.personalized.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class BadgeDao_Impl(
  __db: RoomDatabase,
) : BadgeDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  private val __insertAdapterOfBadgeEntity: EntityInsertAdapter<BadgeEntity> = object :
      EntityInsertAdapter<BadgeEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `BadgeEntity` (`badgedValue`) VALUES (?)"

    protected override fun bind(statement: SQLiteStatement, entity: BadgeEntity) {
      statement.bindText(1, entity.badgedValue)
    }
  }

  public override fun saveBadge(bagde: List<BadgeEntity>): Unit = performBlocking(__db, false, true)
      {
      _connection ->
    __insertAdapterOfBadgeEntity.insert(_connection, bagde)
  }

  public override fun getAllBadge(): List<BadgeEntity> {
    val _sql: String = "SELECT * FROM BadgeEntity"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfBadgedValue: Int = getColumnIndexOrThrow(_stmt, "badgedValue")
        val _result: MutableList<BadgeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BadgeEntity
          val _tmpBadgedValue: String
          _tmpBadgedValue = _stmt.getText(_columnIndexOfBadgedValue)
          _item = BadgeEntity(_tmpBadgedValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun badgesCount(): Int {
    val _sql: String = "SELECT COUNT(badgedValue) FROM BadgeEntity"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteTealiumBagde(): Unit = performBlocking(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM BadgeEntity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
