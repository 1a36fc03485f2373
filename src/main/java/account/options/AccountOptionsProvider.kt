/*
 * Assembles the account menu lists for two layouts by driving AccountOptions.Builder in a fixed
 * order and returning its entries. Feature flags decide which optional entries appear; everything
 * else is unconditional. The provider holds its context only weakly, so if the context is gone,
 * entries come out with empty text or, for some, are left out.
 */
package account.options

import android.content.Context
import app.account.options2.AccountOption
import com.valvirex.velmedex.framework.utils.Brand
import java.lang.ref.WeakReference

internal class AccountOptionsProvider(context: Context) {

    private val contextRef = WeakReference(context)

    fun buildAccountOptions(
        isActionRequiredMyOrders: Boolean,
        isBuyItAgainEnabled: Boolean,
        isPurchaseHistoryEnabled: Boolean,
        isAccountSecurityEnabled: Boolean,
        isBiometricAuthenticationAvailable: Boolean,
        isBiometricsEnabledByUser: Boolean,
        currentBrand: Brand?
    ): List<AccountOption> {
        // apply runs its block on the builder and returns it, so the conditional add calls inside
        // mutate the same list and the chain continues. With every flag false this yields 14
        // entries: favorites, wallet, my orders, shipping, payment, divider, store locator,
        // customer service, feedback, divider, push notifications and its description, sign out,
        // divider. With every flag true, purchase history replaces my orders, and buy it again,
        // security and the biometrics switch are added, giving 17.
        return AccountOptions.Builder()
            .addFavorites(contextRef)
            .addWallet(contextRef)
            .apply {
                if (isPurchaseHistoryEnabled) {
                    addPurchaseHistory(contextRef, isActionRequiredMyOrders)
                } else {
                    addMyOrders(contextRef, isActionRequiredMyOrders)
                }
            }
            .apply {
                if (isBuyItAgainEnabled) {
                    addBuyItAgain(contextRef)
                }
            }
            .addShippingAddress(contextRef)
            .addPaymentMethods(contextRef)
            .addDivider()
            .addStoreLocator(contextRef)
            .addCustomerService(contextRef)
            .addSendFeedback(contextRef)
            .apply {
                if (isAccountSecurityEnabled) {
                    addSecurity(contextRef)
                }
            }
            .addDivider()
            .apply {
                if (isBiometricAuthenticationAvailable) {
                    addBiometricsSwitch(contextRef, isBiometricsEnabledByUser)
                }
            }
            .addPushNotifications(contextRef)
            .addPushNotificationsDescription(contextRef)
            .addSignOut()
            .addDivider()
            .build().accountOptions
    }

    fun buildSimpleAccountOptions(
        isBuyItAgainEnabled: Boolean,
        currentBrand: Brand?
    ): List<AccountOption> {
        // A shorter list that starts with a divider and has no orders, shipping, payment,
        // security, biometrics or sign-out entries. It gives 10 entries, or 11 when
        // isBuyItAgainEnabled is true.
        return AccountOptions.Builder()
            .addDivider()
            .addFavorites(contextRef)
            .addWallet(contextRef)
            .apply {
                if (isBuyItAgainEnabled) {
                    addBuyItAgain(contextRef)
                }
            }
            .addDivider()
            .addStoreLocator(contextRef)
            .addCustomerService(contextRef)
            .addSendFeedback(contextRef)
            .addDivider()
            .addPushNotifications(contextRef)
            .addPushNotificationsDescription(contextRef)
            .build().accountOptions
    }
}
