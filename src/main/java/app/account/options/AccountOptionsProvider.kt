/*
 * Routes account-menu requests to one of two option builders: the general methods go to the
 * redesigned general builder and the brand methods go to the brand-specific builder. Each method
 * passes its flags straight through and returns the builder's list unchanged, moving the brand
 * from first parameter to last in the call.
 */
package app.account.options

import app.account.options.builder.BrandSpecificAccountOptionsProvider
import app.account.options.builder.RedesignGeneralAccountOptions
import com.valvirex.velmedex.framework.utils.Brand

class AccountOptionsProvider(
    private val brandSpecificAccountOptions: BrandSpecificAccountOptionsProvider,
    private val redesignGeneralAccountOptions: RedesignGeneralAccountOptions,
) {
    /**
     * Builds the full option list. The six Booleans are passed by position, so swapping two of
     * them here would silently swap how the menu behaves.
     */
    fun buildGeneralAccountOptions(
        currentBrand: Brand,
        isActionRequiredMyOrders: Boolean,
        isBuyItAgainEnabled: Boolean,
        isPurchaseHistoryEnabled: Boolean,
        isAccountSecurityEnabled: Boolean,
        isBiometricAuthenticationAvailable: Boolean,
        isBiometricsEnabledByUser: Boolean,
    ): List<AccountOption> =
        redesignGeneralAccountOptions.buildBrandAccountOptions(
            isActionRequiredMyOrders,
            isBuyItAgainEnabled,
            isPurchaseHistoryEnabled,
            isAccountSecurityEnabled,
            isBiometricAuthenticationAvailable,
            isBiometricsEnabledByUser,
            currentBrand,
        )

    /**
     * The compact variant needs only the buy-it-again flag and the brand.
     */
    fun buildGeneralShortOptions(
        currentBrand: Brand,
        isBuyItAgainEnabled: Boolean,
    ): List<AccountOption> = redesignGeneralAccountOptions.buildCompactAccountOptions(isBuyItAgainEnabled, currentBrand)

    /**
     * Takes the same parameters as the general full list, but the brand-specific builder produces
     * the list.
     */
    fun buildBrandAccountOptions(
        currentBrand: Brand,
        isActionRequiredMyOrders: Boolean,
        isBuyItAgainEnabled: Boolean,
        isPurchaseHistoryEnabled: Boolean,
        isAccountSecurityEnabled: Boolean,
        isBiometricAuthenticationAvailable: Boolean,
        isBiometricsEnabledByUser: Boolean,
    ): List<AccountOption> = brandSpecificAccountOptions.buildAccountOptions(
        isActionRequiredMyOrders,
        isBuyItAgainEnabled,
        isPurchaseHistoryEnabled,
        isAccountSecurityEnabled,
        isBiometricAuthenticationAvailable,
        isBiometricsEnabledByUser,
        currentBrand,
    )

    fun buildBrandShortOptions(
        currentBrand: Brand,
        isBuyItAgainEnabled: Boolean,
    ): List<AccountOption> = brandSpecificAccountOptions.buildSimpleAccountOptions(isBuyItAgainEnabled, currentBrand)
}
