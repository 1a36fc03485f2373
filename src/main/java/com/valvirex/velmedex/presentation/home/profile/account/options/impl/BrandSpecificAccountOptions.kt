/*
 * Builds the account menu for the profile screen as a list of AccountOptionViewType rows. There is
 * a full list for signed-in users and a shorter one for signed-out users. Each method chains
 * AccountOptions.Builder steps, with separators between groups of rows, then returns the builder's
 * accountOptions list.
 */
package com.valvirex.velmedex.presentation.home.profile.account.options.impl

import android.content.Context
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.options.AccountOptionViewType
import com.valvirex.velmedex.presentation.home.profile.account.options.BrandAccountOptions
import java.lang.ref.WeakReference

class BrandSpecificAccountOptions(context: Context) : BrandAccountOptions {

    /**
     * Only a weak reference is kept, so this object does not keep the Context alive by itself.
     * Every builder step receives this same reference.
     */
    private val contextRef = WeakReference(context)

    override fun getSignedInOptions(
        isActionRequiredMyOrders: Boolean,
        isBiometricAuthenticationAvailable: Boolean,
        isBiometricsEnabledByUser: Boolean,
        currentBrand: Brand?,
    ): List<AccountOptionViewType> {
        AccountOptions.Builder()
            .favorites(contextRef)
            .wallet(contextRef)
            .purchaseHistory(contextRef, isActionRequiredMyOrders)
            .shippingAddresses(contextRef)
            .paymentMethods(contextRef)
            .separator()
            .storeLocator(contextRef)
            .customerService(contextRef)
            .feedback(contextRef)
            .security(contextRef)
            .separator().apply {
                // The biometrics switch is added only when the device supports biometric
                // authentication. apply hands back the same builder, so the chain goes on to
                // pushNotifications either way.
                if (isBiometricAuthenticationAvailable) {
                    this.biometricsSwitch(contextRef, isBiometricsEnabledByUser)
                }
            }
            .pushNotifications(contextRef)
            .pushNotificationsDescription(contextRef)
            .signOut()
            .separator()
            .build().run {
                // This return is non-local: it exits getSignedInOptions from inside the inline run
                // block.
                return accountOptions
            }
    }

    /**
     * The signed-out list starts with a separator and omits purchase history, addresses, payment
     * methods, security, biometrics and sign-out.
     */
    override fun getUnsignedInOptions(): List<AccountOptionViewType> {
        AccountOptions.Builder()
            .separator()
            .favorites(contextRef)
            .wallet(contextRef)
            .separator()
            .storeLocator(contextRef)
            .customerService(contextRef)
            .feedback(contextRef)
            .separator()
            .pushNotifications(contextRef)
            .pushNotificationsDescription(contextRef)
            .build().run {
                return accountOptions
            }
    }
}
