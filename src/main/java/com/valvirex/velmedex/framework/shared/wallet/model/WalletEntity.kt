/*
 * Holds one user's wallet snapshot: profile, offers, cards, loyalty data and presence flags. Every
 * field has a default, so WalletEntity() builds an empty wallet whose lastPullDate is its creation
 * time in epoch milliseconds.
 */
package com.valvirex.velmedex.framework.shared.wallet.model

import com.valvirex.velmedex.framework.profile.wallet.model.CardWalletEntity
import com.valvirex.velmedex.framework.profile.wallet.model.MultiTenderLoyaltyEntity
import com.valvirex.velmedex.framework.profile.wallet.model.OffersWalletEntity
import com.valvirex.velmedex.framework.profile.wallet.model.UserWalletEntity
import java.util.Date

/**
 * Data class equality compares all fields, lastPullDate included, so two otherwise equal wallets
 * pulled at different times differ. hasMtl is nullable, unlike the other flags.
 */
data class WalletEntity(
    val uid: Int = 1,

    val user: UserWalletEntity = UserWalletEntity(),

    val offers: List<OffersWalletEntity> = emptyList(),

    val cards: List<CardWalletEntity> = emptyList(),

    val mtl: MultiTenderLoyaltyEntity = MultiTenderLoyaltyEntity(),

    val hasCustomerValue: Boolean = false,

    val hasOffers: Boolean = false,

    val hasCards: Boolean = false,

    val hasMtl: Boolean? = null,

    val lastPullDate: Long = Date().time
)
