/*
 * Contract for a source of account option rows, with one list for signed-in users and one for
 * signed-out users.
 */
package com.valvirex.velmedex.presentation.home.profile.account.options

import com.valvirex.velmedex.framework.utils.Brand

interface BrandAccountOptions {

    fun getSignedInOptions(
        isActionRequiredMyOrders: Boolean,
        isBiometricAuthenticationAvailable: Boolean,
        isBiometricsEnabledByUser: Boolean,
        currentBrand: Brand? = null
    ): List<AccountOptionViewType>

    fun getUnsignedInOptions(): List<AccountOptionViewType>
}
