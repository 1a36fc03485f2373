/*
 * Declares the card row operations the local data source uses; getCardDetail may return null, and
 * deleteCardDetail takes no key.
 */
package com.valvirex.wallet.barclays.framework.card

import com.valvirex.wallet.barclays.framework.room.CardEntity

internal interface CardDetailDao {

    fun getCardDetail(idCard: String): CardEntity?

    fun getAllCardDetails(): MutableList<CardEntity>

    fun createCardDetail(cardDetail: CardEntity)

    fun updateCardDetail(cardDetail: CardEntity)

    fun deleteCardDetail()
}
