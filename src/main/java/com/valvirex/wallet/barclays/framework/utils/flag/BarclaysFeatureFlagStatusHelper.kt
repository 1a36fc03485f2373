/*
 * Declares the check for whether the Google Wallet eligibility call of the store card is switched on.
 */
package com.valvirex.wallet.barclays.framework.utils.flag

interface BarclaysFeatureFlagStatusHelper {

    fun isEligibilityEnabled(): Boolean
}
