/*
 * Builds the brand-styled account menu lists, placing section headers and sized separators through
 * AccountOptions.Builder. Entries appear in call order, with separators of different sizes between
 * groups and headers whose casing depends on the configured brand. Feature flags add optional
 * entries, and currentBrand reorders the profile entries in the full layout.
 */
package account.options

import android.content.Context
import app.account.options2.AccountOption
import com.valvirex.velmedex.framework.utils.Brand
import java.lang.ref.WeakReference

internal class BrandAccountOptionsProvider(context: Context) {

    private val contextRef = WeakReference(context)

    fun buildBrandAccountOptions(
        isActionRequiredMyOrders: Boolean,
        isBuyItAgainEnabled: Boolean,
        isPurchaseHistoryEnabled: Boolean,
        isAccountSecurityEnabled: Boolean,
        isBiometricAuthenticationAvailable: Boolean,
        isBiometricsEnabledByUser: Boolean,
        currentBrand: Brand?
    ): List<AccountOption> {
        return AccountOptions.Builder()
            .addSeparator8(contextRef)
            .addManageAccount(contextRef)
            .addSeparator16(contextRef)
            .apply {
                if (isPurchaseHistoryEnabled) {
                    addPurchaseHistory(contextRef, isActionRequiredMyOrders)
                } else {
                    addMyOrders(contextRef, isActionRequiredMyOrders)
                }
            }
            .addPointsRewards(contextRef)
            .addFavorites(contextRef)
            .apply {
                if (isBuyItAgainEnabled) {
                    addBuyItAgain(contextRef)
                }
            }
            .apply {
                // currentBrand only changes the order here. For the two listed brand codes the
                // order is payment methods, shipping address, personal information. A null brand
                // or any other code falls to else and puts personal information first, so
                // currentBrand null gives personal information, payment methods, shipping address.
                when (currentBrand?.brandCode) {
                    Brand.Athleta.brandCode, Brand.OldNavy.brandCode -> {
                        addPaymentMethods(contextRef)
                        addShippingAddress(contextRef)
                        addPersonalInformation(contextRef)
                    }
                    else -> {
                        addPersonalInformation(contextRef)
                        addPaymentMethods(contextRef)
                        addShippingAddress(contextRef)
                    }
                }
            }
            .apply {
                if (isAccountSecurityEnabled) {
                    addSecurity(contextRef)
                }
            }
            .addSeparator32(contextRef)
            .addNeedHelp(contextRef)
            .addSeparator16(contextRef)
            .addStoreLocator(contextRef)
            .addCustomerService(contextRef)
            .addSendFeedback(contextRef)
            .addSeparator16(contextRef)
            .apply {
                // The switch appears only when biometrics are available; isBiometricsEnabledByUser
                // only sets its state. Unlike the lists from AccountOptionsProvider, no
                // push-notification description follows.
                if (isBiometricAuthenticationAvailable) {
                    addBiometricsSwitch(contextRef, isBiometricsEnabledByUser)
                }
            }
            .addPushNotifications(contextRef)
            .addSeparator32(contextRef)
            .addSignOut()
            .addSeparator24(contextRef)
            .build().accountOptions
    }

    fun buildCompactAccountOptions(
        isBuyItAgainEnabled: Boolean,
        currentBrand: Brand?
    ): List<AccountOption> {
        // Compact variant with no orders, profile, security, biometrics or sign-out entries. With
        // buy it again off and a live context it yields 12 entries, 5 of them separators.
        return AccountOptions.Builder()
            .addSeparator8(contextRef)
            .addFavorites(contextRef)
            .addPointsRewards(contextRef)
            .apply {
                if (isBuyItAgainEnabled) {
                    addBuyItAgain(contextRef)
                }
            }
            .addSeparator32(contextRef)
            .addNeedHelp(contextRef)
            .addSeparator16(contextRef)
            .addStoreLocator(contextRef)
            .addCustomerService(contextRef)
            .addSendFeedback(contextRef)
            .addSeparator16(contextRef)
            .addPushNotifications(contextRef)
            .addSeparator24(contextRef)
            .build().accountOptions
    }
}
