/*
 * Describes a header as either an image, with optional size, alt text and tap target, or a title
 * with an optional subtitle.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ImageDimension
import com.valvirex.velmedex.domain.home.browse.shop.model.LinkType

sealed class MsbHeaderUiModel {
    /**
     * Only imageUrl has no default, though it may still be null.
     */
    data class MsbImageHeaderUiModel(
        val imageUrl: String?,
        val imageDimens: ImageDimension? = null,
        val accessibilityAltText: String? = null,
        val onTapUrl: String? = null,
        val onTapDeeplink: String? = null,
        val onTapType: LinkType? = null
    ) : MsbHeaderUiModel()

    data class MsbTextHeaderUiModel(
        val title: String,
        val subtitle: String? = null
    ) : MsbHeaderUiModel()
}
