/*
 * Holds only file-private constants, so none of them can be read outside this file.
 */
package com.valvirex.velmedex.framework.home.browse.categoryproductsearch.service

import com.valvirex.velmedex.data.home.browse.search.colors.ColorsLocalSource
import com.valvirex.velmedex.domain.home.browse.search.model.BrandModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.LocaleOptions
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductModel
import com.valvirex.velmedex.domain.home.browse.search.model.SelectorType
import com.valvirex.velmedex.domain.home.browse.search.model.SortByDirOptions
import com.valvirex.velmedex.domain.home.browse.search.model.SortByFieldOptions
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.domain.home.browse.search.model.StyledColors
import com.valvirex.velmedex.domain.home.browse.search.model.responses.FacetsResponse
import com.valvirex.velmedex.domain.home.browse.search.model.responses.ImagesResponse
import com.valvirex.velmedex.domain.home.browse.search.model.responses.OptionsResponse
import com.valvirex.velmedex.domain.home.browse.search.model.responses.PriceRange
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.browse.shop.model.responses.ColorSwatchesResult
import com.valvirex.velmedex.domain.home.browse.shop.model.responses.SwatchesResult
import com.valvirex.velmedex.domain.home.profile.account.favorites.model.FavoriteBrand
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.ProductListFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model.CategoryProductSearchCategories
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model.CategoryProductSearchProduct
import com.valvirex.velmedex.framework.home.browse.categoryproductsearch.model.CategoryProductSearchResponse
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.model.SortOptionValues
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.valvirex.common.utils.extensions.capitalizeWords
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero

private const val AT = "AT"
private const val BR = "BR"
private const val DROPSHIP = "Dropship"
private const val EMPTY_STRING = ""
/**
 * Facet keys for the color, department, price, size and style filters.
 */
private const val FACETS_COLOR = "color"
private const val FACETS_DEPARTMENT = "department"
private const val FACETS_PRICE = "price"
private const val FACETS_SIZE = "size"
private const val FACETS_STYLE = "style"
private const val FALSE = "false"
private const val FIT = "fit-"
private const val GAP = "GAP"
private const val GP = "GP"
private const val IMAGE_BASE_URL = "https://www1.assets-gap.com/"
private const val ON = "ON"
private const val PLACEMENT_AV = "AV"
private const val PLACEMENT_P1 = "P01"
private const val PLACEMENT_S = "S"
private const val PLACEMENT_VI_ONESITE = "VI_ONESITE"
private const val PLACEMENT_VLI = "VLI"
/**
 * Price bound markers in two forms: plain MIN and MAX, and their _SELECTED variants.
 */
private const val PRICE_MAX = "MAX"
private const val PRICE_MAX_SELECTED = "MAX_SELECTED"
private const val PRICE_MIN = "MIN"
private const val PRICE_MIN_SELECTED = "MIN_SELECTED"
private const val QUANTITY = -1
private const val SIZE_1 = 1
/**
 * These are booleans stored as the text "true" and "false", not as Kotlin Boolean values.
 */
private const val TRUE = "true"
private const val UNDERSCORE = "_"
/**
 * Image usage labels for the large and small sizes.
 */
private const val USAGE_LARGE = "large"
private const val USAGE_SMALL = "small"
private const val ZERO = 0
/*
 * Maps a category product search response into the domain ProductListModel, and appends fixed
 * market and locale query parameters to outgoing requests. toProductList drives the work. It
 * builds one ProductModel per colour listed under each category, pairing each colour with its
 * style from the response's product list. It then builds the sort menu from the response's current
 * sort field and direction, and flattens the response facets into filter models by facet name.
 * Image paths become absolute URLs, grouped either into per-product image maps or into per-swatch
 * image lists. A feature flag decides whether dropship styles are kept, and the constructor's
 * brand code fixes the brand attached to every product.
 */

/**
 * Keeps no mutable state between calls. Every product built by one instance carries the brand
 * derived from brandName, and the list feature-flag helper is consulted again on each
 * toProductList call.
 */
class CategorySearchProductListMapper(
    val plpFeatureFlagHelper: ProductListFeatureFlagHelper,
    val pdpFeatureFlagHelper: ProductDetailFeatureFlagHelper,
    val brandName: String,
) {
    /**
     * Returns a new list with the market parameter and then the locale parameter after the
     * caller's entries. The input list is left unchanged because toMutableList copies it first.
     */
    fun addDefaultRequestParams(urlParams: List<String>): List<String> {
        return urlParams.toMutableList().apply {
            add(buildMarketQueryParam())
            add(buildLocaleQueryParam())
        }
    }

    /**
     * shouldAddByRate decides whether the rating sort entry appears. wantsSoldOut is compared with
     * the exact string "false", so any other value, including null, keeps sold-out colours in the
     * list.
     */
    fun toProductList(
        response: CategoryProductSearchResponse,
        colorsLocalSource: ColorsLocalSource,
        shouldAddByRate: Boolean,
        wantsSoldOut: String?
    ): ProductListModel {
        // The category name comes from the first category only; with no categories it is empty
        // rather than null.
        return ProductListModel(
            products = toXApiProductList(
                categoryResponse = response.categories,
                styles = response.products,
                isDropShipEnabled = plpFeatureFlagHelper.isDropshipProductsEnabled(),
                wantsSoldOut = wantsSoldOut
            ),
            totalResults = response.totalColors?.toInt(),
            sortOptions = toSortOptions(
                sortByDir = SortByDirOptions.getSortByValue(response.sortByDir.orEmpty()),
                sortByField = SortByFieldOptions.getSortByValue(response.sortByField.orEmpty()),
                shouldAddByRate = shouldAddByRate
            ),
            filters = toFilters(response.facets, colorsLocalSource),
            autoCorrectedText = null,
            spellingSuggestions = null,
            categoryName = response.categories?.firstOrNull()?.categoryName.orEmpty()
        )
    }

    /**
     * Walks the categories in order and, inside each, their colour entries, so the output order
     * follows the category lists. A colour listed under two categories produces two products, each
     * tagged with its own category id and subcategory name. The result is an empty list, never
     * null, even when categories or styles are missing.
     */
    private fun toXApiProductList(
        categoryResponse: List<CategoryProductSearchCategories>?,
        styles: List<CategoryProductSearchProduct>?,
        isDropShipEnabled: Boolean,
        wantsSoldOut: String?
    ): MutableList<ProductModel>? {
        // When the flag is off, styles whose webProductType equals Dropship in any letter case are
        // removed. A null type does not compare equal, so those styles stay.
        val dropShipFilteredStyles = if (isDropShipEnabled) styles else styles?.filter {
            !it.webProductType.equals("Dropship", ignoreCase = true)
        }
        // Computed once per call, so every product and favourite brand in the result shares the
        // same id and code pair.
        val brandIdPair = brandName.toIdAndBrandPair()
        val brandModel = BrandModel(
            id = brandIdPair.first,
            abbrName = brandIdPair.second
        )

        val productsList: MutableList<ProductModel> = mutableListOf<ProductModel>()
        categoryResponse?.forEach {
            val categoryID = it.categoryId
            // A colour entry whose style id has no match among the remaining styles is dropped
            // without a product. Only the first style with that id is used.
            it.ccList?.forEach { colorResult ->
                dropShipFilteredStyles?.firstOrNull { style -> style.styleId == colorResult.styleId }
                    ?.let { styleColorInfo ->
                        val styleColorInfoResult =
                            styleColorInfo.styleColors?.find { item -> item.ccId == colorResult.ccId }
                        // A colour with no matching entry in its style counts as zero stock on
                        // both counts, so it is marked unavailable.
                        val unAvailableCCFlag: Boolean = isOutOfStock(
                            inventoryCount = styleColorInfoResult?.inventoryCount ?: 0,
                            backOrderInventoryCount = styleColorInfoResult?.backOrderInventoryCount
                                ?: 0
                        )
                        // Created fresh for each colour entry, so each product's swatch group
                        // holds only the style colours gathered while handling that entry.
                        val swatchesResults: MutableList<SwatchesResult> = mutableListOf()

                        // A sold-out colour is skipped entirely when sold-out items are not wanted
                        run breaking@{
                            // The check below does not depend on the current styleColor. When the
                            // matching colour entry exists, its ccId equals colorResult.ccId and
                            // every swatch is kept. When it is missing and colorResult.ccId is not
                            // null, every swatch is skipped, but the product itself is still
                            // added.
                            styleColorInfo.styleColors?.forEach { styleColor ->
                                if (unAvailableCCFlag) {
                                    if (colorResult.ccId != styleColorInfoResult?.ccId) {
                                        return@forEach
                                    }
                                    // Only reached for an unavailable colour whose entry was
                                    // found. Leaving the labelled run here skips both the swatch
                                    // collection and the product add for this colour.
                                    if (wantsSoldOut == "false") {
                                        return@breaking
                                    }
                                }

                                val ccId = styleColor.ccId
                                val ccName = styleColor.ccName
                                val styleName = styleColor.styleName
                                val ccShortDescription = styleColor.ccShortDescription
                                val effectivePrice = styleColor.effectivePrice
                                val regularPrice = styleColor.regularPrice
                                // Marketing flags with a null name become empty strings rather
                                // than being dropped, so the list keeps one entry per flag detail.
                                val ccMarketingFlags =
                                    styleColor.ccMarketingFlagsDetails?.map { it.name ?: "" }
                                        ?: emptyList()
                                val ccLevelBadges = styleColor.ccLevelBadges
                                // Swatch images are filtered and rewritten by
                                // toSwatchImageResourcesMap, not by the per-product image map
                                // built further down.
                                val images = styleColor.images.toSwatchImageResourcesMap()
                                val ccLevelMarketingFlags = styleColor.ccLevelMarketingFlags
                                val percentageOff = styleColor.percentageOff
                                val defaultSizeVariantId = styleColor.defaultSizeVariantId

                                swatchesResults.add(
                                    SwatchesResult(
                                        ccId = ccId,
                                        ccShortDescription = ccShortDescription,
                                        name = ccName,
                                        effectivePrice = effectivePrice,
                                        regularPrice = regularPrice,
                                        ccMarketingFlags = ccMarketingFlags,
                                        imageResources = images,
                                        percentageOff = percentageOff,
                                        styleName = styleName,
                                        badges = ccLevelBadges,
                                        ccLevelMarketingFlags = ccLevelMarketingFlags,
                                        defaultSizeVariantId = defaultSizeVariantId
                                    )
                                )
                            }

                            // Every style colour collected above, not just the matched one, goes
                            // into this swatch group. For a sold-out colour that is still shown,
                            // the group holds all of the style's colours.
                            val topSellingColorSwatch = ColorSwatchesResult(
                                styleId = styleColorInfo.styleId,
                                reviewScore = styleColorInfo.reviewScore.orZero(),
                                swatches = swatchesResults
                            )

                            // Product images come from the matched colour only. When that colour
                            // is missing the list is null, and the map built from it is empty.
                            val images: MutableList<ImagesResponse>? = styleColorInfoResult?.images?.toMutableList()
                            val adImages: LinkedHashMap<String, ArrayList<ImageURLModel>> = images.toImageResourcesMap()
                            // One string index per map entry, counting from zero. A map with three
                            // entries yields ["0", "1", "2"], and an empty map yields null instead
                            // of an empty list.
                            val additionalImages =
                                if (adImages.size > 0) ArrayList(List(adImages.size) { it.toString() }) else null

                            productsList.add(
                                ProductModel(
                                    id = styleColorInfoResult?.ccId,
                                    styleId = styleColorInfo.styleId,
                                    name = styleColorInfo.styleName,
                                    outOfStock = unAvailableCCFlag,
                                    brandModel = brandModel,
                                    minPrice = styleColorInfoResult?.regularPrice?.toDoubleOrNull(),
                                    price = styleColorInfoResult?.regularPrice?.toDoubleOrNull(),
                                    minDiscountedPrice = styleColorInfoResult?.effectivePrice?.toDoubleOrNull(),
                                    discountedPrice = styleColorInfoResult?.effectivePrice?.toDoubleOrNull(),
                                    description = "",
                                    imageResources = adImages,
                                    imageIds = additionalImages,
                                    categoryIds = categoryID?.let { arrayListOf(it) } ?: arrayListOf(),
                                    sectionHeader = it.subCategoryName.orEmpty(),
                                    brand = FavoriteBrand(
                                        id = brandIdPair.first,
                                        abbrName = brandIdPair.second
                                    ),
                                    reviewScore = styleColorInfo.reviewScore.orZero().toString(),
                                    reviewCount = styleColorInfo.reviewCount.orZero().toString(),
                                    colorSwatches = topSellingColorSwatch,
                                    webProductType = styleColorInfo.webProductType,
                                    excludedFromPromotion = styleColorInfo.excludedFromPromotion,
                                    styleColors = styleColorInfo.styleColors?.map { colors ->
                                        StyledColors(
                                            ccMarketingFlags = colors.ccMarketingFlags
                                        )
                                    },
                                    defaultSizeVariantId = styleColorInfoResult?.defaultSizeVariantId
                                )
                            )
                        }
                    }
            }

        }
        return productsList
    }

    /**
     * Maps the configured brand code to a fixed id and short code. Matching is case-sensitive, and
     * any code other than the three listed gets the fallback pair.
     */
    private fun String.toIdAndBrandPair(): Pair<String, String> {
        return when (this) {
            "GAP" -> Pair("1", "GP")
            "BR" -> Pair("2", "BR")
            "AT" -> Pair("10", "AT")
            else -> Pair("3", "ON")
        }
    }

    /**
     * Builds the per-product image map: all main images share key "0", and each alternate view
     * gets the next key. For example, [VI_ONESITE, VLI, AV1_VI_ONESITE, AV2_VI_ONESITE] gives "0"
     * holding a small and a large P01 image, "1" with angle av1 and "2" with angle av2.
     * LinkedHashMap keeps that insertion order.
     */
    private fun List<ImagesResponse>?.toImageResourcesMap(): LinkedHashMap<String, ArrayList<ImageURLModel>> {
        val imageResourcesMap = LinkedHashMap<String, ArrayList<ImageURLModel>>()

        // Alternate views are recognised by an AV prefix together with VI_ONESITE anywhere in the
        // type. AV types ending in VLI are not included here.
        val oneSites = this?.filter { it.type == "VI_ONESITE" || it.type == "VLI" }
        val topSeller = this?.filter { img ->
            img.type?.startsWith("AV") == true && img.type?.contains("VI_ONESITE") == true
        }

        // Main images share key "0"; every alternate view gets its own following key
        var cnt = 0
        // With no main images, key "0" is never written, and alternate keys still start at "1"
        // because cnt is incremented before each use.
        oneSites?.let { images ->
            val imUrl = ArrayList<ImageURLModel>()
            images.forEach { imageResource ->
                if (imageResource.type == "VI_ONESITE") {
                    imUrl.add(
                        ImageURLModel(
                            url = "https://www1.assets-gap.com/" + imageResource.path,
                            usage = "small",
                            allSizes = "true",
                            placement = "P01"
                        )
                    )
                }
                if (imageResource.type == "VLI") {
                    imUrl.add(
                        ImageURLModel(
                            url = "https://www1.assets-gap.com/" + imageResource.path,
                            usage = "large",
                            allSizes = "true",
                            placement = "P01"
                        )
                    )
                }
                // The same list is stored again on each pass. The key ends up holding all main
                // images in input order, and it exists only when at least one main image was
                // present.
                imageResourcesMap[cnt.toString()] = imUrl
            }
        }
        topSeller?.forEach { imageResource ->
            cnt++
            val imURL = ArrayList<ImageURLModel>()
            // The angle is the part of the type before the first underscore, lowercased, so
            // AV3_VI_ONESITE becomes av3.
            imURL.add(
                ImageURLModel(
                    url = "https://www1.assets-gap.com/" + imageResource.path,
                    usage = "large",
                    allSizes = "false",
                    placement = imageResource.type
                        ?.split("_")?.firstOrNull()?.lowercase()
                )
            )
            imageResourcesMap[cnt.toString()] = imURL
        }

        return imageResourcesMap
    }

    /**
     * Builds a swatch image list sorted by position, with a null position treated as 0. sortedBy
     * is stable, so equal positions keep their input order. Types that match no branch are
     * dropped, and each kept image becomes a new ImagesResponse with only a type and an absolute
     * path.
     */
    private fun List<ImagesResponse>?.toSwatchImageResourcesMap(): MutableList<ImagesResponse> {
        val imurl: MutableList<ImagesResponse> = mutableListOf()

        val sortedList = this?.sortedBy { it.position.orZero() }

        sortedList?.forEach { imageResource ->
            when {
                // Branch order matters here. A plain VLI is caught by this branch before the AV
                // checks, while AV-prefixed VLI types fall through to the last branch because they
                // are not equal to VLI.
                imageResource.type == "S" || imageResource.type == "VLI" -> {
                    imurl.add(
                        ImagesResponse(
                            type = imageResource.type,
                            path = "https://www1.assets-gap.com/" + imageResource.path
                        )
                    )
                }

                // The main image is stored under type P01, the same angle the product image map
                // gives main images.
                imageResource.type == "VI_ONESITE" -> {
                    imurl.add(
                        ImagesResponse(
                            type = "P01",
                            path = "https://www1.assets-gap.com/" + imageResource.path
                        )
                    )
                }

                // Keeps only the prefix before the first underscore, so AV2_VI_ONESITE is stored
                // with type AV2. Unlike the product image map, the prefix is not lowercased.
                imageResource.type?.startsWith("AV") == true
                        && imageResource.type?.endsWith("VI_ONESITE") == true -> {
                    imurl.add(
                        ImagesResponse(
                            type = imageResource.type?.split("_")?.firstOrNull(),
                            path = "https://www1.assets-gap.com/" + imageResource.path
                        )
                    )
                }

                imageResource.type?.startsWith("AV") == true
                        && imageResource.type?.endsWith("VLI") == true -> {
                    imurl.add(
                        ImagesResponse(
                            type = imageResource.type,
                            path = "https://www1.assets-gap.com/" + imageResource.path
                        )
                    )
                }
            }
        }
        return imurl
    }

    /**
     * Builds the sort menu in a fixed order: featured, best sellers, new, the optional rated
     * entry, then low and high price. Low and high take their index from the list size at
     * insertion, so they get 3 and 4 without the rated entry and 4 and 5 with it.
     */
    private fun toSortOptions(
        sortByDir: SortByDirOptions,
        sortByField: SortByFieldOptions?,
        shouldAddByRate: Boolean
    ): java.util.ArrayList<SortOption> {
        val sortOptions = ArrayList<SortOption>()
        sortOptions.add(
            SortOption(
                label = SortOptionValues.FEATURED.label,
                sort = SortOptionValues.FEATURED.value,
                order = 0.toString(),
                isSelected = SortOptionValues.FEATURED.isSelected
            )
        )
        sortOptions.add(
            SortOption(
                label = SortOptionValues.BEST_SELLERS.label,
                sort = SortOptionValues.BEST_SELLERS.value,
                order = 1.toString(),
                isSelected = SortOptionValues.BEST_SELLERS.isSelected
            )
        )
        sortOptions.add(
            SortOption(
                label = SortOptionValues.NEW.label,
                sort = SortOptionValues.NEW.value,
                order = 2.toString(),
                isSelected = SortOptionValues.NEW.isSelected
            )
        )
        if (shouldAddByRate) {
            sortOptions.add(
                SortOption(
                    label = SortOptionValues.RATED.label,
                    sort = SortOptionValues.RATED.value,
                    order = 3.toString(),
                    isSelected = SortOptionValues.RATED.isSelected
                )
            )
        }
        sortOptions.add(
            SortOption(
                label = SortOptionValues.LOW.label,
                sort = SortOptionValues.LOW.value,
                order = (sortOptions.size).toString(),
                isSelected = SortOptionValues.LOW.isSelected
            )
        )
        sortOptions.add(
            SortOption(
                label = SortOptionValues.HIGH.label,
                sort = SortOptionValues.HIGH.value,
                order = (sortOptions.size).toString(),
                isSelected = SortOptionValues.HIGH.isSelected
            )
        )

        // For a price sort, the direction value picks low or high; for any other field, the field
        // value itself is matched. Only the first option whose sort equals that value is marked,
        // on top of whatever selection each SortOptionValues entry already carries. With no match,
        // the list stays as built.
        if (sortByField?.value == SortByFieldOptions.PRICE.value) {
            sortOptions.find { it?.sort == sortByDir.value }
                ?.apply { isSelected = true }
        } else {
            sortOptions.find { it?.sort == sortByField?.value }
                ?.apply { isSelected = true }
        }

        return sortOptions
    }

    /**
     * Returns null when there are no facets at all. Otherwise each facet is routed by name and its
     * filters are flattened into one list in facet order, with a facet that yields null
     * contributing nothing.
     */
    private fun toFilters(
        facets: List<FacetsResponse>?,
        colorsLocalSource: ColorsLocalSource
    ): ArrayList<FilterModel>? {
        return facets?.let {
            ArrayList(
                facets.flatMap {
                    when (it.name) {
                        // A facet with no name takes the generic path, the same as any
                        // unrecognised name.
                        null -> toCommonFilters(it)
                        "size" -> toSizeFilters(it.options)
                        "color" -> toColorFilters(it.options, colorsLocalSource)
                        "price" -> toPriceFilters(it.range, it.appliedRange)
                        else -> toCommonFilters(it)
                    } ?: emptyList()
                }
            )
        }
    }

    /**
     * Produces a single filter per facet, or null when the facet has no options, which drops it
     * from the result. entries is true only when the facet type is present, and counts missing
     * from the response become -1.
     */
    private fun toCommonFilters(facet: FacetsResponse): ArrayList<FilterModel>? {
        return facet.options?.let { options ->
            arrayListOf(
                FilterModel(
                    id = facet.name,
                    name = facet.localeName?.capitalizeWords(),
                    queryName = facet.name,
                    entries = ArrayList(
                        options.map {
                            FilterEntryModel(
                                value = it.name,
                                label = it.localeName,
                                quantity = it.count ?: -1,
                                hex = null,
                                isSelected = it.applied == true,
                                position = 0,
                                queryName = facet.name
                            )
                        }
                    ),
                    type = SelectorType.getByValue(facet.type.orEmpty()),
                    isFlexFacet = facet.type != null
                )
            )
        }
    }

    /**
     * Builds one color filter whose entries carry a value looked up in colorsLocalSource by the
     * option's lowercased locale name. Null options give null, and a missing count becomes -1.
     */
    private fun toColorFilters(
        filterOptions: List<OptionsResponse>?,
        colorsLocalSource: ColorsLocalSource
    ): java.util.ArrayList<FilterModel>? {
        return filterOptions?.let {
            val colorName = "color".capitalizeWords()
            val colorFilterEntries = it.map { option ->
                FilterEntryModel(
                    value = option.name,
                    label = option.localeName?.capitalizeWords(),
                    quantity = option.count ?: -1,
                    hex = colorsLocalSource.getHexaByName(option.localeName?.lowercase().orEmpty()),
                    isSelected = option.applied == true,
                    position = 0
                )
            }

            val colorFilterModel = FilterModel(
                id = "color",
                name = colorName,
                entries = ArrayList(colorFilterEntries)
            )

            arrayListOf(colorFilterModel)
        }
    }
    /**
     * Flattens a three-level tree of fit, sub-size and option into one filter per option, whose
     * entries are that option's sub-options. Each entry name joins the four levels' names with
     * pipes: fit regular, sub-size waist, option 30 and sub-option 32 give regular|waist|30|32.
     * When a sub-size has more than one option, its label adds the option label in parentheses;
     * with a single option, the sub-size label is used alone. A missing level yields no filters
     * rather than null.
     */
    private fun toSizeFilters(sizeOptions: List<OptionsResponse>?): java.util.ArrayList<FilterModel>? {
        return sizeOptions?.let {
            ArrayList(
                sizeOptions.flatMap { fit ->
                    fit.options?.flatMap { subSize ->
                        val subSizeHasOptions = (subSize.options?.size ?: 0) > 1
                        subSize.options?.map { option ->
                            FilterModel(
                                id = "fit-" + fit.localeName?.lowercase(),
                                name = if (subSizeHasOptions)
                                    "${subSize.localeName} (${option.localeName})"
                                else
                                    subSize.localeName,
                                entries = ArrayList<FilterEntryModel>().apply {
                                    addAll(option.options?.map { subOption ->
                                        FilterEntryModel(
                                            value = "${fit.name}|${subSize.name}|${option.name}|${subOption.name}",
                                            label = subOption.localeName,
                                            hex = null,
                                            quantity = subOption.count ?: -1,
                                            isSelected = subOption.applied == true
                                        )
                                    }.orEmpty())
                                }
                            )
                        } ?: emptyList()
                    } ?: emptyList()
                }
            )
        }
    }

    /**
     * Emits up to four entries in the order MIN, MAX, MIN_SELECTED, MAX_SELECTED. Each entry uses
     * the bound as its name and the marker as its label, and only the selected pair is marked
     * applied. Every entry's count comes from the applied range when present, otherwise from the
     * full range. With both ranges set, the result holds four entries, the last two applied. Null
     * is returned only when both ranges are null.
     */
    private fun toPriceFilters(
        priceRange: PriceRange?,
        appliedRange: PriceRange?
    ): java.util.ArrayList<FilterModel>? {
        val priceOptions = ArrayList<Pair<String, String>>().apply {
            priceRange?.run {
                add(Pair(min.toString(), "MIN"))
                add(Pair(max.toString(), "MAX"))
            }
            appliedRange?.run {
                add(Pair(min.toString(), "MIN_SELECTED"))
                add(Pair(max.toString(), "MAX_SELECTED"))
            }
        }

        val priceRangeToShow = appliedRange ?: priceRange
        val colorName = "price".capitalizeWords()

        return priceRangeToShow?.let { range ->
            val colorFilterEntries = priceOptions.map { option ->
                FilterEntryModel(
                    value = option.first,
                    label = option.second,
                    quantity = range.count ?: -1,
                    hex = null,
                    isSelected = (option.second == "MIN_SELECTED" || option.second == "MAX_SELECTED"),
                    position = 0
                )
            }

            val colorFilterModel = FilterModel(
                id = "price",
                name = colorName,
                entries = ArrayList(colorFilterEntries)
            )

            arrayListOf(colorFilterModel)
        }
    }

    /**
     * Market and locale are fixed, so every request gets the same pair whatever the brand.
     */
    private fun buildMarketQueryParam(): String {
        return ParamsUtil.convertToParam("market", "US")
    }

    private fun buildLocaleQueryParam(): String {
        return ParamsUtil.convertToParam("locale", LocaleOptions.EN_US.value)
    }

    /**
     * Out of stock only when both the on-hand and back-order counts are exactly zero. Any non-zero
     * value, including a negative one, counts as available.
     */
    fun isOutOfStock(inventoryCount: Int, backOrderInventoryCount: Int): Boolean {
        return inventoryCount == 0 && backOrderInventoryCount == 0
    }

}
