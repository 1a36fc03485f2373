/*
 * Chooses between two account-option sources, brand-specific and redesign, by which method the
 * caller invokes. It forwards each call unchanged to the chosen source and returns that source's
 * list. It holds no state beyond the two injected sources.
 */
package com.valvirex.velmedex.presentation.home.profile.account.options

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.options.impl.BrandSpecificAccountOptions
import com.valvirex.velmedex.presentation.home.profile.account.options.impl.RedesignGeneralAccountOptions

class AccountOptionsFactory(
    private val brandSpecificAccountOptions: BrandSpecificAccountOptions,
    private val redesignGeneralAccountOptions: RedesignGeneralAccountOptions
) {

    /**
     * The brand moves to the last argument to match the source's signature, and the three flags
     * pass through in the same order. Because a brand is always supplied here, the interface's
     * null default is never used on this path.
     */
    fun getSignedInOptions(
        currentBrand: Brand,
        isActionRequiredMyOrders: Boolean,
        isBiometricAuthenticationAvailable: Boolean,
        isBiometricsEnabledByUser: Boolean
    ) = brandSpecificAccountOptions.getSignedInOptions(
        isActionRequiredMyOrders,
        isBiometricAuthenticationAvailable,
        isBiometricsEnabledByUser,
        currentBrand
    )

    fun getUnsignedOptions() = brandSpecificAccountOptions.getUnsignedInOptions()

    fun getRedesignSignedInOptions(
        currentBrand: Brand,
        isActionRequiredMyOrders: Boolean,
        isBiometricAuthenticationAvailable: Boolean,
        isBiometricsEnabledByUser: Boolean
    ) = redesignGeneralAccountOptions.getSignedInOptions(
        isActionRequiredMyOrders,
        isBiometricAuthenticationAvailable,
        isBiometricsEnabledByUser,
        currentBrand
    )

    /**
     * Redesign counterpart of getUnsignedOptions; as with it, no brand is passed on this path.
     */
    fun getRedesignUnsignedOptions() = redesignGeneralAccountOptions.getUnsignedInOptions()
}
