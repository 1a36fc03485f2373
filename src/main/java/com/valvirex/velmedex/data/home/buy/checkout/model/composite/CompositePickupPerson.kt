/*
 * Models the person who picks up a checkout delivery group, in the shape the app sends (with the
 * store number) and the shape the server returns. Both map to snake_case JSON keys through Gson's
 * SerializedName and share the name and phone fields.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

interface CompositePickupPerson {
    val firstName: String
    val lastName: String
    val phone: String?

    data class CompositePickupPersonResponse(
        @SerializedName("first_name")
        override val firstName: String,
        @SerializedName("last_name")
        override val lastName: String,
        @SerializedName("phone")
        override val phone: String? = null,
    ) : CompositePickupPerson

    data class CompositePickupPersonRequest(
        @SerializedName("first_name")
        override val firstName: String,
        @SerializedName("last_name")
        override val lastName: String,
        @SerializedName("phone")
        override val phone: String? = null,
        @SerializedName("store_number")
        val storeNumber: String,
    ) : CompositePickupPerson
}
