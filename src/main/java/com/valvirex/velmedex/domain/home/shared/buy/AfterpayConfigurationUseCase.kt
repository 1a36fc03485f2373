/*
 * Turns Afterpay feature-flag values into an AfterpayConfiguration for two cases: a full min/max
 * range and a product-page variant that needs only a minimum. Any failed check yields
 * AfterpayConfigurationNotAvailable.
 */
package com.valvirex.velmedex.domain.home.shared.buy

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.shared.buy.model.AfterpayConfiguration

class AfterpayConfigurationUseCase(private val featureFlagHelper: FeatureFlagHelper) {

    fun getAfterPayConfiguration(): AfterpayConfiguration {
        val enabled = featureFlagHelper.isAfterpayConfigurationEnabled()
        val min = featureFlagHelper.getAfterpayMinimumAmount()
        val max = featureFlagHelper.getAfterpayMaximumAmount()

        // All checks must pass for a range: for example, min 35.0 and max 1000.0 gives amounts;
        // min 50.0 and max 20.0, a null bound, or max 0.0 gives not available. A min of 0.0 is
        // allowed.
        return if (enabled &&
            min != null && max != null &&
            min >= ZERO_AMOUNT && max > ZERO_AMOUNT && min <= max
        ) {
            AfterpayConfiguration.AfterpayAmountsConfiguration(
                featureFlagHelper.getAfterpayCurrency(),
                min,
                max
            )
        } else {
            AfterpayConfiguration.AfterpayConfigurationNotAvailable
        }
    }

    fun getAfterPayConfigurationPDP(): AfterpayConfiguration {
        val enabled = featureFlagHelper.isAfterpayConfigurationEnabled()
        // Unlike the range case, a missing minimum falls back to MINIMUM_AMOUNT, and only the
        // enabled flag decides availability.
        val minAmount = featureFlagHelper.getAfterpayMinimumAmount() ?: MINIMUM_AMOUNT
        return if (enabled) {
            AfterpayConfiguration.AfterpayConfigurationPDP(
                featureFlagHelper.getAfterpayCurrency(),
                minAmount
            )
        } else {
            AfterpayConfiguration.AfterpayConfigurationNotAvailable
        }
    }
}

private const val MINIMUM_AMOUNT = 35.0
private const val ZERO_AMOUNT = 0.0
