/*
 * Converts a multi-select banner tile from the content domain model into the UI model that the
 * category page renders. Each department becomes a level-one filter, and its facets are mapped
 * using the tile's display type. The optional header is mapped separately, and the first
 * department's level-two filters become the initially visible set. Every filter is built
 * unselected, and the mapper holds no state, so one instance can serve any number of tiles.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.mapper

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.EBBModel
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.FacetDisplayType
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MsbFacet
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MsbHeader
import com.valvirex.velmedex.domain.home.browse.shop.model.LinkType
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbFilterUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbHeaderUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbLvlOneFiltersUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MsbLvlTwoFilterUiModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.multiselectbanner.model.MultiSelectBannerUiModel

class MultiSelectBannerUiMapper {

    /**
     * Precondition: departments must be non-empty, because first() below throws
     * NoSuchElementException otherwise. For departments A and B, the result lists A and B as
     * level-one filters and shows A's facets, yet isSelected stays false on both.
     */
    fun getMultiSelectBannerUiModel(ebbMsbModel: EBBModel.MultiSelectBannerTile): MultiSelectBannerUiModel {
        val levelOneFilters = ebbMsbModel.departments.map {
            // The tile's single displayType goes to every department, so all departments render
            // their facets in the same style.
            MsbFilterUiModel.MsbDepartmentFilterModel(
                it.label,
                it.id,
                false,
                mapLevelTwoFacets(it.items, ebbMsbModel.displayType),
                displayType = ebbMsbModel.displayType
            )
        }.let {
            MsbLvlOneFiltersUiModel(it)
        }
        return MultiSelectBannerUiModel(
            mapMsbHeader(ebbMsbModel.msbHeader),
            levelOneFilters,
            // Select the first department filter (default), for initial state
            levelOneFilters.filters.first().levelTwoFilters
        )
    }

    /**
     * Matches case-insensitively against the two known link kinds: "Deeplink" or "deeplink" gives
     * DEEPLINK and "url" gives URL. A null or any other string yields null.
     */
    private fun mapLinkType(linkType: String?): LinkType? {
        var result: LinkType? = null
        if (linkType?.lowercase() == "DEEPLINK".lowercase()) {
            result = LinkType.DEEPLINK
        } else if (linkType?.lowercase() == "URL".lowercase()) {
            result = LinkType.URL
        }
        return result
    }

    /**
     * Chooses the level-two container from the display type. LARGE gives Image and SMALL gives
     * SmallImage, both holding image facets, while every other type falls back to text-only facets
     * without icons.
     */
    private fun mapLevelTwoFacets(facets: List<MsbFacet>, displayType: FacetDisplayType): MsbLvlTwoFilterUiModel {
        when (displayType) {
            FacetDisplayType.LARGE -> {
                // A missing iconUrl becomes an empty string because ImageFilterUiModel requires a
                // non-null imageUrl.
                return MsbLvlTwoFilterUiModel.Image(
                    facets.map { facet ->
                        MsbFilterUiModel.ImageFilterUiModel(
                            facet.facetId,
                            facet.label,
                            false,
                            mapToFacetBehavior(facet),
                            facet.iconUrl ?: ""
                        )
                    }
                )
            }
            FacetDisplayType.SMALL -> {
                return MsbLvlTwoFilterUiModel.SmallImage(
                    facets.map { facet ->
                        MsbFilterUiModel.ImageFilterUiModel(
                            facet.facetId,
                            facet.label,
                            false,
                            mapToFacetBehavior(facet),
                            facet.iconUrl ?: ""
                        )
                    }
                )
            }
            else -> {
                return MsbLvlTwoFilterUiModel.Text(
                    facets.map { facet ->
                        MsbFilterUiModel.TextOnlyFilterUiModel(
                            facet.facetId,
                            facet.label,
                            false,
                            mapToFacetBehavior(facet)
                        )
                    }
                )
            }
        }
    }

    /**
     * Only SHOP_ALL and PRICE carry over, and any other facet behavior is treated as REGULAR.
     */
    private fun mapToFacetBehavior(facet: MsbFacet) = when (facet.facetBehavior) {
        MsbFacet.FacetBehavior.SHOP_ALL -> MsbFilterUiModel.FacetBehaviorType.SHOP_ALL
        MsbFacet.FacetBehavior.PRICE -> MsbFilterUiModel.FacetBehaviorType.PRICE
        else -> MsbFilterUiModel.FacetBehaviorType.REGULAR
    }

    /**
     * Returns null when the header is absent or is a subtype not handled here, so callers must
     * cope with a banner that has no header. For image headers, only the first dimensions entry is
     * kept, and a null or empty list gives a null imageDimension.
     */
    private fun mapMsbHeader(msbHeader: MsbHeader?): MsbHeaderUiModel? {
        return when (msbHeader) {
            is MsbHeader.MsbImageHeader -> {
                MsbHeaderUiModel.MsbImageHeaderUiModel(
                    imageUrl = msbHeader.image.url,
                    imageDimens = msbHeader.image.dimensions?.firstOrNull(),
                    accessibilityAltText = msbHeader.accessibilityAltText,
                    onTapUrl = msbHeader.image.onTapUrl,
                    onTapDeeplink = msbHeader.image.deeplink,
                    onTapType = mapLinkType(msbHeader.image.tapUrlType)
                )
            }

            is MsbHeader.MsbTextHeader -> {
                MsbHeaderUiModel.MsbTextHeaderUiModel(
                    title = msbHeader.header,
                    subtitle = msbHeader.subHeader
                )
            }

            else -> null
        }
    }
}
