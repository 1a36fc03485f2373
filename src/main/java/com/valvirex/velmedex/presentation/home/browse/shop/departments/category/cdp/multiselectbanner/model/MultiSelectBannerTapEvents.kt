/*
 * Sealed set of tap events a multi-select banner can emit: a header tap with an optional image
 * URL, deeplink and link type, a level-one tap limited to the department filter subtype, or a
 * level-two tap on any filter model.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model

import com.valvirex.velmedex.domain.home.browse.shop.model.LinkType

sealed class MultiSelectBannerTapEvents  {
    data class OnHeaderTap(val imageUrl: String?, val deeplink: String?, val tapType: LinkType?) : MultiSelectBannerTapEvents()
    data class OnLevelOneFilterTap(val tappedFilter: MsbFilterUiModel.MsbDepartmentFilterModel) : MultiSelectBannerTapEvents()
    data class OnLevelTwoFilterTap(val tappedFilter: MsbFilterUiModel) : MultiSelectBannerTapEvents()
}
