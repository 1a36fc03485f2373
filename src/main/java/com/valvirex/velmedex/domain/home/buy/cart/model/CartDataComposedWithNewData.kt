/*
 * Bundles the cart contents with store, free-shipping, rewards-points, wallet and multi-tender
 * offer data into one immutable value that implements CartDomainData. It holds no logic. As a data
 * class it compares, hashes and copies by all fourteen constructor properties, so two instances
 * are equal only when every field matches.
 */
package com.valvirex.velmedex.domain.home.buy.cart.model

import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet

/**
 * Only outOfStockItems and tenderShiftMessage have a default (null), so every other property must
 * be passed at construction, including cardmemberExclusiveItems even though it comes last.
 */
data class CartDataComposedWithNewData(
    val cartData: CartData,
    val storesMap: Map<String, PickupType.SimpleStoreInfo>,
    val freeShippingThreshold: Double,
    val mitaRoState: MitaRoState,
    val isAuthenticated: Boolean,
    val pointsConversionList: ConversionListItems?,
    val shippingHeaderInfo: ShippingHeaderInfo,
    val activePoints: Int?,
    val wallet: Wallet?,
    val mtlOffers: List<MultiTenderOffersModel>?,
    val isSingleBrandedBagAndMatchesWithCurrentBrand: Boolean,
    val outOfStockItems: List<MyBagModel.MyBagItem>? = null,
    val tenderShiftMessage: String? = null,
    val cardmemberExclusiveItems: Set<String>
) : CartDomainData
