/*
 * Room implementation of CardDao over the CardEntity table of BarclaysDatabase, in the form Room
 * 2.7 generates: each call runs its SQL through performSuspending, reads on a read-only connection
 * and writes inside a transaction.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valvirex.wallet.barclays.framework.room.CardEntity
import kotlin.reflect.KClass

/**
 * Implements CardDao against the RoomDatabase it is given. Writes go through one insert adapter,
 * and reads go through readCardEntity.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class CardDao_Impl(
    __db: RoomDatabase,
) : CardDao {
    /**
     * Every query runs through this database via performSuspending.
     */
    private val __db: RoomDatabase = __db

    /**
     * REPLACE: a card whose id is stored already is overwritten.
     */
    private val __insertAdapterOfCardEntity: EntityInsertAdapter<CardEntity> = object : EntityInsertAdapter<CardEntity>() {
        // The column order here fixes the bind indexes 1 to 11 used below.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `CardEntity` (`id`,`number`,`name`,`availableCredit`,`currentBalance`,`lastPaymentReceived`,`statementBalance`,`paymentDue`,`brandCardIcon`,`accountId`,`typeCard`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        // Indexes are 1-based and must match the placeholder order of createQuery.
        protected override fun bind(statement: SQLiteStatement, entity: CardEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.number)
            statement.bindText(3, entity.name)
            statement.bindDouble(4, entity.availableCredit)
            statement.bindDouble(5, entity.currentBalance)
            // Copied into a local before the null check, then bound as SQL NULL or as text.
            // paymentDue below follows the same pattern.
            val _tmpLastPaymentReceived: String? = entity.lastPaymentReceived
            if (_tmpLastPaymentReceived == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpLastPaymentReceived)
            }
            statement.bindDouble(7, entity.statementBalance)
            val _tmpPaymentDue: String? = entity.paymentDue
            if (_tmpPaymentDue == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpPaymentDue)
            }
            statement.bindText(9, entity.brandCardIcon)
            statement.bindText(10, entity.accountId)
            // Int is widened to Long because the statement binds only 64-bit integers.
            statement.bindLong(11, entity.typeCard.toLong())
        }
    }

    /**
     * The second argument is read-only false and the third is in-transaction true, so the insert
     * runs as a write inside a transaction.
     */
    public override suspend fun createCardDetail(cardEntity: CardEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfCardEntity.insert(_connection, cardEntity)
    }

    public override suspend fun getAllCardDetails(): List<CardEntity> {
        val _sql: String = "SELECT * FROM CardEntity"
        // Runs read-only and outside a transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: MutableList<CardEntity> = mutableListOf()
                // step() returns false once the rows run out, so an empty table yields an empty
                // list.
                while (_stmt.step()) {
                    _result.add(readCardEntity(_stmt))
                }
                _result
            } finally {
                // Closing in finally releases the statement even when reading a row throws.
                _stmt.close()
            }
        }
    }

    /**
     * The return type is not nullable, so an unknown card id is an error, as in Room's own code.
     */
    public override suspend fun getCardDetail(cardId: String): CardEntity {
        val _sql: String = "SELECT * FROM CardEntity WHERE id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // cardId fills the single ? placeholder.
                _stmt.bindText(1, cardId)
                // Only the first row is read; id is the primary key, so there is at most one
                // match.
                if (_stmt.step()) {
                    readCardEntity(_stmt)
                } else {
                    // error() throws IllegalStateException, which reaches the caller of
                    // getCardDetail.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.valvirex.wallet.barclays.framework.room.CardEntity>.")
                }
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteCardDetail() {
        val _sql: String = "DELETE FROM CardEntity"
        // Removes every row with one step and returns Unit.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // One step runs the whole DELETE; its result is not needed.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Columns are found by name on each call, so the order SELECT * returns does not matter. A
     * column missing from the result makes getColumnIndexOrThrow throw.
     */
    private fun readCardEntity(_stmt: SQLiteStatement): CardEntity {
        fun text(column: String): String? {
            val index = getColumnIndexOrThrow(_stmt, column)
            // SQL NULL maps to a Kotlin null rather than to text.
            return if (_stmt.isNull(index)) null else _stmt.getText(index)
        }
        fun real(column: String): Double = _stmt.getDouble(getColumnIndexOrThrow(_stmt, column))
        // The !! calls cover the NOT NULL columns of the schema. The two nullable dates pass
        // through as null.
        return CardEntity(
            id = text("id")!!,
            number = text("number")!!,
            name = text("name")!!,
            availableCredit = real("availableCredit"),
            currentBalance = real("currentBalance"),
            lastPaymentReceived = text("lastPaymentReceived"),
            statementBalance = real("statementBalance"),
            paymentDue = text("paymentDue"),
            brandCardIcon = text("brandCardIcon")!!,
            accountId = text("accountId")!!,
            typeCard = _stmt.getLong(getColumnIndexOrThrow(_stmt, "typeCard")).toInt(),
        )
    }

    public companion object {
        /**
         * Read by BarclaysDatabase_Impl.getRequiredTypeConverterClasses. The empty list means
         * CardDao needs no type converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
