/*
 * Decides whether UPS access-point pickup applies to a checkout. The checkout must exist, hold no
 * dropship item and have the pickup feature flag on; only then is its group list searched for a
 * group whose type is exactly "access-point". hasAccessPointInCheckout chains these checks with
 * short-circuit &&, so the group search runs last.
 */
package app.checkout3

import app.checkout.util.hasDropshipItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutGroup
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper

internal class CheckoutAccessPointChecker(
    private val sharedFeatureFlagsHelperImpl: SharedFeatureFlagsHelper
) {

    companion object {
        private const val GROUP_TYPE_ACCESS_POINT = "access-point"
    }

    fun findAccessPointGroup(checkoutGroups: List<CheckoutGroup>): CheckoutGroup? {
        return checkoutGroups.find { it.groupType == GROUP_TYPE_ACCESS_POINT }
    }

    fun hasAccessPointGroup(checkoutGroups: List<CheckoutGroup>): Boolean {
        return when {
            // An empty list answers false without searching; find would also give null here.
            checkoutGroups.isEmpty() -> false
            else -> findAccessPointGroup(checkoutGroups) != null
        }
    }

    fun hasAccessPointInCheckout(checkout: Checkout?): Boolean {
        return checkout != null &&
                isEligibleForAccessPoint(checkout) &&
                hasAccessPointGroup(checkout.checkoutGroups)
    }

    fun isEligibleForAccessPoint(checkout: Checkout?): Boolean {
        return checkout != null &&
                !checkout.hasDropshipItem() &&
                sharedFeatureFlagsHelperImpl.isUPSAccessPointPickupEnabled()
    }
}
