/*
 * Describes the one personalization row: a fixed key, the user's division and category
 * preferences, the account fields and the reward and card fields, each with a default value.
 */
package com.valvirex.wallet.personalization.library.framework.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

private const val EMPTY_STRING = ""
/**
 * Every entity built without an explicit id gets key 1, so all such rows share the same primary
 * key.
 */
private const val CONSTANT_ID = 1
private const val ZERO_DOUBLE = 0.0

/**
 * Only tier is nullable, so it is the only column that can store SQL NULL.
 */
@Entity(tableName = "personalization_table")
data class PersonalizationEntity(
    @PrimaryKey val id: Int = CONSTANT_ID,
    @ColumnInfo(name = "divisionPreference") val divisionPreference: String = EMPTY_STRING,
    @ColumnInfo(name = "categoryPreference") val categoryPreference: String = EMPTY_STRING,
    @ColumnInfo(name = "firstName") val firstName: String = EMPTY_STRING,
    @ColumnInfo(name = "associate") val associate: Boolean = false,
    @ColumnInfo(name = "tier") val tier: String? = EMPTY_STRING,
    @ColumnInfo(name = "totalRewardValue") val totalRewardValue: Double = ZERO_DOUBLE,
    @ColumnInfo(name = "cardholder") val cardholder: Boolean = false,
    @ColumnInfo(name = "cardStatus") val cardStatus: String = EMPTY_STRING
)
