/*
 * Stores one wallet record as a single flat row of the WalletEntity table through Room, and
 * rebuilds the nested object when it is read back. The nested parts are the user, the loyalty
 * points, tier data and bonus data. The init block builds two statement adapters that turn a
 * WalletEntity into 32 bound parameters, plus the key for updates. List fields are stored as JSON
 * text through the shared WalletConverter and StringListConverter. createWallet and updateWallet
 * run those adapters inside a write transaction, getWallet reads the first row back into the
 * nested object graph, and deleteWallet empties the table. Optional nested groups are written as
 * runs of NULL columns and read back as null only when every column of the group is NULL.
 */
package com.valvirex.velmedex.framework.shared.wallet

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyMemberEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyPointsEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyQuarterlyBonusEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyRewardEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyTierStatusEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyTierTrackerEntity
import com.valvirex.velmedex.framework.profile.wallet.model.OffersWalletEntity
import com.valvirex.velmedex.framework.profile.wallet.model.UserWalletEntity
import com.valvirex.velmedex.framework.room.converters.StringListConverter
import com.valvirex.velmedex.framework.room.profile.converters.WalletConverter
import com.valvirex.velmedex.framework.shared.wallet.model.WalletEntity
import kotlin.reflect.KClass

/**
 * Implements WalletDao over the RoomDatabase passed in. Every public method blocks the calling
 * thread until its database work has finished.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
class WalletDao_Impl(
        __db: RoomDatabase,
) : WalletDao {
    /**
     * The database that every operation runs against; performBlocking takes a connection from it
     * for each call.
     */
    private val __db: RoomDatabase

    /**
     * Writes a new row. It is created once per DAO in the init block and reused by every
     * createWallet call.
     */
    private val __insertAdapterOfWalletEntity: EntityInsertAdapter<WalletEntity>

    /**
     * Converts the offer and reward lists to and from JSON text. The same instance serves the two
     * adapters and getWallet, so text produced by the ...ToJson methods must be readable by the
     * matching ...FromString methods.
     */
    private val __walletConverter: WalletConverter = WalletConverter()

    /**
     * Handles the nullable familyOfBrandsBonus list. Writes call it only for a non-null list,
     * while getWallet hands it the column text even when that text is null.
     */
    private val __stringListConverter: StringListConverter = StringListConverter()

    /**
     * Rewrites the row whose uid matches the entity's uid. It binds the same 32 columns as the
     * insert adapter, plus the key as parameter 33.
     */
    private val __updateAdapterOfWalletEntity: EntityDeleteOrUpdateAdapter<WalletEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfWalletEntity = object : EntityInsertAdapter<WalletEntity>() {
            // INSERT OR ABORT makes an insert fail with a constraint error when its uid already
            // exists; that error propagates out of createWallet. nullif(?, 0) sends NULL instead
            // of a uid of 0, so with an integer primary key SQLite assigns the key itself. For
            // example, uid 0 gets a fresh rowid, while uid 7 is stored as 7. The order of the
            // column list fixes the parameter positions that bind must use.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `WalletEntity` (`uid`,`offers`,`hasOffers`,`hasCards`,`lastPullDate`,`user_firstName`,`user_lastName`,`rewards`,`familyOfBrandsBonus`,`dateOfBirth`,`activePoints`,`pendingPoints`,`totalPoints`,`rewardsToBeConvertedFromPoints`,`pointsUntilNextReward`,`incrementalValue`,`tier`,`activePointsAmount`,`currentTier`,`currentSpend`,`goalPoints`,`goalPointsToHigherTier`,`goalSpend`,`goalSpendToHigherTier`,`higherTier`,`ytdBasePoints`,`currentTierExpireDate`,`currentPoints`,`isCardHolder`,`startDate`,`endDate`,`isShopped`,`cards`,`hasCustomerValue`,`hasMtl`,`firstName`,`lastName`,`phoneNumberLastFour`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Parameter positions follow the column list: 1 uid; 2–8 offers, the two flags, pull
            // date, names and rewards; 9–10 the brand bonus list and birth date; 11–16 points;
            // 17–18 tier status; 19–29 tier tracker; 30–32 quarterly bonus. Adding or reordering a
            // column means changing this query, this method, the update adapter and getWallet
            // together.
            protected override fun bind(statement: SQLiteStatement, entity: WalletEntity) {
                val _tmp: Int = entity.uid
                // The Int is widened to Long because statements bind integers as 64-bit values.
                // Widening never changes the number.
                statement.bindLong(1, _tmp.toLong())
                // Offers are required and bound with bindText, so this column always holds the
                // converter's JSON text rather than NULL.
                statement.bindText(2,
                        __walletConverter.offersWalletListToJson(entity.offers))
                // Booleans are stored as 1 for true and 0 for false; getWallet reads any non-zero
                // value back as true.
                val _tmp_1: Int = if (entity.hasOffers) 1 else 0
                statement.bindLong(3, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.hasCards) 1 else 0
                statement.bindLong(4, _tmp_2.toLong())
                statement.bindLong(5, entity.lastPullDate)
                // The user object is flattened into the user_firstName and user_lastName columns.
                // Both are bound with bindText, so neither name may be null.
                val _tmp_3: UserWalletEntity = entity.user
                statement.bindText(6, _tmp_3.firstName)
                statement.bindText(7, _tmp_3.lastName)
                // The loyalty object itself is always present. Only its tier status, tier tracker
                // and quarterly bonus may be null, and each missing one becomes a run of NULL
                // columns.
                val _tmp_4: MultiTenderLoyaltyEntity = entity.mtl
                // Rewards are required and always go through the converter to JSON text in column
                // 8.
                statement.bindText(8, __walletConverter.mtlRewardsListToJson(_tmp_4.rewards))
                // A null list is stored as SQL NULL rather than passed to the converter. So NULL
                // in column 9 means the list was absent, while an empty list is whatever text the
                // converter produces for it.
                val _tmp_5: List<String>? = _tmp_4.familyOfBrandsBonus
                val _tmp_6: String?
                if (_tmp_5 == null) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = __stringListConverter.stringListToJson(_tmp_5)
                }
                if (_tmp_6 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_6)
                }
                // The member object is required, but its birth date may be null, and a null date
                // maps straight to NULL.
                val _tmp_7: String? = _tmp_4.member.dateOfBirth
                if (_tmp_7 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_7)
                }
                // All six point counts are non-null Ints and fill columns 11 through 16 with no
                // null handling.
                val _tmp_8: MultiTenderLoyaltyPointsEntity = _tmp_4.points
                statement.bindLong(11, _tmp_8.activePoints.toLong())
                statement.bindLong(12, _tmp_8.pendingPoints.toLong())
                statement.bindLong(13, _tmp_8.totalPoints.toLong())
                statement.bindLong(14,
                        _tmp_8.rewardsToBeConvertedFromPoints.toLong())
                statement.bindLong(15, _tmp_8.pointsUntilNextReward.toLong())
                statement.bindLong(16, _tmp_8.incrementalValue.toLong())
                // With no tier status, columns 17 and 18 are both NULL. A tier status whose tier
                // and amount are both null produces the same two NULLs, so it reads back from
                // getWallet as a null tier status, not an empty object.
                val _tmp_9: MultiTenderLoyaltyTierStatusEntity? = _tmp_4.tierStatus
                if (_tmp_9 != null) {
                    val _tmp_10: String? = _tmp_9.tier
                    if (_tmp_10 == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindText(17, _tmp_10)
                    }
                    val _tmp_11: Double? = _tmp_9.activePointsAmount
                    if (_tmp_11 == null) {
                        statement.bindNull(18)
                    } else {
                        // activePointsAmount is the only Double field and is bound as a
                        // floating-point value.
                        statement.bindDouble(18, _tmp_11)
                    }
                } else {
                    statement.bindNull(17)
                    statement.bindNull(18)
                }
                // When the tracker exists, currentSpend and isCardHolder are non-null and always
                // bound, so columns 20 and 29 hold values and getWallet rebuilds a tracker. When
                // the tracker is null, all eleven columns 19–29 are NULL.
                val _tmp_12: MultiTenderLoyaltyTierTrackerEntity? = _tmp_4.tierTracker
                if (_tmp_12 != null) {
                    val _tmp_13: String? = _tmp_12.currentTier
                    if (_tmp_13 == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindText(19, _tmp_13)
                    }
                    statement.bindLong(20, _tmp_12.currentSpend.toLong())
                    // The goal, year-to-date and current point fields are nullable Ints; each
                    // becomes NULL on its own when absent.
                    val _tmp_14: Int? = _tmp_12.goalPoints
                    if (_tmp_14 == null) {
                        statement.bindNull(21)
                    } else {
                        statement.bindLong(21, _tmp_14.toLong())
                    }
                    val _tmp_15: Int? = _tmp_12.goalPointsToHigherTier
                    if (_tmp_15 == null) {
                        statement.bindNull(22)
                    } else {
                        statement.bindLong(22, _tmp_15.toLong())
                    }
                    val _tmp_16: Int? = _tmp_12.goalSpend
                    if (_tmp_16 == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindLong(23, _tmp_16.toLong())
                    }
                    val _tmp_17: Int? = _tmp_12.goalSpendToHigherTier
                    if (_tmp_17 == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindLong(24, _tmp_17.toLong())
                    }
                    // higherTier is bound with bindText, so it must be non-null whenever a tracker
                    // is present.
                    statement.bindText(25, _tmp_12.higherTier)
                    val _tmp_18: Int? = _tmp_12.ytdBasePoints
                    if (_tmp_18 == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindLong(26, _tmp_18.toLong())
                    }
                    val _tmp_19: String? = _tmp_12.currentTierExpireDate
                    if (_tmp_19 == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindText(27, _tmp_19)
                    }
                    val _tmp_20: Int? = _tmp_12.currentPoints
                    if (_tmp_20 == null) {
                        statement.bindNull(28)
                    } else {
                        statement.bindLong(28, _tmp_20.toLong())
                    }
                    // isCardHolder is a plain Boolean, so a present tracker always writes 0 or 1
                    // here.
                    val _tmp_21: Int = if (_tmp_12.isCardHolder) 1 else 0
                    statement.bindLong(29, _tmp_21.toLong())
                } else {
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                    statement.bindNull(28)
                    statement.bindNull(29)
                }
                // The quarterly bonus maps to columns 30–32. As with tier status, a bonus whose
                // start date, end date and shopped flag are all null is written exactly like a
                // missing bonus and reads back as null.
                val _tmp_22: MultiTenderLoyaltyQuarterlyBonusEntity? = _tmp_4.quarterlyBonus
                if (_tmp_22 != null) {
                    val _tmp_23: String? = _tmp_22.startDate
                    if (_tmp_23 == null) {
                        statement.bindNull(30)
                    } else {
                        statement.bindText(30, _tmp_23)
                    }
                    val _tmp_24: String? = _tmp_22.endDate
                    if (_tmp_24 == null) {
                        statement.bindNull(31)
                    } else {
                        statement.bindText(31, _tmp_24)
                    }
                    // isShopped is a nullable Boolean with three stored states: true as 1, false
                    // as 0 and null as NULL.
                    val _tmp_25: Boolean? = _tmp_22.isShopped
                    val _tmp_26: Int?
                    if (_tmp_25 == null) {
                        _tmp_26 = null
                    } else {
                        _tmp_26 = (if (_tmp_25) 1 else 0)
                    }
                    if (_tmp_26 == null) {
                        statement.bindNull(32)
                    } else {
                        statement.bindLong(32, _tmp_26.toLong())
                    }
                } else {
                    statement.bindNull(30)
                    statement.bindNull(31)
                    statement.bindNull(32)
                }
                bindCardsAndMember(statement, entity)
            }
        }
        // Used by updateWallet, whose handle call runs this statement once for the given entity.
        this.__updateAdapterOfWalletEntity = object :
                EntityDeleteOrUpdateAdapter<WalletEntity>() {
            // UPDATE OR ABORT changes only the row whose uid equals the entity's uid; when no such
            // row exists, nothing changes and no error is raised. The first SET writes the uid
            // back onto itself, which leaves it the same. Unlike the insert, a uid of 0 is bound
            // as 0, not NULL, so it only matches a row whose key really is 0.
            protected override fun createQuery(): String = "UPDATE OR ABORT `WalletEntity` SET `uid` = ?,`offers` = ?,`hasOffers` = ?,`hasCards` = ?,`lastPullDate` = ?,`user_firstName` = ?,`user_lastName` = ?,`rewards` = ?,`familyOfBrandsBonus` = ?,`dateOfBirth` = ?,`activePoints` = ?,`pendingPoints` = ?,`totalPoints` = ?,`rewardsToBeConvertedFromPoints` = ?,`pointsUntilNextReward` = ?,`incrementalValue` = ?,`tier` = ?,`activePointsAmount` = ?,`currentTier` = ?,`currentSpend` = ?,`goalPoints` = ?,`goalPointsToHigherTier` = ?,`goalSpend` = ?,`goalSpendToHigherTier` = ?,`higherTier` = ?,`ytdBasePoints` = ?,`currentTierExpireDate` = ?,`currentPoints` = ?,`isCardHolder` = ?,`startDate` = ?,`endDate` = ?,`isShopped` = ?,`cards` = ?,`hasCustomerValue` = ?,`hasMtl` = ?,`firstName` = ?,`lastName` = ?,`phoneNumberLastFour` = ? WHERE `uid` = ?"

            // Parameters 1–32 are bound exactly as in the insert adapter, so the two bind methods
            // must change in step. Only parameter 33 is extra.
            protected override fun bind(statement: SQLiteStatement, entity: WalletEntity) {
                val _tmp: Int = entity.uid
                // Parameter 1 sets the uid column to the same value that parameter 33 matches on.
                statement.bindLong(1, _tmp.toLong())
                statement.bindText(2,
                        __walletConverter.offersWalletListToJson(entity.offers))
                val _tmp_1: Int = if (entity.hasOffers) 1 else 0
                statement.bindLong(3, _tmp_1.toLong())
                val _tmp_2: Int = if (entity.hasCards) 1 else 0
                statement.bindLong(4, _tmp_2.toLong())
                statement.bindLong(5, entity.lastPullDate)
                val _tmp_3: UserWalletEntity = entity.user
                statement.bindText(6, _tmp_3.firstName)
                statement.bindText(7, _tmp_3.lastName)
                val _tmp_4: MultiTenderLoyaltyEntity = entity.mtl
                statement.bindText(8, __walletConverter.mtlRewardsListToJson(_tmp_4.rewards))
                val _tmp_5: List<String>? = _tmp_4.familyOfBrandsBonus
                val _tmp_6: String?
                if (_tmp_5 == null) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = __stringListConverter.stringListToJson(_tmp_5)
                }
                if (_tmp_6 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_6)
                }
                val _tmp_7: String? = _tmp_4.member.dateOfBirth
                if (_tmp_7 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_7)
                }
                val _tmp_8: MultiTenderLoyaltyPointsEntity = _tmp_4.points
                statement.bindLong(11, _tmp_8.activePoints.toLong())
                statement.bindLong(12, _tmp_8.pendingPoints.toLong())
                statement.bindLong(13, _tmp_8.totalPoints.toLong())
                statement.bindLong(14,
                        _tmp_8.rewardsToBeConvertedFromPoints.toLong())
                statement.bindLong(15, _tmp_8.pointsUntilNextReward.toLong())
                statement.bindLong(16, _tmp_8.incrementalValue.toLong())
                val _tmp_9: MultiTenderLoyaltyTierStatusEntity? = _tmp_4.tierStatus
                if (_tmp_9 != null) {
                    val _tmp_10: String? = _tmp_9.tier
                    if (_tmp_10 == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindText(17, _tmp_10)
                    }
                    val _tmp_11: Double? = _tmp_9.activePointsAmount
                    if (_tmp_11 == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindDouble(18, _tmp_11)
                    }
                } else {
                    statement.bindNull(17)
                    statement.bindNull(18)
                }
                val _tmp_12: MultiTenderLoyaltyTierTrackerEntity? = _tmp_4.tierTracker
                if (_tmp_12 != null) {
                    val _tmp_13: String? = _tmp_12.currentTier
                    if (_tmp_13 == null) {
                        statement.bindNull(19)
                    } else {
                        statement.bindText(19, _tmp_13)
                    }
                    statement.bindLong(20, _tmp_12.currentSpend.toLong())
                    val _tmp_14: Int? = _tmp_12.goalPoints
                    if (_tmp_14 == null) {
                        statement.bindNull(21)
                    } else {
                        statement.bindLong(21, _tmp_14.toLong())
                    }
                    val _tmp_15: Int? = _tmp_12.goalPointsToHigherTier
                    if (_tmp_15 == null) {
                        statement.bindNull(22)
                    } else {
                        statement.bindLong(22, _tmp_15.toLong())
                    }
                    val _tmp_16: Int? = _tmp_12.goalSpend
                    if (_tmp_16 == null) {
                        statement.bindNull(23)
                    } else {
                        statement.bindLong(23, _tmp_16.toLong())
                    }
                    val _tmp_17: Int? = _tmp_12.goalSpendToHigherTier
                    if (_tmp_17 == null) {
                        statement.bindNull(24)
                    } else {
                        statement.bindLong(24, _tmp_17.toLong())
                    }
                    statement.bindText(25, _tmp_12.higherTier)
                    val _tmp_18: Int? = _tmp_12.ytdBasePoints
                    if (_tmp_18 == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindLong(26, _tmp_18.toLong())
                    }
                    val _tmp_19: String? = _tmp_12.currentTierExpireDate
                    if (_tmp_19 == null) {
                        statement.bindNull(27)
                    } else {
                        statement.bindText(27, _tmp_19)
                    }
                    val _tmp_20: Int? = _tmp_12.currentPoints
                    if (_tmp_20 == null) {
                        statement.bindNull(28)
                    } else {
                        statement.bindLong(28, _tmp_20.toLong())
                    }
                    val _tmp_21: Int = if (_tmp_12.isCardHolder) 1 else 0
                    statement.bindLong(29, _tmp_21.toLong())
                } else {
                    statement.bindNull(19)
                    statement.bindNull(20)
                    statement.bindNull(21)
                    statement.bindNull(22)
                    statement.bindNull(23)
                    statement.bindNull(24)
                    statement.bindNull(25)
                    statement.bindNull(26)
                    statement.bindNull(27)
                    statement.bindNull(28)
                    statement.bindNull(29)
                }
                val _tmp_22: MultiTenderLoyaltyQuarterlyBonusEntity? = _tmp_4.quarterlyBonus
                if (_tmp_22 != null) {
                    val _tmp_23: String? = _tmp_22.startDate
                    if (_tmp_23 == null) {
                        statement.bindNull(30)
                    } else {
                        statement.bindText(30, _tmp_23)
                    }
                    val _tmp_24: String? = _tmp_22.endDate
                    if (_tmp_24 == null) {
                        statement.bindNull(31)
                    } else {
                        statement.bindText(31, _tmp_24)
                    }
                    val _tmp_25: Boolean? = _tmp_22.isShopped
                    val _tmp_26: Int?
                    if (_tmp_25 == null) {
                        _tmp_26 = null
                    } else {
                        _tmp_26 = (if (_tmp_25) 1 else 0)
                    }
                    if (_tmp_26 == null) {
                        statement.bindNull(32)
                    } else {
                        statement.bindLong(32, _tmp_26.toLong())
                    }
                } else {
                    statement.bindNull(30)
                    statement.bindNull(31)
                    statement.bindNull(32)
                }
                bindCardsAndMember(statement, entity)
                // Parameter 33 fills the WHERE clause. It is read from the entity again and equals
                // parameter 1.
                statement.bindLong(39, entity.uid.toLong())
            }
        }
    }

    /**
     * Runs the insert on a read-write connection inside a transaction (isReadOnly false,
     * inTransaction true) and blocks until it commits. A duplicate uid makes the call throw, and
     * no row is written.
     */
    public override fun createWallet(wallet: WalletEntity): Unit {
        performBlocking(this.__db, false, true,
                { _connection ->
                    __insertAdapterOfWalletEntity.insert(_connection, wallet)
                })
    }

    /**
     * Runs the update the same way. The affected-row count that handle returns is discarded, so an
     * update that matched no row finishes without any signal.
     */
    public override fun updateWallet(wallet: WalletEntity): Unit {
        performBlocking(this.__db, false, true,
                { _connection ->
                    __updateAdapterOfWalletEntity.handle(_connection, wallet)
                })
    }

    /**
     * Parameters 33-38 of both adapters: the columns of the table that the parameters 1-32 leave
     * out (cards, the two remaining flags and the member's name and phone digits).
     */
    private fun bindCardsAndMember(statement: SQLiteStatement, entity: WalletEntity) {
        statement.bindText(33, __walletConverter.cardsWalletListToJson(entity.cards))
        statement.bindLong(34, if (entity.hasCustomerValue) 1L else 0L)
        val hasMtl = entity.hasMtl
        if (hasMtl == null) statement.bindNull(35) else statement.bindLong(35, if (hasMtl) 1L else 0L)
        statement.bindText(36, entity.mtl.member.firstName)
        statement.bindText(37, entity.mtl.member.lastName)
        statement.bindLong(38, entity.mtl.member.phoneNumberLastFour.toLong())
    }

    /**
     * Returns the stored wallet, or null when the table is empty. It reads at most one row on a
     * read-only connection without a transaction.
     */
    public override fun getWallet(): WalletEntity? {
        // limit 1 stops after the first row. With no ORDER BY, SQLite decides which row comes back
        // when several exist.
        val _sql: String = "SELECT * FROM WalletEntity limit 1"
        return performBlocking(this.__db, true, false,
                { _connection ->
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    // The try/finally closes the prepared statement even when a column lookup or a
                    // converter throws.
                    try {
                        // Each column position is looked up by name once, before stepping.
                        // getColumnIndexOrThrow throws when a named column is missing, so a table
                        // that lacks one fails here instead of yielding a partial object.
                        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
                        val _columnIndexOfOffers: Int = getColumnIndexOrThrow(_stmt, "offers")
                        val _columnIndexOfHasOffers: Int = getColumnIndexOrThrow(_stmt, "hasOffers")
                        val _columnIndexOfHasCards: Int = getColumnIndexOrThrow(_stmt, "hasCards")
                        val _columnIndexOfLastPullDate: Int = getColumnIndexOrThrow(_stmt, "lastPullDate")
                        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "user_firstName")
                        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "user_lastName")
                        val _columnIndexOfRewards: Int = getColumnIndexOrThrow(_stmt, "rewards")
                        val _columnIndexOfFamilyOfBrandsBonus: Int = getColumnIndexOrThrow(_stmt, "familyOfBrandsBonus")
                        val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
                        val _columnIndexOfActivePoints: Int = getColumnIndexOrThrow(_stmt, "activePoints")
                        val _columnIndexOfPendingPoints: Int = getColumnIndexOrThrow(_stmt, "pendingPoints")
                        val _columnIndexOfTotalPoints: Int = getColumnIndexOrThrow(_stmt, "totalPoints")
                        val _columnIndexOfRewardsToBeConvertedFromPoints: Int = getColumnIndexOrThrow(_stmt,
                                "rewardsToBeConvertedFromPoints")
                        val _columnIndexOfPointsUntilNextReward: Int = getColumnIndexOrThrow(_stmt,
                                "pointsUntilNextReward")
                        val _columnIndexOfIncrementalValue: Int = getColumnIndexOrThrow(_stmt, "incrementalValue")
                        val _columnIndexOfTier: Int = getColumnIndexOrThrow(_stmt, "tier")
                        val _columnIndexOfActivePointsAmount: Int = getColumnIndexOrThrow(_stmt, "activePointsAmount")
                        val _columnIndexOfCurrentTier: Int = getColumnIndexOrThrow(_stmt, "currentTier")
                        val _columnIndexOfCurrentSpend: Int = getColumnIndexOrThrow(_stmt, "currentSpend")
                        val _columnIndexOfGoalPoints: Int = getColumnIndexOrThrow(_stmt, "goalPoints")
                        val _columnIndexOfGoalPointsToHigherTier: Int = getColumnIndexOrThrow(_stmt,
                                "goalPointsToHigherTier")
                        val _columnIndexOfGoalSpend: Int = getColumnIndexOrThrow(_stmt, "goalSpend")
                        val _columnIndexOfGoalSpendToHigherTier: Int = getColumnIndexOrThrow(_stmt,
                                "goalSpendToHigherTier")
                        val _columnIndexOfHigherTier: Int = getColumnIndexOrThrow(_stmt, "higherTier")
                        val _columnIndexOfYtdBasePoints: Int = getColumnIndexOrThrow(_stmt, "ytdBasePoints")
                        val _columnIndexOfCurrentTierExpireDate: Int = getColumnIndexOrThrow(_stmt,
                                "currentTierExpireDate")
                        val _columnIndexOfCurrentPoints: Int = getColumnIndexOrThrow(_stmt, "currentPoints")
                        val _columnIndexOfIsCardHolder: Int = getColumnIndexOrThrow(_stmt, "isCardHolder")
                        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
                        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
                        val _columnIndexOfIsShopped: Int = getColumnIndexOrThrow(_stmt, "isShopped")
                        val _columnIndexOfCards: Int = getColumnIndexOrThrow(_stmt, "cards")
                        val _columnIndexOfHasCustomerValue: Int = getColumnIndexOrThrow(_stmt, "hasCustomerValue")
                        val _columnIndexOfHasMtl: Int = getColumnIndexOrThrow(_stmt, "hasMtl")
                        val _columnIndexOfMemberFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                        val _columnIndexOfMemberLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                        val _columnIndexOfPhoneNumberLastFour: Int = getColumnIndexOrThrow(_stmt, "phoneNumberLastFour")
                        val _result: WalletEntity?
                        if (_stmt.step()) {
                            val _tmpUid: Int
                            // Integer columns are read as Long and narrowed with toInt. Values
                            // written by the adapters came from Int, so the narrowing returns them
                            // unchanged.
                            _tmpUid = _stmt.getLong(_columnIndexOfUid).toInt()
                            val _tmpOffers: List<OffersWalletEntity>
                            val _tmp: String
                            // Offers and rewards are read with getText and no null check, matching
                            // the adapters, which always write text to these columns.
                            _tmp = _stmt.getText(_columnIndexOfOffers)
                            _tmpOffers = __walletConverter.offersWalletListFromString(_tmp)
                            val _tmpHasOffers: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _stmt.getLong(_columnIndexOfHasOffers).toInt()
                            // Any non-zero stored value counts as true, not only 1.
                            _tmpHasOffers = _tmp_1 != 0
                            val _tmpHasCards: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _stmt.getLong(_columnIndexOfHasCards).toInt()
                            _tmpHasCards = _tmp_2 != 0
                            val _tmpLastPullDate: Long
                            _tmpLastPullDate = _stmt.getLong(_columnIndexOfLastPullDate)
                            val _tmpUser: UserWalletEntity
                            val _tmpFirstName: String
                            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                            val _tmpLastName: String
                            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
                            // The two name columns are joined back into the nested user object.
                            _tmpUser = UserWalletEntity(_tmpFirstName,_tmpLastName)
                            val _tmpMtl: MultiTenderLoyaltyEntity
                            val _tmpRewards: List<MultiTenderLoyaltyRewardEntity>
                            val _tmp_3: String
                            _tmp_3 = _stmt.getText(_columnIndexOfRewards)
                            _tmpRewards = __walletConverter.mtlRewardsListFromString(_tmp_3)
                            val _tmpFamilyOfBrandsBonus: List<String>?
                            val _tmp_4: String?
                            if (_stmt.isNull(_columnIndexOfFamilyOfBrandsBonus)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _stmt.getText(_columnIndexOfFamilyOfBrandsBonus)
                            }
                            _tmpFamilyOfBrandsBonus = __stringListConverter.jsonToStringList(_tmp_4)
                            val _tmpMember: MultiTenderLoyaltyMemberEntity
                            val _tmpDateOfBirth: String?
                            if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
                                _tmpDateOfBirth = null
                            } else {
                                _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
                            }
                            // The member object is always created, even when the birth date column
                            // is NULL.
                            _tmpMember = MultiTenderLoyaltyMemberEntity(
                                firstName = _stmt.getText(_columnIndexOfMemberFirstName),
                                lastName = _stmt.getText(_columnIndexOfMemberLastName),
                                phoneNumberLastFour = _stmt.getLong(_columnIndexOfPhoneNumberLastFour).toInt(),
                                dateOfBirth = _tmpDateOfBirth
                            )
                            val _tmpPoints: MultiTenderLoyaltyPointsEntity
                            val _tmpActivePoints: Int
                            _tmpActivePoints = _stmt.getLong(_columnIndexOfActivePoints).toInt()
                            val _tmpPendingPoints: Int
                            _tmpPendingPoints = _stmt.getLong(_columnIndexOfPendingPoints).toInt()
                            val _tmpTotalPoints: Int
                            _tmpTotalPoints = _stmt.getLong(_columnIndexOfTotalPoints).toInt()
                            val _tmpRewardsToBeConvertedFromPoints: Int
                            _tmpRewardsToBeConvertedFromPoints =
                                    _stmt.getLong(_columnIndexOfRewardsToBeConvertedFromPoints).toInt()
                            val _tmpPointsUntilNextReward: Int
                            _tmpPointsUntilNextReward =
                                    _stmt.getLong(_columnIndexOfPointsUntilNextReward).toInt()
                            val _tmpIncrementalValue: Int
                            _tmpIncrementalValue =
                                    _stmt.getLong(_columnIndexOfIncrementalValue).toInt()
                            // The six point columns are read without null checks because the
                            // adapters always bind them.
                            _tmpPoints =
                                    MultiTenderLoyaltyPointsEntity(_tmpActivePoints,_tmpPendingPoints,_tmpTotalPoints,_tmpRewardsToBeConvertedFromPoints,_tmpPointsUntilNextReward,_tmpIncrementalValue)
                            // Tier status is null only when both of its columns are NULL. If
                            // either column holds a value, an object is built and the other field
                            // may be null; for example, a tier with a NULL amount gives a status
                            // whose amount is null.
                            val _tmpTierStatus: MultiTenderLoyaltyTierStatusEntity?
                            if (_stmt.isNull(_columnIndexOfTier) &&
                                    _stmt.isNull(_columnIndexOfActivePointsAmount)) {
                                _tmpTierStatus = null
                            } else {
                                val _tmpTier: String?
                                if (_stmt.isNull(_columnIndexOfTier)) {
                                    _tmpTier = null
                                } else {
                                    _tmpTier = _stmt.getText(_columnIndexOfTier)
                                }
                                val _tmpActivePointsAmount: Double?
                                val _tmp_5: Double?
                                if (_stmt.isNull(_columnIndexOfActivePointsAmount)) {
                                    _tmp_5 = null
                                } else {
                                    _tmp_5 = _stmt.getDouble(_columnIndexOfActivePointsAmount)
                                }
                                _tmpActivePointsAmount = _tmp_5
                                _tmpTierStatus =
                                        MultiTenderLoyaltyTierStatusEntity(_tmpTier,_tmpActivePointsAmount)
                            }
                            // The tracker is rebuilt unless all eleven of its columns are NULL. A
                            // row written by the adapters has either all of them NULL or
                            // currentSpend and isCardHolder set, so this test tells exactly those
                            // two cases apart.
                            val _tmpTierTracker: MultiTenderLoyaltyTierTrackerEntity?
                            if (_stmt.isNull(_columnIndexOfCurrentTier) &&
                                    _stmt.isNull(_columnIndexOfCurrentSpend) &&
                                    _stmt.isNull(_columnIndexOfGoalPoints) &&
                                    _stmt.isNull(_columnIndexOfGoalPointsToHigherTier) &&
                                    _stmt.isNull(_columnIndexOfGoalSpend) &&
                                    _stmt.isNull(_columnIndexOfGoalSpendToHigherTier) &&
                                    _stmt.isNull(_columnIndexOfHigherTier) &&
                                    _stmt.isNull(_columnIndexOfYtdBasePoints) &&
                                    _stmt.isNull(_columnIndexOfCurrentTierExpireDate) &&
                                    _stmt.isNull(_columnIndexOfCurrentPoints) &&
                                    _stmt.isNull(_columnIndexOfIsCardHolder)) {
                                _tmpTierTracker = null
                            } else {
                                val _tmpCurrentTier: String?
                                if (_stmt.isNull(_columnIndexOfCurrentTier)) {
                                    _tmpCurrentTier = null
                                } else {
                                    _tmpCurrentTier = _stmt.getText(_columnIndexOfCurrentTier)
                                }
                                val _tmpCurrentSpend: Int
                                // currentSpend is read with getLong and no null check; the
                                // all-NULL test above has already ruled out a missing tracker for
                                // rows the adapters wrote.
                                _tmpCurrentSpend = _stmt.getLong(_columnIndexOfCurrentSpend).toInt()
                                val _tmpGoalPoints: Int?
                                val _tmp_6: Int?
                                if (_stmt.isNull(_columnIndexOfGoalPoints)) {
                                    _tmp_6 = null
                                } else {
                                    _tmp_6 = _stmt.getLong(_columnIndexOfGoalPoints).toInt()
                                }
                                _tmpGoalPoints = _tmp_6
                                val _tmpGoalPointsToHigherTier: Int?
                                val _tmp_7: Int?
                                if (_stmt.isNull(_columnIndexOfGoalPointsToHigherTier)) {
                                    _tmp_7 = null
                                } else {
                                    _tmp_7 = _stmt.getLong(_columnIndexOfGoalPointsToHigherTier).toInt()
                                }
                                _tmpGoalPointsToHigherTier = _tmp_7
                                val _tmpGoalSpend: Int?
                                val _tmp_8: Int?
                                if (_stmt.isNull(_columnIndexOfGoalSpend)) {
                                    _tmp_8 = null
                                } else {
                                    _tmp_8 = _stmt.getLong(_columnIndexOfGoalSpend).toInt()
                                }
                                _tmpGoalSpend = _tmp_8
                                val _tmpGoalSpendToHigherTier: Int?
                                val _tmp_9: Int?
                                if (_stmt.isNull(_columnIndexOfGoalSpendToHigherTier)) {
                                    _tmp_9 = null
                                } else {
                                    _tmp_9 = _stmt.getLong(_columnIndexOfGoalSpendToHigherTier).toInt()
                                }
                                _tmpGoalSpendToHigherTier = _tmp_9
                                val _tmpHigherTier: String
                                // higherTier is read without a null check as well, matching the
                                // adapters, which bind it with bindText whenever a tracker is
                                // present.
                                _tmpHigherTier = _stmt.getText(_columnIndexOfHigherTier)
                                val _tmpYtdBasePoints: Int?
                                val _tmp_10: Int?
                                if (_stmt.isNull(_columnIndexOfYtdBasePoints)) {
                                    _tmp_10 = null
                                } else {
                                    _tmp_10 = _stmt.getLong(_columnIndexOfYtdBasePoints).toInt()
                                }
                                _tmpYtdBasePoints = _tmp_10
                                val _tmpCurrentTierExpireDate: String?
                                if (_stmt.isNull(_columnIndexOfCurrentTierExpireDate)) {
                                    _tmpCurrentTierExpireDate = null
                                } else {
                                    _tmpCurrentTierExpireDate = _stmt.getText(_columnIndexOfCurrentTierExpireDate)
                                }
                                val _tmpCurrentPoints: Int?
                                val _tmp_11: Int?
                                if (_stmt.isNull(_columnIndexOfCurrentPoints)) {
                                    _tmp_11 = null
                                } else {
                                    _tmp_11 = _stmt.getLong(_columnIndexOfCurrentPoints).toInt()
                                }
                                _tmpCurrentPoints = _tmp_11
                                val _tmpIsCardHolder: Boolean
                                val _tmp_12: Int
                                // isCardHolder is decoded with the same non-zero rule as the
                                // top-level flags.
                                _tmp_12 = _stmt.getLong(_columnIndexOfIsCardHolder).toInt()
                                _tmpIsCardHolder = _tmp_12 != 0
                                _tmpTierTracker =
                                        MultiTenderLoyaltyTierTrackerEntity(_tmpCurrentTier,_tmpCurrentSpend,_tmpGoalPoints,_tmpGoalPointsToHigherTier,_tmpGoalSpend,_tmpGoalSpendToHigherTier,_tmpHigherTier,_tmpYtdBasePoints,_tmpCurrentTierExpireDate,_tmpCurrentPoints,_tmpIsCardHolder)
                            }
                            // The quarterly bonus is null only when the start date, end date and
                            // shopped flag are all NULL.
                            val _tmpQuarterlyBonus: MultiTenderLoyaltyQuarterlyBonusEntity?
                            if (_stmt.isNull(_columnIndexOfStartDate) &&
                                    _stmt.isNull(_columnIndexOfEndDate) &&
                                    _stmt.isNull(_columnIndexOfIsShopped)) {
                                _tmpQuarterlyBonus = null
                            } else {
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
                                val _tmpIsShopped: Boolean?
                                val _tmp_13: Int?
                                if (_stmt.isNull(_columnIndexOfIsShopped)) {
                                    _tmp_13 = null
                                } else {
                                    _tmp_13 = _stmt.getLong(_columnIndexOfIsShopped).toInt()
                                }
                                val _tmp_14: Int?
                                _tmp_14 = _tmp_13
                                // Restores the three-state shopped flag: NULL gives null, 0 gives
                                // false, and any other value gives true.
                                _tmpIsShopped = if (_tmp_14 == null) null else _tmp_14 != 0
                                _tmpQuarterlyBonus =
                                        MultiTenderLoyaltyQuarterlyBonusEntity(_tmpStartDate,_tmpEndDate,_tmpIsShopped)
                            }
                            // Assembles the rewards, member, points and the three optional parts
                            // into the loyalty object. The constructor order here differs from the
                            // column order (the brand bonus list comes last), so fields must be
                            // matched by name when they change.
                            _tmpMtl =
                                    MultiTenderLoyaltyEntity(_tmpRewards,_tmpMember,_tmpPoints,_tmpTierStatus,_tmpTierTracker,_tmpQuarterlyBonus,_tmpFamilyOfBrandsBonus)
                            // WalletEntity's constructor takes uid, user, offers, loyalty, the two
                            // flags and the pull date in that order, which also differs from the
                            // column order.
                            _result =
                                    WalletEntity(uid = _tmpUid, user = _tmpUser, offers = _tmpOffers, mtl = _tmpMtl, hasOffers = _tmpHasOffers, hasCards = _tmpHasCards, lastPullDate = _tmpLastPullDate,
                                            cards = __walletConverter.cardsWalletListFromString(_stmt.getText(_columnIndexOfCards)),
                                            hasCustomerValue = _stmt.getLong(_columnIndexOfHasCustomerValue) != 0L,
                                            hasMtl = if (_stmt.isNull(_columnIndexOfHasMtl)) null else _stmt.getLong(_columnIndexOfHasMtl) != 0L)
                        } else {
                            _result = null
                        }
                        // The result is returned from the lambda, so performBlocking hands it back
                        // after the finally block has closed the statement.
                        return@performBlocking _result
                    } finally {
                        _stmt.close()
                    }
                })
    }

    /**
     * Removes every wallet row on a read-write connection inside a transaction. On an empty table
     * it changes nothing, and getWallet returns null afterwards in either case.
     */
    public override fun deleteWallet(): Unit {
        // There is no WHERE clause, so every row is removed whatever its uid.
        val _sql: String = "DELETE FROM WalletEntity"
        return performBlocking(this.__db, false, true,
                { _connection ->
                    val _stmt: SQLiteStatement = _connection.prepare(_sql)
                    try {
                        // A single step executes the DELETE, which produces no rows to read.
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                })
    }

    /**
     * The class builds its own WalletConverter and StringListConverter, so it asks the database to
     * supply no converter instances.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
