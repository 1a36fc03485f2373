/*
 * Declares the feature-flag queries used by checkout code, together with the keys for the sign-in
 * interstitial experiment, PayPal configuration and UPS access point pickup.
 */
package com.valvirex.velmedex.framework.home.buy.shared

import com.valvirex.velmedex.domain.home.buy.shared.SignInGateVariation

internal const val PAYPAL_CONFIGURATION = "paypalConfiguration"

const val REMOVE_SIGN_IN_INTERSTITIAL = "remove_sign_in_interstitial_page"

const val UPS_ACCESS_POINT_PICKUP = "enable_ups_access_point_pickup"



interface SharedFeatureFlagsHelper {

    /**
     * Null means no variation could be resolved.
     */
    fun getSignInGateVariation(): SignInGateVariation?

    fun isPayPalConfigurationEnabled(): Boolean

    fun isUPSAccessPointPickupEnabled(): Boolean

}
