/*
 * The sealed class makes a when over tile kinds cover both ImageTile and MultiSelectBannerTile
 * without an else branch.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

import com.valvirex.velmedex.domain.home.browse.shop.model.FeaturedContentType

sealed class EBBModel {
    /**
     * The tile type here is a raw string, unlike the enum type on the banner tile.
     */
    data class ImageTile(
        val items: List<EbbItem>? = null,
        val type: String,
        val accessibilityAltText: String? = null
    ) : EBBModel()

    /**
     * Only msbHeader may be null; departments must be given but may be empty.
     */
    data class MultiSelectBannerTile(
        val msbHeader: MsbHeader?,
        val departments: List<MsbDepartment>,
        val type: FeaturedContentType,
        val displayType: FacetDisplayType
    ) : EBBModel()

}
