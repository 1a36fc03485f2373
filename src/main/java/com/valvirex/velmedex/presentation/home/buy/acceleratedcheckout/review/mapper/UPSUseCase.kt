/*
 * Decides whether a checkout offers an enabled UPS location by matching group types against one
 * identifier, then combining that with a dropship test and a feature flag.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper

import com.valvirex.velmedex.domain.extensions.isThereDropshipCartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroup
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper

private const val UPS_IDENTIFIER = "access-point"

class UPSUseCase(
    private val sharedFeatureFlagsHelper: SharedFeatureFlagsHelper
) {

    /**
     * Stops at the first matching group; an empty list gives false.
     */
    fun hasUPSLocation(checkoutGroups: List<CheckoutGroup>): Boolean =
        checkoutGroups.find { it.groupType == UPS_IDENTIFIER } != null

    fun getUPSInformation(checkoutGroups: List<CheckoutGroup>): CheckoutGroup? =
        checkoutGroups.find { it.groupType == UPS_IDENTIFIER }

    fun isUPSLocationEnabled(checkout: Checkout?): Boolean =
        checkout?.takeIf {
            // The dropship test runs first, so the flag is read only when no dropship item is
            // found.
            !it.isThereDropshipCartItem() && sharedFeatureFlagsHelper.isUPSAccessPointPickupEnabled()
        } != null

    fun hasUPSLocationAndIsEnabled(checkout: Checkout?): Boolean =
        checkout?.takeIf {
            // Both checks must pass; when the enabled check fails, the groups are never scanned.
            isUPSLocationEnabled(it) && hasUPSLocation(checkoutGroups = it.checkoutGroups)
        } != null
}
