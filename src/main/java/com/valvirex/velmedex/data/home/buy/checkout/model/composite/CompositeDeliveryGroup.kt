/*
 * Describes a checkout delivery group in two JSON shapes behind one interface. The request shape
 * names a group and its chosen shipping method. The response shape also lists bag item ids, the
 * offered shipping methods and store pickup info. Code that holds only the interface can read the
 * type, address, pickup person and gift message from either shape.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Address and pickup person use their base types here so that each shape can override them with
 * its own Request or Response subtype.
 */
interface CompositeDeliveryGroup {
    /**
     * Required in both shapes and mapped from group_type.
     */
    val groupType: String
    val shippingAddress: CompositeShippingAddress?
    val pickupPerson: CompositePickupPerson?
    val giftMessage: CompositeGiftMessage?

    data class CompositeDeliveryGroupRequest (

        @SerializedName("delivery_group_id")
        val deliveryGroupId: String,
        @SerializedName("group_type")
        override val groupType: String,
        @SerializedName("shipping_address")
        override val shippingAddress: CompositeShippingAddress.CompositeShippingAddressRequest? = null,
        @SerializedName("shipping_method_id")
        val shippingMethodId: String? = null,
        @SerializedName("pickup_person")
        override val pickupPerson: CompositePickupPerson.CompositePickupPersonRequest? = null,
        @SerializedName("gift_message")
        override val giftMessage: CompositeGiftMessage? = null,

    ): CompositeDeliveryGroup

    /**
     * The id is keyed group_id here but delivery_group_id in the request. default has no
     * SerializedName, so Gson keys it by its property name unless a naming policy is set.
     */
    data class CompositeDeliveryGroupResponse(
        @SerializedName("group_id")
        val groupId: String,
        @SerializedName("group_type")
        override val groupType: String,
        @SerializedName("shipping_address")
        override val shippingAddress: CompositeShippingAddress.CompositeShippingAddressResponse? = null,
        @SerializedName("pickup_person")
        override val pickupPerson: CompositePickupPerson.CompositePickupPersonResponse? = null,
        @SerializedName("gift_message")
        override val giftMessage: CompositeGiftMessage? = null,
        @SerializedName("shopping_bag_item_ids")
        val shoppingBagItemIds: List<String>,
        @SerializedName("shipping_methods")
        val shippingMethods: List<CompositeShippingMethod>,
        @SerializedName("store_pickup_info")
        val storePickupInfo: CompositeStorePickupInfo? = null,
        val default: Boolean

        ): CompositeDeliveryGroup
}
