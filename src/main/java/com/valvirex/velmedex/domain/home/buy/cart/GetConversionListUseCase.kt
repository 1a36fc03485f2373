package com.valvirex.velmedex.domain.home.buy.cart

import app.experiment.ExperimentService
import app.payment3.RoundedTotalCalculator
import app.rewards.PointsConversionUseCase
import app.result.Success
import app.wallet2.WalletUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems

class GetConversionListUseCase(
    private val walletUseCase: WalletUseCase,
    private val amountForPointsConversionUseCase: RoundedTotalCalculator,
    private val pointsConversionUseCase: PointsConversionUseCase,
    private val featureFlagHelper: ExperimentService,
) {

    /**
     * Returns null when there is no wallet or the flow emits no Success. If several Success values
     * arrive, the last one is kept, because each one overwrites response.
     */
    suspend fun getConversionListResponse(checkout: Checkout): ConversionListItems? {
        var response: ConversionListItems? = null
        val wallet = walletUseCase.getWallet()
        if (wallet != null) {
            // A checkout without points counts as zero points toward the rounded total passed in.
            pointsConversionUseCase.getConversionList(
                wallet.mtl.points.activePoints,
                amountForPointsConversionUseCase.calculateTotal(
                    checkout.orderSummary.subTotalAfterSavings,
                    checkout.points?.amount ?: ZERO,
                ),
                isRooted = featureFlagHelper.isRooted,
            ).collect {
                // Keep only the successful result
                if (it is Success) {
                    response = it.value
                }
            }
        }
        return response
    }
}

private const val ZERO = 0.0
