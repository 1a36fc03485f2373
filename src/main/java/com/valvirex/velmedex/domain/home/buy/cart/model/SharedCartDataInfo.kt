/*
 * Gathers everything a shared cart view needs into one value: the cart itself, a String-keyed map
 * of simple store info, the free-shipping threshold, sign-in state, and optional points, wallet
 * and multi-tender offer data.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet

/**
 * The nullable fields let callers build this without rewards or wallet data.
 */
data class SharedCartDataInfo(
    val cartData:CartData,
    val storesMap : Map<String, PickupType.SimpleStoreInfo>,
    val freeShippingThreshold: Double,
    val isAuthenticated: Boolean,
    val pointsConversionList: ConversionListItems?,
    val activePoints: Int?,
    val wallet: Wallet?,
    val mtlOffers: List<MultiTenderOffersModel>?,
)
