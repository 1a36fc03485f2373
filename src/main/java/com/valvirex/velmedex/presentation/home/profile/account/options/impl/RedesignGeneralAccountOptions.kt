/*
 * Builds the redesigned account menu, with signed-in and signed-out variants. Rows are divided by
 * spacing separators of fixed sizes (8, 16, 24 and 32 dp) instead of plain separators. In the
 * signed-in list, the order of three rows depends on the current brand's code. The biometrics
 * switch depends on device support. Both methods finish by returning the builder's accountOptions
 * list from inside run.
 */
package com.valvirex.velmedex.presentation.home.profile.account.options.impl

import android.content.Context
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionViewType
import com.valvirex.velmedex.presentation.home.profile.account.options.BrandAccountOptions
import java.lang.ref.WeakReference

class RedesignGeneralAccountOptions(context: Context) : BrandAccountOptions {

    /**
     * Held weakly so this object does not keep the Context alive. The same reference is passed to
     * every builder step.
     */
    private val contextRef = WeakReference(context)
    override fun getSignedInOptions(
        isActionRequiredMyOrders: Boolean,
        isBiometricAuthenticationAvailable: Boolean,
        isBiometricsEnabledByUser: Boolean,
        currentBrand: Brand?,
    ): List<AccountOptionViewType> {
        AccountOptions.Builder()
            .separatorEightDp(contextRef)
            .manageAccount(contextRef)
            .separatorSixteenDp(contextRef)
            .purchaseHistory(contextRef, isActionRequiredMyOrders)
            .pointsRewards(contextRef)
            .favorites(contextRef)
            .apply {
                // For Athleta or Old Navy, the order is payment methods, shipping addresses, then
                // personal information. Any other brand gets personal information first. A null
                // currentBrand makes the safe call yield null, so it takes the else branch. Either
                // way, apply returns the original builder, and the chain continues with security.
                when (currentBrand?.brandCode) {
                    Brand.Athleta.brandCode, Brand.OldNavy.brandCode -> {
                        paymentMethods(contextRef)
                            .shippingAddresses(contextRef)
                            .personalInformation(contextRef)
                    }
                    else -> {
                        personalInformation(contextRef)
                            .paymentMethods(contextRef)
                            .shippingAddresses(contextRef)
                    }
                }
            }
            .security(contextRef)
            .separatorThirtyTwoDp(contextRef)
            .needHelp(contextRef)
            .separatorSixteenDp(contextRef)
            .storeLocator(contextRef)
            .customerService(contextRef)
            .feedback(contextRef)
            .separatorSixteenDp(contextRef)
            .apply {
                // The switch is added only if biometric authentication is available.
                // isBiometricsEnabledByUser is passed through to it.
                if (isBiometricAuthenticationAvailable) {
                    this.biometricsSwitch(contextRef, isBiometricsEnabledByUser)
                }
            }
            .pushNotifications(contextRef)
            .separatorThirtyTwoDp(contextRef)
            .signOut()
            .separatorTwentyFourDP(contextRef)
            .build().run {
                // Non-local return: it leaves getSignedInOptions directly from the inline run
                // lambda.
                return accountOptions
            }
    }

    /**
     * The signed-out list has favorites and points rewards but no account management, purchase
     * history, payment, address, security, biometric or sign-out rows.
     */
    override fun getUnsignedInOptions(): List<AccountOptionViewType> {
        AccountOptions.Builder()
            .separatorEightDp(contextRef)
            .favorites(contextRef)
            .pointsRewards(contextRef)
            .separatorThirtyTwoDp(contextRef)
            .needHelp(contextRef)
            .separatorSixteenDp(contextRef)
            .storeLocator(contextRef)
            .customerService(contextRef)
            .feedback(contextRef)
            .separatorSixteenDp(contextRef)
            .pushNotifications(contextRef)
            .separatorTwentyFourDP(contextRef)
            .build().run {
                return accountOptions
            }
    }
}
