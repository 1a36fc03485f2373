/*
 * Groups the inputs for a payment step. Wallet, checkout and the points conversion list may be
 * null. The MitaRo state, backorder flag and bag seller type must always be given.
 */
package com.valvirex.velmedex.domain.home.shared.rewards.model

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet

data class PaymentInformation(
    val wallet: Wallet?,
    val checkout: Checkout?,
    val pointsConversionList: List<PointsConversionItem>?,
    val mitaRoState: MitaRoState,
    val isThereBackorderCartItem: Boolean,
    val bagSellerType: BagSellerType
)
