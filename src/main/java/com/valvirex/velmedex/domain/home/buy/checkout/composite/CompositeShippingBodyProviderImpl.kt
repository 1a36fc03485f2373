/*
 * Chooses which shipping or pickup body to send, based on which arguments are non-null. The order
 * of the checks sets the precedence. An address with a method id gives ShippingMethod, an address
 * alone gives ShippingAddress, and only without an address does a person give a PickUp body.
 * Shipping group ids come from CompositeOrderDataStore, and pickup ids are built from the stored
 * store number.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.composite

import com.valvirex.velmedex.domain.home.buy.checkout.ShippingBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person
import com.valvirex.velmedex.domain.preferences.CompositeOrderDataStore

class CompositeShippingBodyProviderImpl(
    private val compositeOrderDataStore: CompositeOrderDataStore
) : ShippingBodyProvider {
    override suspend fun getShippingBody(
        shippingMethodId: String?,
        shippingMethodTypeId: String?,
        address: CheckoutAddress?,
        person: Person?
    ): CheckoutBody {
        // A person passed together with an address is ignored, because the address branches are
        // tested first.
        return if (shippingMethodId != null && address != null) {
            val groupId = compositeOrderDataStore.getShippingGroupId().orEmpty()
            // A UPS location address is put in the "UPS" group type; every other address goes in
            // "SHIP".
            val groupType =
                if (address.isUPSLocation.not()) SHIP_GROUP_TYPE else UPS_GROUP_TYPE
            CompositeDraftOrderBody.ShippingMethod(
                groupId = groupId,
                groupType = groupType,
                shippingMethodId = shippingMethodId,
                shippingAddress = address
            )
        } else if (address != null) {
            val groupId = compositeOrderDataStore.getShippingGroupId().orEmpty()
            val groupType =
                if (address.isUPSLocation.not()) SHIP_GROUP_TYPE else UPS_GROUP_TYPE
            CompositeDraftOrderBody.ShippingAddress(
                groupId = groupId,
                groupType = groupType,
                shippingAddress = address
            )
        } else if (person != null) {
            val storeNumber = compositeOrderDataStore.getPickUpStoreNumber().orEmpty()
            CompositeDraftOrderBody.PickUp(
                groupId = storeNumber + DRALATIX_GROUP_ID,
                groupType = DRALATIX_GROUP_TYPE,
                pickUpPerson = person,
                storeNumber = storeNumber
            )
        } else {
            // Thrown when address and person are both null, whatever shippingMethodId holds.
            throw IllegalArgumentException("No valid parameters to build CompositeDraftOrderBody")
        }
    }

    companion object {
        private const val DRALATIX_GROUP_ID = "DralatixGroup"
        private const val DRALATIX_GROUP_TYPE = "DRALATIX"
        private const val SHIP_GROUP_TYPE = "SHIP"
        private const val UPS_GROUP_TYPE = "UPS"
    }
}
