package com.valvirex.velmedex.framework.home.shared.account

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valvirex.velmedex.framework.home.shared.account.model.AccountEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@Generated("androidx.room.RoomProcessor")
class AccountDao_Impl(
  __db: RoomDatabase,
) : AccountDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAccountEntity: EntityInsertAdapter<AccountEntity>

  private val __updateAdapterOfAccountEntity: EntityDeleteOrUpdateAdapter<AccountEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAccountEntity = object : EntityInsertAdapter<AccountEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AccountEntity` (`id`,`type`,`email`,`clientExternalId`,`pushMessagesAllowed`,`userLoggedStatus`,`newAccount`,`phone`,`firstName`,`lastName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpType)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmail)
        }
        val _tmpClientExternalId: String? = entity.clientExternalId
        if (_tmpClientExternalId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpClientExternalId)
        }
        val _tmp: Int = if (entity.pushMessagesAllowed) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = entity.userLoggedStatus
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.newAccount) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPhone)
        }
        entity.firstName?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
        entity.lastName?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
      }
    }
    this.__updateAdapterOfAccountEntity = object : EntityDeleteOrUpdateAdapter<AccountEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `AccountEntity` SET `id` = ?,`type` = ?,`email` = ?,`clientExternalId` = ?,`pushMessagesAllowed` = ?,`userLoggedStatus` = ?,`newAccount` = ?,`phone` = ?,`firstName` = ?,`lastName` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpType)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmail)
        }
        val _tmpClientExternalId: String? = entity.clientExternalId
        if (_tmpClientExternalId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpClientExternalId)
        }
        val _tmp: Int = if (entity.pushMessagesAllowed) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = entity.userLoggedStatus
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.newAccount) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPhone)
        }
        entity.firstName?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
        entity.lastName?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
        statement.bindLong(11, entity.id.toLong())
      }
    }
  }

  public override suspend fun createAccount(account: AccountEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAccountEntity.insert(_connection, account)
  }

  public override suspend fun updateAccount(account: AccountEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfAccountEntity.handle(_connection, account)
  }

  public override fun getAccountFlow(): Flow<AccountEntity?> {
    val _sql: String = "SELECT * FROM AccountEntity limit 1"
    return createFlow(__db, false, arrayOf("AccountEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfClientExternalId: Int = getColumnIndexOrThrow(_stmt, "clientExternalId")
        val _columnIndexOfPushMessagesAllowed: Int = getColumnIndexOrThrow(_stmt,
            "pushMessagesAllowed")
        val _columnIndexOfUserLoggedStatus: Int = getColumnIndexOrThrow(_stmt, "userLoggedStatus")
        val _columnIndexOfNewAccount: Int = getColumnIndexOrThrow(_stmt, "newAccount")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _result: AccountEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpClientExternalId: String?
          if (_stmt.isNull(_columnIndexOfClientExternalId)) {
            _tmpClientExternalId = null
          } else {
            _tmpClientExternalId = _stmt.getText(_columnIndexOfClientExternalId)
          }
          val _tmpPushMessagesAllowed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPushMessagesAllowed).toInt()
          _tmpPushMessagesAllowed = _tmp != 0
          val _tmpUserLoggedStatus: Int
          _tmpUserLoggedStatus = _stmt.getLong(_columnIndexOfUserLoggedStatus).toInt()
          val _tmpNewAccount: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfNewAccount).toInt()
          _tmpNewAccount = _tmp_1 != 0
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          _result = AccountEntity(id = _tmpId, firstName = if (_stmt.isNull(_columnIndexOfFirstName)) null else _stmt.getText(_columnIndexOfFirstName), lastName = if (_stmt.isNull(_columnIndexOfLastName)) null else _stmt.getText(_columnIndexOfLastName), type = _tmpType, email = _tmpEmail, clientExternalId = _tmpClientExternalId, pushMessagesAllowed = _tmpPushMessagesAllowed, userLoggedStatus = _tmpUserLoggedStatus, newAccount = _tmpNewAccount, phone = _tmpPhone)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAccount(): AccountEntity? {
    val _sql: String = "SELECT * FROM AccountEntity limit 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfClientExternalId: Int = getColumnIndexOrThrow(_stmt, "clientExternalId")
        val _columnIndexOfPushMessagesAllowed: Int = getColumnIndexOrThrow(_stmt,
            "pushMessagesAllowed")
        val _columnIndexOfUserLoggedStatus: Int = getColumnIndexOrThrow(_stmt, "userLoggedStatus")
        val _columnIndexOfNewAccount: Int = getColumnIndexOrThrow(_stmt, "newAccount")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _result: AccountEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpClientExternalId: String?
          if (_stmt.isNull(_columnIndexOfClientExternalId)) {
            _tmpClientExternalId = null
          } else {
            _tmpClientExternalId = _stmt.getText(_columnIndexOfClientExternalId)
          }
          val _tmpPushMessagesAllowed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPushMessagesAllowed).toInt()
          _tmpPushMessagesAllowed = _tmp != 0
          val _tmpUserLoggedStatus: Int
          _tmpUserLoggedStatus = _stmt.getLong(_columnIndexOfUserLoggedStatus).toInt()
          val _tmpNewAccount: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfNewAccount).toInt()
          _tmpNewAccount = _tmp_1 != 0
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          _result = AccountEntity(id = _tmpId, firstName = if (_stmt.isNull(_columnIndexOfFirstName)) null else _stmt.getText(_columnIndexOfFirstName), lastName = if (_stmt.isNull(_columnIndexOfLastName)) null else _stmt.getText(_columnIndexOfLastName), type = _tmpType, email = _tmpEmail, clientExternalId = _tmpClientExternalId, pushMessagesAllowed = _tmpPushMessagesAllowed, userLoggedStatus = _tmpUserLoggedStatus, newAccount = _tmpNewAccount, phone = _tmpPhone)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete() {
    val _sql: String = "DELETE FROM AccountEntity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
