/*
 * Maps fixed bag-type strings to three singleton order kinds, each keeping its string as id.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

sealed class PickupOrderType(val id: String) {
    object OmniOrder : PickupOrderType(OMNI_BAG)
    object OnlyShipping : PickupOrderType(ONLY_SHIPPING_BAG)
    object OnlyPickup : PickupOrderType(ONLY_PICKUP_BAG)

    companion object {
        private const val OMNI_BAG = "Omni"
        private const val ONLY_SHIPPING_BAG = "shipItemsOnly"
        private const val ONLY_PICKUP_BAG = "BOPISonly"

        /**
         * Matching is exact and case-sensitive, so null or any other value, such as "omni", throws
         * IllegalArgumentException rather than yielding a default.
         */
        fun mapPickupOrderType(pickupOrderType: String?): PickupOrderType = when(pickupOrderType) {
            OMNI_BAG -> OmniOrder
            ONLY_SHIPPING_BAG -> OnlyShipping
            ONLY_PICKUP_BAG -> OnlyPickup
            else -> throw IllegalArgumentException("Unknown pickup order type : $pickupOrderType ")
        }
    }
}
