/*
 * Turns a content response into a list of domain EBBModel tiles. Items whose type matches the
 * multi-select banner become MultiSelectBannerTile values with a header, departments with their
 * facets, and a display type; every other item becomes an ImageTile. Tile items and image headers
 * both go through mapEbbImage. A facet type string from the banner config decides how each facet
 * id is rewritten, which behavior each facet gets, and whether a "shop all" facet is put first.
 * The mapper keeps no state, so calls are independent.
 */
package com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers

import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.EBBModel
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.EbbImage
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.EbbItem
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.FacetDisplayType
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.FacetType
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ImageDimension
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MsbDepartment
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MsbFacet
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MsbHeader
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.MsbHeadlineType
import com.valvirex.velmedex.domain.home.browse.shop.model.FeaturedContentType
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.EbbDataResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.EbbImageResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.EbbItemResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.EbbModelResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.EbbMsbHeadlineResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.ImageDimensionResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.MultiSelectBannerFacetResponse
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.ShopAllFacetResponse

class EbbModelMapper {

    /**
     * A null content list gives an empty result. Banner items that map to null are dropped, so the
     * output can be shorter than the input.
     */
    fun mapEbbResponseToDomain(
        ebbModelResponse: EbbModelResponse
    ): List<EBBModel> {
        val items = ebbModelResponse.contentItems.orEmpty().mapNotNull { itemData ->
            mapEbbData(itemData)
        }
        return items
    }

    private fun mapEbbData(ebbData: EbbDataResponse): EBBModel? {
        // Any other type string, including an unknown one, falls through to ImageTile.
        return if (ebbData.type == FeaturedContentType.MultiSelectBanner.type) {
            mapToMultiSelectBanner(ebbData)
        } else {
            // Items stay null when the response has none; they do not become an empty list.
            EBBModel.ImageTile(
                ebbData.items?.map { mapEbbItem(it) },
                type = ebbData.type
            )
        }
    }

    private fun mapEbbItem(ebbItem: EbbItemResponse): EbbItem {
        return EbbItem(
            image = mapEbbImage(ebbItem.image),
            accessibilityAltText = ebbItem.accessibilityText
        )
    }

    private fun mapEbbImage(ebbImage: EbbImageResponse): EbbImage {
        // Only the first hotspot supplies the click, deeplink, category and tracking data. With no
        // hotspots, all five of these are null, while url and dimensions are still mapped.
        val hotspot = ebbImage.hotspots?.firstOrNull()
        return EbbImage(
            url = ebbImage.url,
            dimensions = ebbImage.dimensions?.map { mapImageDimension(it) },
            onTapUrl = hotspot?.url,
            tapUrlType = hotspot?.type,
            deeplink = hotspot?.deeplink,
            categoryId = hotspot?.categoryId,
            trackingId = hotspot?.trackingId
        )
    }

    private fun mapImageDimension(dimension: ImageDimensionResponse): ImageDimension {
        return ImageDimension(
            width = dimension.width,
            height = dimension.height,
            usage = dimension.usage
        )
    }

    /**
     * Returns null for a missing headline, for a type matching neither TEXT nor IMAGE, or when
     * that branch's nested data is absent. TEXT reads only the mobile header view, and IMAGE reads
     * only the first image's imageTabs.
     */
    private fun mapMsbHeader(msbHeadlineResponses: EbbMsbHeadlineResponse?): MsbHeader? {
        if (msbHeadlineResponses == null) return null
        return when (msbHeadlineResponses.type) {
            MsbHeadlineType.TEXT.value -> {
                msbHeadlineResponses.headerText?.headerView?.mobile?.let {
                    MsbHeader.MsbTextHeader(
                        header = it.header,
                        subHeader = it.subheader
                    )
                }
            }

            MsbHeadlineType.IMAGE.value -> {
                msbHeadlineResponses.image?.firstOrNull()?.imageTabs?.let { imageConfig ->
                    MsbHeader.MsbImageHeader(
                        image = mapEbbImage(imageConfig.image),
                        accessibilityAltText = imageConfig.accessibilityText
                    )
                }
            }

            else -> null
        }
    }

    private fun mapToMultiSelectBanner(ebbData: EbbDataResponse): EBBModel.MultiSelectBannerTile? {
        // A banner without msbDepartments maps to null, which mapEbbResponseToDomain drops. An
        // empty department list still yields a tile.
        return ebbData.msbDepartments?.let { departments ->
            EBBModel.MultiSelectBannerTile(
                msbHeader = mapMsbHeader(ebbData.msbHeadlinePalette?.headline?.firstOrNull()),
                departments = departments.map { msbDepartment ->
                    val departmentName = msbDepartment.id
                    // Every department gets the same shop-all response and facet type from the
                    // banner. A missing msbConfig gives "" here, which getFacetType turns into
                    // CATEGORY.
                    val facets = msbDepartment.items.let { msbFacetsResponse ->
                        mapFacets(
                            msbFacetsResponse,
                            ebbData.msbShopAllFacet,
                            ebbData.msbConfig?.facetType.orEmpty()
                        )
                    }
                    MsbDepartment(
                        label = msbDepartment.label,
                        id = departmentName,
                        items = facets
                    )
                },
                type = FeaturedContentType.MultiSelectBanner,
                displayType = getDisplayType(
                    ebbData.msbConfig?.displayType.orEmpty()
                )
            )
        }
    }

    private fun mapFacets(
        facets: List<MultiSelectBannerFacetResponse>,
        shopAllFacetResponse: ShopAllFacetResponse?,
        faceTypeString: String
    ): List<MsbFacet> {
        val facetType = getFacetType(faceTypeString)
        val facetItems = facets.map { facetResponse ->
            MsbFacet(
                facetId = mapFacetId(facetResponse.settings.facetId, facetType),
                label = facetResponse.labels.label,
                iconUrl = facetResponse.settings.icon?.url,
                facetBehavior = mapFacetBehavior(facetType)
            )
        }

        // Price facets get no "shop all" entry
        val shopAllFacet =
            shopAllFacetResponse?.facet?.firstOrNull()?.takeIf { facetType != FacetType.PRICE }

        // The shop-all entry goes first. Its id is all the other, already rewritten facet ids
        // joined by commas, e.g. ids "a" and "b" give "a,b".
        return if (shopAllFacet != null) {
            listOf(
                MsbFacet(
                    label = shopAllFacet.labels.label,
                    facetId = facetItems.joinToString(COMMA_SEPARATOR) { it.facetId },
                    iconUrl = shopAllFacet.settings.icon?.url,
                    facetBehavior = MsbFacet.FacetBehavior.SHOP_ALL
                )
            ) + facetItems
        } else {
            facetItems
        }
    }

    private fun mapFacetId(facetId: String, facetType: FacetType): String {
        return when (facetType) {
            // Price ids are "low-high" ranges; both bounds are written as floats
            FacetType.PRICE -> {
                // Example: "10-50" splits into "10" and "50" and becomes "10.0-50.0", while
                // "9.99-20" becomes "9.99-20.0".
                val (lowBoundId, highBoundId) = facetId.split(DASH).let {
                    convertToFloatIfNeeded(it[0]) to convertToFloatIfNeeded(it[1])
                }
                "$lowBoundId$DASH$highBoundId"
            }

            else -> facetId
        }
    }

    private fun convertToFloatIfNeeded(value: String): String {
        // Values that already contain a dot are kept as written, so "9.90" keeps its trailing
        // zero.
        return if (!value.contains(DOT)) {
            value.toFloat().toString()
        } else value
    }

    private fun mapFacetBehavior(facetType: FacetType): MsbFacet.FacetBehavior =
        when (facetType) {
            FacetType.PRICE -> MsbFacet.FacetBehavior.PRICE
            FacetType.CATEGORY -> MsbFacet.FacetBehavior.REGULAR
        }

    /**
     * Lookup ignores case because the string is uppercased first. Null, empty or unknown strings
     * make valueOf throw IllegalArgumentException and fall back to CATEGORY, e.g. "price" gives
     * PRICE and "size" gives CATEGORY.
     */
    private fun getFacetType(facetType: String?): FacetType = try {
        val input = facetType.orEmpty().uppercase()
        FacetType.valueOf(input)
    } catch (exception: IllegalArgumentException) {
        FacetType.CATEGORY
    }

    /**
     * Uses the same case-insensitive lookup as getFacetType, with TEXT as the fallback for an
     * empty or unknown value.
     */
    private fun getDisplayType(displayType: String): FacetDisplayType {
        return try {
            val input = displayType.uppercase()
            FacetDisplayType.valueOf(input)
        } catch (exception: IllegalArgumentException) {
            FacetDisplayType.TEXT
        }
    }
}
