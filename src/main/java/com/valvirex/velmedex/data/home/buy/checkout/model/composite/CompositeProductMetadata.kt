/*
 * Carries a product's variant grouping as read by Gson: whether it belongs to a group, an optional
 * group id and its key.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

data class CompositeProductMetadata(
    @SerializedName("variant_group_id")
    val variantGroupId: String? = null,

    @SerializedName("variant_group")
    val variantGroup: Boolean,

    @SerializedName("variant_key")
    val variantKey: String
)
