/*
 * Fills the first checkout group's pickup store address into the PICKUP_MERCHANT_DATA_JSON
 * template, but only for pickup-only checkouts.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType

class KlarnaExtraMerchantDataMapper {
    fun getPickupMerchantData(checkout: Checkout?): String? {
        // A null checkout fails this type check, so it yields null too.
        return if (checkout?.pickUpOrderType is PickupOrderType.OnlyPickup) {
            // Null when there are no groups or no store address.
            checkout.checkoutGroups.firstOrNull()?.storePickupInfo?.storeAddressInfo?.let {
                String.format(
                    PICKUP_MERCHANT_DATA_JSON,
                    it.addressLine1,
                    it.postalCode,
                    it.city,
                    it.country
                )
            }
        } else {
            null
        }
    }
}
