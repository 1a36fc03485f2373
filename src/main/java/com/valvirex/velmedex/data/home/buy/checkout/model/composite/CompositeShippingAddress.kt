/*
 * Models a checkout shipping address in two directions: one class for what the server returns and
 * one for what the app sends. Both map to snake_case JSON keys through Gson's SerializedName. Both
 * implement the shared interface, so code that reads only the common name, address and contact
 * fields can accept either one.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * Holds only the fields both classes share. The address id and the default flag are left out, so
 * code that needs them must use a concrete class.
 */
interface CompositeShippingAddress {
    val firstName: String
    val lastName: String
    val addressLine1: String
    /**
     * The second address line and the phone number are the only nullable shared fields.
     */
    val addressLine2: String?
    val city: String
    val state: String
    val country: String
    val postalCode: String
    val phone: String?
    val selected: Boolean

    /**
     * Adds server-reported fields to the shared ones: address id, verification status, default
     * flag, guest, type and delivery point validation.
     */
    data class CompositeShippingAddressResponse(
        @SerializedName("address_id")
        val addressId: String,
        @SerializedName("first_name")
        override val firstName: String,
        @SerializedName("last_name")
        override val lastName: String,
        @SerializedName("address_line_1")
        override val addressLine1: String,
        @SerializedName("address_line_2")
        override val addressLine2: String? = null,
        @SerializedName("city")
        override val city: String,
        @SerializedName("state")
        override val state: String,
        @SerializedName("country")
        override val country: String,
        @SerializedName("postal_code")
        override val postalCode: String,
        @SerializedName("address_verified_status")
        val addressVerifiedStatus: String,
        @SerializedName("phone")
        override val phone: String?,
        @SerializedName("default")
        val isDefault: Boolean,
        @SerializedName("selected")
        override val selected: Boolean,
        @SerializedName("guest")
        val guest: Boolean? = null,
        @SerializedName("address_type")
        val addressType: String? = null,

        @SerializedName("delivery_point_validation")
        val deliveryPointValidation: String? = null
    ) : CompositeShippingAddress

    /**
     * The address id defaults to null, so a new address can be built without one. Its default flag
     * is written under the same "default" key that the response reads into isDefault.
     */
    data class CompositeShippingAddressRequest(
        @SerializedName("address_id")
        val addressId: String? = null,
        @SerializedName("first_name")
        override val firstName: String,
        @SerializedName("last_name")
        override val lastName: String,
        @SerializedName("address_line_1")
        override val addressLine1: String,
        @SerializedName("address_line_2")
        override val addressLine2: String? = null,
        @SerializedName("city")
        override val city: String,
        @SerializedName("state")
        override val state: String,
        @SerializedName("country")
        override val country: String,
        @SerializedName("postal_code")
        override val postalCode: String,
        @SerializedName("phone")
        override val phone: String?,
        @SerializedName("selected")
        override val selected: Boolean,
        @SerializedName("default")
        val default: Boolean,
        @SerializedName("allow_save")
        val allowSave: Boolean? = null
    ) : CompositeShippingAddress
}
