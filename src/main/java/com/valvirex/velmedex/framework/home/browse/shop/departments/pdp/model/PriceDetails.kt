/*
 * Maps a price object with snake_case JSON keys onto Kotlin properties through Gson's
 * SerializedName.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class PriceDetails(@SerializedName("regular_price") val regularPrice: Double? = null,
                        @SerializedName("markdown_price") val markdownPrice: Double? = null,
                        @SerializedName("discount_percentage") val discountPercentage: Int?,
                        @SerializedName("discount_saving") val discountSaving: Double?,
                        @SerializedName("final_sale") val finalSale: Boolean = false)
