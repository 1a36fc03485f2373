/*
 * Describes one shipping option read from checkout JSON, with Gson mapping each snake_case key
 * named in @SerializedName onto the matching property.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

/**
 * The delivery dates stay as unparsed strings. The null defaults for the optional dates and offers
 * are used only when code builds this object directly.
 */
data class CompositeShippingMethod(
    @SerializedName("id")
    val id: String,
    @SerializedName("type_id")
    val typeId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("get_it_by_date")
    val getItByDate: String?,
    @SerializedName("min_delivery_date")
    val minDeliveryDate: String? = null,
    @SerializedName("max_delivery_date")
    val maxDeliveryDate: String? = null,
    @SerializedName("selected")
    val selected: Boolean,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("offer_info")
    val offerInfo: List<CompositeOfferInfo>? = null
)
