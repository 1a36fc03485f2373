/*
 * Holds one parsed data block with a required type, optional items, and optional msb settings.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.model

import com.google.gson.annotations.SerializedName

data class EbbDataResponse(
    val items: List<EbbItemResponse>? = null,
    val type: String,
    @SerializedName("departments")
    val msbDepartments: List<MultiSelectBannerDepartmentsResponse>? = null,
    @SerializedName("headlinePalette")
    val msbHeadlinePalette: EbbMsbHeadlineTileResponse? = null,
    @SerializedName("shopAllFacet")
    val msbShopAllFacet: ShopAllFacetResponse? = null,
    @SerializedName("general")
    val msbConfig: MsbConfigResponse? = null
)
