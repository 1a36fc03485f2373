/*
 * Chooses which Afterpay message a product page shows for a price, using the PDP Afterpay
 * configuration. Prices under the configured minimum get the below-threshold copy carrying that
 * minimum. Prices at or over it get the between-threshold copy carrying a quarter of the price.
 * Any other configuration hides the copy.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.afterpay

import com.valvirex.velmedex.domain.home.shared.buy.AfterpayConfigurationUseCase
import com.valvirex.velmedex.domain.home.shared.buy.model.AfterpayConfiguration.AfterpayConfigurationNotAvailable
import com.valvirex.velmedex.domain.home.shared.buy.model.AfterpayConfiguration.AfterpayConfigurationPDP
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState.MitaRoBelowThreshold
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState.MitaRoBetweenThreshold
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState.HideMitaRo

private const val FOUR = 4

private const val ZERO = 0

class MitaRoPDPUseCase(private val afterpayConfigurationUseCase: AfterpayConfigurationUseCase) {

    /**
     * The configuration is fetched again on every call, with no caching here.
     */
    fun getMitaRoState(currentPrice: Double): MitaRoState =
        when (val afterPayConfig = afterpayConfigurationUseCase.getAfterPayConfigurationPDP()) {
            is AfterpayConfigurationPDP -> {
                val minimumAmount = afterPayConfig.minimumAmount

                when {
                    // With a minimum of 35.0, a price of 20.0 lands here and the copy carries
                    // 35.0.
                    currentPrice < minimumAmount -> {
                        MitaRoBelowThreshold(minimumAmount)
                    }

                    currentPrice >= minimumAmount -> {
                        // This is reachable only when the minimum is zero or below. It clamps the
                        // per-installment amount at 0.0.
                        if (currentPrice <= 0.0) {
                            MitaRoBetweenThreshold(0.0)
                        } else {
                            // Divides into four payments, so a price of 100.0 gives 25.0.
                            MitaRoBetweenThreshold(currentPrice.div(FOUR))
                        }
                    }

                    else -> {
                        // Reached only when both comparisons are false, as with a NaN price.
                        HideMitaRo
                    }
                }
            }

            AfterpayConfigurationNotAvailable -> {
                HideMitaRo
            }
            else -> {
                // Any configuration type other than the two named ones also hides the copy.
                HideMitaRo
            }
        }

}
