/*
 * Decides whether the PayPal button may be offered for a bag. The PayPal feature flag is checked
 * first, and a bag is refused if any item is backordered or has a card-member-exclusive style. The
 * bag is then classified from `cartData.bagType` and the number of distinct pickup nodes among its
 * items. Mixed bags are refused, and the seller type makes the final decision. For a single-store
 * pickup bag, the store address is built from `storesMap`.
 */
package com.valvirex.velmedex.domain.home.buy

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Address
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType

private const val EMPTY_STRING = ""
private const val SINGLE_STORE = 1
/**
 * `SECOND` is the list index of the second address line.
 */
private const val SECOND = 1

class PaypalBagButtonUseCase {
    fun isPayPalAvailableForBag(
        isPaypalFeatureFlagEnabled: Boolean,
        isThereBackorderCartItem: Boolean,
        cartData: CartData,
        storesMap: Map<String, PickupType.SimpleStoreInfo>,
        cardmemberExclusiveItems: Set<String>
    ): Boolean {
        // Stays false when the feature flag is off, so that case skips every other check.
        var isPayPalFeatureEnabled = false
        if (isPaypalFeatureFlagEnabled) {
            if (isThereBackorderCartItem)
                return false

            if (hasBagCardmemberExclusiveItems(cartData.cartItems, cardmemberExclusiveItems))
                return false

            val myBagType = getMyBagType(cartData, storesMap)

            if(isMixedBag(myBagType)){
                return false
            }

            // GAP bags qualify only as ship-to-address bags or single-store pickup bags, so
            // multi-store pickup and `Undefined` bags return false. A `THIRD_PARTY` seller
            // qualifies for any bag type that is not mixed.
            when (cartData.bagSellerTypeObject) {
                BagSellerType.GAP -> {
                    isPayPalFeatureEnabled =
                        isShippingBag(myBagType) || isDralatixSingleStoreBag(myBagType)
                }

                BagSellerType.THIRD_PARTY -> {
                    isPayPalFeatureEnabled = true
                }

                BagSellerType.MIXED, BagSellerType.UNKNOWN -> {
                    isPayPalFeatureEnabled = false
                }
            }
        }
        return isPayPalFeatureEnabled
    }

    private fun hasBagCardmemberExclusiveItems(
        cartItems: List<CartItem>,
        cardmemberExclusiveItems: Set<String>
    ): Boolean {
        // Returns at the first item whose `styleId` is in the set; an empty set or an empty cart
        // gives false.
        cartItems.forEach { cartItem ->
            if (cardmemberExclusiveItems.contains(cartItem.product.styleId)) {
                return true
            }
        }
        return false
    }

    private fun isShippingBag(bagType: BagType): Boolean = bagType is BagType.ShipToAddress

    private fun isDralatixSingleStoreBag(bagType: BagType): Boolean = bagType is BagType.DralatixSingleStore

    private fun isMixedBag(bagType: BagType): Boolean = bagType is BagType.Mixed

    private fun getMyBagType(cartData: CartData, storesMap: Map<String, PickupType.SimpleStoreInfo>): BagType {
        val subTotal = cartData.subTotal.toString()
        // Counts distinct non-empty nodes. For example, items at nodes "A", "A" and "B" give 2, so
        // a "Dralatix" bag becomes `DralatixMultipleStore`.
        val storesMapSize = cartData.cartItems.filter { !it.shipToNode.isNullOrEmpty() }
            .groupingBy { it.shipToNode }.eachCount().keys.size
        return when (cartData.bagType) {
            DRALATIX_BAG_TYPE_KEY ->
                if (storesMapSize == SINGLE_STORE) {
                    BagType.DralatixSingleStore(
                        subTotal,
                        getAddress(cartData, storesMap)
                    )
                } else BagType.DralatixMultipleStore(subTotal, null)

            SHIP_TO_ADDRESS_BAG_TYPE_KEY -> BagType.ShipToAddress(subTotal, null)
            MIXED_BAG_TYPE_KEY -> {
                BagType.Mixed(subTotal)
            }

            else -> BagType.Undefined
        }
    }

    private fun getAddress(cartData: CartData, storesMap: Map<String, PickupType.SimpleStoreInfo>): Address {
        // Uses the node of the first item that has one; if `storesMap` has no entry for it, every
        // address field comes out empty.
        val cartItem = cartData.cartItems.find { !it.shipToNode.isNullOrEmpty() }
        val shippingAddress = storesMap[cartItem?.shipToNode]
        val pickUpAddress = shippingAddress?.address
        return pickUpAddress.getCheckoutAddress()
    }


    /**
     * A null address or a missing field becomes an empty string, and the name and phone fields are
     * always empty.
     */
    private fun com.valvirex.velmedex.domain.home.shared.account.store.model.Address?.getCheckoutAddress(): Address =
        Address(
            firstName = EMPTY_STRING,
            lastName = EMPTY_STRING,
            address1 = this?.addressLines?.firstOrNull() ?: EMPTY_STRING,
            address2 = this?.addressLines?.getOrNull(SECOND) ?: EMPTY_STRING,
            city = this?.city ?: EMPTY_STRING,
            state = this?.stateProvince ?: EMPTY_STRING,
            country = this?.countryCode ?: EMPTY_STRING,
            zip = this?.postalCode ?: EMPTY_STRING,
            phone = EMPTY_STRING,
        )


    companion object {
        // These keys are matched exactly, and case-sensitively, against `cartData.bagType`; any
        // other value maps to `BagType.Undefined`.
        const val MIXED_BAG_TYPE_KEY = "Mixed"
        const val SHIP_TO_ADDRESS_BAG_TYPE_KEY = "Ship"
        const val DRALATIX_BAG_TYPE_KEY = "Dralatix"
    }
}
