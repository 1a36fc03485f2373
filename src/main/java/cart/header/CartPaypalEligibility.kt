/*
 * Decides whether a cart may offer PayPal by running a chain of early-exit checks and then
 * classifying the bag. isPaypalEligible rejects a disabled flag, a backorder, a non-GAP seller
 * type or any cardmember exclusive style, then maps the bag type string to a BagType, and only
 * ShipToAddress or DralatixSingleStore pass. Private helpers hold each test, while
 * findPickupAddress and toShippingAddress build the pickup address for a single-store bag from
 * storesMap.
 */
package cart.header

import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.checkout.model.Address
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.domain.home.shared.account.store.model.Address as StoreAddress

/**
 * To determine if the cart is eligible for PayPal.
 * - First-party seller only
 * - No backorder items
 * - No cardmember exclusive items
 * - Ship to address or DRALATIX single store only
 * - Feature flag enabled
 */
class CartPaypalEligibility {

    /**
     * Returns false at the first failing check, so the BagType is built only when every earlier
     * check passes.
     */
    fun isPaypalEligible(
        isPaypalFeatureFlagEnabled: Boolean,
        isThereBackorderCartItem: Boolean,
        cartData: CartData,
        storesMap: Map<String, PickupType.SimpleStoreInfo?>,
        cardmemberExclusiveItems: Set<String>,
    ): Boolean {
        // Feature flag check
        if (!isPaypalFeatureFlagEnabled) return false

        // Backorder check
        if (isThereBackorderCartItem) return false

        // Seller type check
        if (!isFirstPartySeller(cartData.bagSellerTypeObject)) return false

        // Cardmember exclusive items check
        if (hasCardmemberExclusiveItem(cartData.cartItems, cardmemberExclusiveItems)) return false

        // Matching is exact and case-sensitive; any other string becomes Undefined, which fails
        // the final check.
        val deliveryType = when (cartData.bagType) {
            "Ship" -> BagType.ShipToAddress(
                totalPrice = cartData.subTotal.toString(),
                null,
            )
            "Dralatix" -> {
                // Items with a null or empty shipToNode are dropped and associateBy keeps one item
                // per node, so keys counts distinct stores; nodes "A", "A" and "" give one key.
                val uniqueStores = cartData.cartItems.filter {
                    !it.shipToNode.isNullOrEmpty()
                }.associateBy { it.shipToNode }
                if (uniqueStores.keys.size == 1) {
                    BagType.DralatixSingleStore(
                        totalPrice = cartData.subTotal.toString(),
                        pickupAddress = findPickupAddress(cartData, storesMap),
                    )
                } else {
                    // Reached for zero or for two or more distinct nodes; an all-empty cart lands
                    // here and is not eligible.
                    BagType.DralatixMultipleStore(
                        totalPrice = cartData.subTotal.toString(),
                        dralaTixCartItem = null,
                    )
                }
            }
            "Mixed" -> BagType.Mixed(totalPrice = cartData.subTotal.toString())
            else -> BagType.Undefined
        }

        // Mixed bag check
        if (isMixedBag(deliveryType)) return false

        // Mixed has already returned false, so Undefined and multiple-store bags are the remaining
        // false cases.
        return isShipToAddress(deliveryType) ||
            isDralatixSingleStore(deliveryType)
    }

    /**
     * Any seller type other than GAP fails eligibility.
     */
    private fun isFirstPartySeller(bagSellerType: BagSellerType) =
        bagSellerType == BagSellerType.GAP

    private fun isMixedBag(bagType: BagType) =
        bagType is BagType.Mixed

    private fun isShipToAddress(bagType: BagType) =
        bagType is BagType.ShipToAddress

    private fun isDralatixSingleStore(bagType: BagType) =
        bagType is BagType.DralatixSingleStore

    /**
     * Matches on product.styleId; an empty list or empty set gives false.
     */
    private fun hasCardmemberExclusiveItem(
        cartItems: List<CartItem>,
        cardmemberExclusiveItems: Set<String>,
    ) = cartItems.any { it.product.styleId in cardmemberExclusiveItems }

    /**
     * Takes the first item with a non-empty node, which in the single-store branch is the only
     * store; a node missing from storesMap or mapped to null yields an Address of empty fields.
     */
    private fun findPickupAddress(
        cartData: CartData,
        storesMap: Map<String, PickupType.SimpleStoreInfo?>,
    ) = cartData.cartItems
        .firstOrNull { it.shipToNode.isNullOrEmpty().not() }
        ?.shipToNode
        .let { storesMap[it] }
        ?.address.toShippingAddress()

    /**
     * A null receiver or missing line becomes an empty string, only the first two address lines
     * are copied, and name and phone are always empty.
     */
    private fun StoreAddress?.toShippingAddress() = Address(
        firstName = "",
        lastName = "",
        line1 = this?.addressLines?.getOrNull(0).orEmpty(),
        line2 = this?.addressLines?.getOrNull(1).orEmpty(),
        city = this?.city.orEmpty(),
        state = this?.stateProvince.orEmpty(),
        country = this?.countryCode.orEmpty(),
        postalCode = this?.postalCode.orEmpty(),
        phone = "",
    )

    companion object
}
