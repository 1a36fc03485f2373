/*
 * Builds the points-conversion list for a checkout from the cached wallet's active points and a
 * dollar amount worked out from the order subtotal after savings and any points already applied.
 * The wallet is read from cache first, then the conversion flow is collected to completion. Null
 * comes back when no wallet is cached or the flow emits no Success.
 */
package com.valvirex.velmedex.domain.home.buy.cart

import app.result.Success
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.payment.AmountForPointsToDollarUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems

class GetConversionListUseCase(
    private val walletUseCase: WalletUseCase,
    private val amountForPointsConversionUseCase: AmountForPointsToDollarUseCase,
    private val pointsConversionUseCase: PointsConversionUseCase,
) {

    suspend fun getConversionListResponse(checkout: Checkout): ConversionListItems? {
        var response: ConversionListItems? = null
        val wallet = walletUseCase.getWalletFromCacheSuspend()
        if (wallet != null) {
            pointsConversionUseCase.getConversionList(
                wallet.mtl.points.activePoints,
                amountForPointsConversionUseCase.getAmountForPointsToDollars(
                    checkout.orderSummary.subTotalAfterSavings,
                    checkout.points?.amount ?: ZERO,
                ),
            ).collect {
                // Keep only the successful result
                if (it is Success) {
                    // If the flow emits more than one Success, each later value overwrites the
                    // earlier one, so the last Success wins.
                    response = it.value
                }
            }
        }
        return response
    }
}

/**
 * Used as the applied points amount when checkout.points is null.
 */
private const val ZERO = 0.0
