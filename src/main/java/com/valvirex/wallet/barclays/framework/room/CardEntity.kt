/*
 * Room table row for one card, keyed by id, holding balances, payment dates and brand icon.
 */
package com.valvirex.wallet.barclays.framework.room

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only lastPaymentReceived and paymentDue lack defaults, so every constructor call must supply
 * them.
 */
@Keep
@Entity
data class CardEntity(
    @PrimaryKey val id: String = "",
    val number: String = "",
    val name: String = "name",
    val availableCredit: Double = 0.0,
    val currentBalance: Double = 0.0,
    val lastPaymentReceived: String?,
    val statementBalance: Double = 0.0,
    val paymentDue: String?,
    val brandCardIcon: String = "",
    val accountId: String = "",
    val typeCard: Int = 0
)
