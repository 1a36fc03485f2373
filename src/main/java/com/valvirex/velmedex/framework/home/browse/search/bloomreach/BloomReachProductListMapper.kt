/*
 * Converts a search response into the domain product list: it drops dropship products, picks each
 * product's id from its color swatches, builds a one-image thumbnail map, turns facets into filter
 * models according to the facet name, and builds a fixed sort menu with one option marked
 * selected. toProductList is the entry point and calls every private helper once per response. The
 * mapper keeps no fields, so calls share no state. The only outside input is the ColorsLocalSource
 * passed in, which supplies hex values for color filter entries. toBloomReachRequest works on its
 * own and rewrites outgoing query parameters.
 */
package com.valvirex.velmedex.framework.home.browse.search.bloomreach

import com.valvirex.velmedex.data.home.browse.search.colors.ColorsLocalSource
import com.valvirex.velmedex.domain.home.browse.search.model.BrandModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductModel
import com.valvirex.velmedex.domain.home.browse.search.model.RedirectModel
import com.valvirex.velmedex.domain.home.browse.search.model.SelectorType
import com.valvirex.velmedex.domain.home.browse.search.model.SortByDirOptions
import com.valvirex.velmedex.domain.home.browse.search.model.SortByFieldOptions
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.domain.home.browse.search.model.responses.BloomReachSearchResponse
import com.valvirex.velmedex.domain.home.browse.search.model.responses.FacetsResponse
import com.valvirex.velmedex.domain.home.browse.search.model.responses.OptionsResponse
import com.valvirex.velmedex.domain.home.browse.search.model.responses.PriceRange
import com.valvirex.velmedex.domain.home.browse.search.model.responses.ProductsResult
import com.valvirex.velmedex.domain.home.browse.search.model.responses.RedirectInfo
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.profile.account.favorites.model.FavoriteBrand
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.model.SortOptionValues
import app.ext.capitalizeWords
import app.ext.orZeroInt
import app.ext.second
import app.core3.QueryUtils

/**
 * Key of a query parameter that toBloomReachRequest renames; it is compared with the text before
 * the first '='.
 */
private const val CAT = "cat"

/**
 * GAP, AT and BR are matched against a product's brand in toIdAndBrandPair. GP and ON are
 * abbreviations it returns, and ON is also returned for any brand that does not match.
 */
private const val AT = "AT"

private const val BR = "BR"

private const val GAP = "GAP"

private const val GP = "GP"

private const val ON = "ON"

/**
 * These three values fill the single ImageURLModel built for every product in toImageResourcesMap.
 */
private const val PLACEMENT_P1 = "p1"

private const val USAGE_SMALL = "small"

private const val TRUE = "true"

/**
 * Compared with webProductType ignoring case, and any product that matches is excluded from the
 * result.
 */
private const val DROPSHIP = "Dropship"

/**
 * Facet names that toFilters dispatches on. style, department and any unknown name all go through
 * toCommonFilters. price is also used as the id and title of the price filter.
 */
private const val FACETS_COLOR = "color"
private const val FACETS_SIZE = "size"
private const val FACETS_STYLE = "style"
private const val FACETS_DEPARTMENT = "department"
private const val FACETS_PRICE = "price"

private const val FLEX_FACETS = "flex_facets"

/**
 * Key of the only entry in each product's image map.
 */
private const val FIRST_INDEX = "0"

private const val IMAGE_BASE_URL = "https://images.example/"

/**
 * Only the first occurrence matters, because substringBefore and substringAfter split there.
 */
private const val EQUALS = '='

private const val CID = "cid"

/**
 * Prefix of size filter ids, so a fit named "regular" yields the id "fit-regular".
 */
private const val FIT = "fit-"

/**
 * Item lengths are appended to a size filter's label only when there are more than this many.
 */
private const val SIZE_1 = 1

/**
 * Used as labels of price filter entries; only the two _SELECTED labels mark an entry as selected.
 */
private const val PRICE_MIN = "MIN"
private const val PRICE_MAX = "MAX"
private const val PRICE_MIN_SELECTED = "MIN_SELECTED"
private const val PRICE_MAX_SELECTED = "MAX_SELECTED"

private const val EMPTY_STRING = ""

private const val ZERO = 0

@Suppress("TooManyFunctions")
class BloomReachProductListMapper {

    /**
     * A null sortByDir or sortByField is parsed as an empty string. A totalProducts value that is
     * missing or not an integer becomes 0. Auto-correction and spelling suggestions are always
     * empty here, whatever the response holds.
     */
    fun toProductList(
        bloomReachResponse: BloomReachSearchResponse,
        colorsLocalSource: ColorsLocalSource,
        shouldAddByRate : Boolean
    ): ProductListModel {
        return bloomReachResponse.run {
            val defaultDir = SortByDirOptions.getSortByValue(sortByDir.orEmpty())
            // Can be null, which toSortOptions accepts; its selection step then matches no field.
            val defaultField = SortByFieldOptions.getSortByValue(sortByField.orEmpty())
            ProductListModel(
                products = toXApiProductList(products),
                totalResults = totalProducts?.toIntOrNull().orZeroInt(),
                sortOptions = toSortOptions(defaultDir, defaultField,shouldAddByRate),
                filters = toFilters(facets, colorsLocalSource),
                autoCorrectedText = EMPTY_STRING,
                spellingSuggestions = arrayListOf(),
                redirectModel = toRedirectModel(redirectInfo)
            )
        }
    }

    /**
     * Returns null when the response has no redirect info; otherwise the four fields are copied in
     * order.
     */
    private fun toRedirectModel(redirectInfo: RedirectInfo?): RedirectModel? {
        return redirectInfo?.let {
            RedirectModel(
                it.redirectUrl,
                it.redirectByKeyword,
                it.redirectByBusinessId,
                it.businessCatalogItemId
            )
        }
    }

    /**
     * A null webProductType counts as empty, so such products are kept. Returns null when products
     * is null.
     */
    private fun toXApiProductList(products: ArrayList<ProductsResult>?) : List<ProductModel>? {
        return products?.filter { it.webProductType.orEmpty().equals(DROPSHIP, true).not() }?.map {
            val (brandId, brandName) = toIdAndBrandPair(it.brand)
            // The id starts as the style id and is replaced by the id of a color that has an image
            // whose path equals defaultThumbImage.
            var productId = it.id.orEmpty()
            it.colors?.forEach colorSwatches@{ color ->
                color.images?.forEach { image ->
                    if (image.path == it.defaultThumbImage) {
                        productId = color.id ?: it.id.orEmpty()
                        // This ends only the current color's lambda, so the remaining images of
                        // that color are skipped but later colors are still checked. If several
                        // colors match, the last one sets the id. A color with a null id falls
                        // back to the style id.
                        return@colorSwatches
                    }
                }
            }
            ProductModel(
                id = productId,
                styleId = it.id.orEmpty(),
                name = it.name,
                null,
                brandModel = BrandModel(id = brandId, abbrName = brandName),
                minPrice = it.priceRange?.firstOrNull()?.toDoubleOrNull(),
                price = it.priceRange?.second()?.toDoubleOrNull(),
                minDiscountedPrice = it.salePriceRange?.firstOrNull()?.toDoubleOrNull(),
                discountedPrice = it.salePriceRange?.second()?.toDoubleOrNull(),
                it.description,
                imageResources = toImageResourcesMap(it),
                null,
                arrayListOf(),
                sectionHeader = EMPTY_STRING,
                tags = it.marketingFlags,
                brand = FavoriteBrand(brandId, brandName),
                reviewScore = it.reviewScore,
                reviewCount = it.reviewCount,
                colors = it.colors.orEmpty(),
                colorSwatches = it.colorSwatches

            )
        }
    }

    /**
     * Always returns one entry under key "0" holding one small image, whose URL is the base URL
     * followed by defaultThumbImage.
     */
    private fun toImageResourcesMap(productsResult: ProductsResult): LinkedHashMap<String, ArrayList<ImageURLModel>> {
        val linkedHashMap = linkedMapOf(
            FIRST_INDEX to arrayListOf(
                ImageURLModel(
                    url = "$IMAGE_BASE_URL${productsResult.defaultThumbImage}",
                    usage = USAGE_SMALL,
                    allSizes = TRUE,
                    placement = PLACEMENT_P1,
                )
            )
        )
        return linkedHashMap
    }

    /**
     * Each facet yields a list of filters, and a null result contributes nothing. The lists are
     * flattened in facet order, so one size facet can add many filters while a color facet adds
     * one. A null facets list gives null.
     */
    private fun toFilters(facets: ArrayList<FacetsResponse>?, colorsLocalSource: ColorsLocalSource): ArrayList<FilterModel>? {
        return facets?.flatMap { currentFacet ->
            when (currentFacet.name) {
                FACETS_COLOR -> toColorFilters(currentFacet.options, colorsLocalSource)
                FACETS_SIZE -> toSizeFilters(currentFacet.options)
                FACETS_PRICE -> toPriceFilters(currentFacet.range, currentFacet.appliedRange)
                FACETS_STYLE -> toCommonFilters(currentFacet)
                FACETS_DEPARTMENT -> toCommonFilters(currentFacet)
                else -> toCommonFilters(currentFacet)
            } ?: emptyList()
        }?.let { ArrayList(it) }
    }

    /**
     * Yields one filter per facet, or null when the facet has no options. Entries whose applied
     * flag is null count as unselected. A facet without a type gets the SelectorType looked up
     * from an empty string, and a last argument of false.
     */
    private fun toCommonFilters(facet: FacetsResponse): ArrayList<FilterModel>? {
        return facet.options?.let { filters ->
            arrayListOf(
                FilterModel(
                    facet.name,
                    facet.localeName?.capitalizeWords(),
                    facet.name,
                    ArrayList(filters.map {
                        FilterEntryModel(
                            value = it.name,
                            label = it.localeName,
                            quantity = it.count.orZeroInt(),
                            hex = null,
                            isSelected = it.applied == true,
                            queryName = facet.name
                        )
                    }),
                    SelectorType.getByValue(facet.type.orEmpty()),
                    facet.type != null
                )
            )
        }
    }

    /**
     * The applied range takes precedence for the filter's count; the full range is used only when
     * nothing is applied. For a full range of 10 to 90 and an applied range of 20 to 50, the
     * entries are "10" MIN, "90" MAX, "20" MIN_SELECTED and "50" MAX_SELECTED. The last two are
     * selected, and all four carry the applied range's count. When both ranges are null the result
     * is null.
     */
    private fun toPriceFilters(priceRange: PriceRange?, appliedRange: PriceRange?): ArrayList<FilterModel>? {
        val range = appliedRange ?: priceRange
        val priceFilters = arrayListOf<Pair<String, String>>()
        priceRange?.run {
            priceFilters.add("$min" to PRICE_MIN)
            priceFilters.add("$max" to PRICE_MAX)
        }
        appliedRange?.run {
            priceFilters.add("$min" to PRICE_MIN_SELECTED)
            priceFilters.add("$max" to PRICE_MAX_SELECTED)
        }
        val filters = range?.let {
            arrayListOf(
                FilterModel(
                    FACETS_PRICE,
                    FACETS_PRICE.capitalizeWords(),
                    null,
                    ArrayList(priceFilters.map {
                        FilterEntryModel(
                            value = it.first,
                            label = it.second,
                            quantity = range.count.orZeroInt(),
                            hex = null,
                            isSelected = it.second == PRICE_MIN_SELECTED || it.second == PRICE_MAX_SELECTED
                        )
                    }),
                    null,
                    null,
                )
            )
        }
        return filters
    }

    /**
     * The options are nested four deep: fit, then with-fit, then item length, then the size
     * options. One filter is built per item length, and all filters of the same fit share the id
     * "fit-" plus the fit name.
     */
    private fun toSizeFilters(sizeOptions: List<OptionsResponse>?): ArrayList<FilterModel>? {
        val filters = sizeOptions?.flatMap { currentFit ->
            currentFit.options?.flatMap { currentWithFit ->
                // Item lengths are shown next to the fit name only when there is more than one of them
                val hasMultipleLengths = currentWithFit.options?.let { it.size > SIZE_1 } ?: false
                currentWithFit.options?.map { currentItemLength ->
                    val options = arrayListOf<FilterEntryModel>()
                    currentItemLength.options?.let { itemOptions ->
                        options.addAll(itemOptions.map {
                            FilterEntryModel(
                                value = "${currentFit.name}|${currentWithFit.name}|${currentItemLength.name}|${it.name}",
                                label = it.localeName,
                                quantity = it.count.orZeroInt(),
                                hex = null,
                                isSelected = it.applied == true
                            )
                        })
                    }
                    // With lengths Short and Long, a label "Petite" becomes "Petite (Short)" and
                    // "Petite (Long)"; with a single length it stays "Petite".
                    var localeName = currentWithFit.localeName
                    if (hasMultipleLengths) {
                        localeName = "$localeName (${currentItemLength.localeName})"
                    }
                    FilterModel(
                        "$FIT${currentFit.name}",
                        localeName,
                        null,
                        options
                    )
                } ?: emptyList()
            } ?: emptyList()
        }
        return filters?.let { ArrayList(it) }
    }

    @Suppress("ComplexMethod")
    private fun toColorFilters(filterOptions: List<OptionsResponse>?, colorsLocalSource: ColorsLocalSource): ArrayList<FilterModel>? {
        return filterOptions?.let {
            arrayListOf(
                FilterModel(
                    FACETS_COLOR,
                    FACETS_COLOR.capitalizeWords(),
                    null,
                    ArrayList(it.map { filterEntry ->
                        FilterEntryModel(
                            value = filterEntry.name,
                            label = filterEntry.localeName?.capitalizeWords(),
                            quantity = filterEntry.count.orZeroInt(),
                            hex = colorsLocalSource.getHexaByName(filterEntry.name?.lowercase().orEmpty()),
                            isSelected = filterEntry.applied == true
                        )
                    })
                )
            )
        }
    }

    /**
     * Options are appended in a fixed order, and RATED is included only when shouldAddByRate is
     * set. Each option's third argument is the enum ordinal as text.
     */
    private fun toSortOptions(sortByDir: SortByDirOptions, sortByField: SortByFieldOptions?,shouldAddByRate : Boolean): ArrayList<SortOption> {
        val options = arrayListOf<SortOption>()
        with(SortOptionValues.FEATURED) {
            options.add(SortOption(label, value, ordinal.toString(), isSelected))
        }
        with(SortOptionValues.BEST_SELLERS) {
            options.add(SortOption(label, value, ordinal.toString(), isSelected))
        }
        with(SortOptionValues.NEW) {
            options.add(SortOption(label, value, ordinal.toString(), isSelected))
        }
        if (shouldAddByRate) {
            with(SortOptionValues.RATED) {
                options.add(SortOption(label, value, ordinal.toString(), isSelected))
            }
        }
        with(SortOptionValues.LOW) {
            options.add(SortOption(label, value, ordinal.toString(), isSelected))
        }
        with(SortOptionValues.HIGH) {
            options.add(SortOption(label, value, ordinal.toString(), isSelected))
        }
        // Low and high price share the price field and differ only in direction, so for price the
        // match is on the direction value. For example, PRICE with a descending direction marks
        // whichever option's sort equals that direction value. Other fields match on the field
        // value. Only the first matching option is marked.
        if (sortByField?.value == SortByFieldOptions.PRICE.value) {
            options.firstOrNull {
                it.sort == sortByDir.value
            }?.isSelected = true
        } else {
            options.firstOrNull {
                it.sort == sortByField?.value
            }?.isSelected = true
        }
        return options
    }

    /**
     * For example, "cat=123" becomes QueryUtils.keyValue("cid", "123"). Every other parameter
     * passes through unchanged, and the order is kept.
     */
    fun toBloomReachRequest(urlParams: List<String>): List<String> {
        return urlParams.map {
            if (it.substringBefore(EQUALS) == CAT) {
                QueryUtils.keyValue(CID, it.substringAfter(EQUALS))
            } else {
                it
            }
        }
    }

    /**
     * The brand value GAP gives ("1", GP), AT gives ("10", AT) and BR gives ("2", BR). Null or any
     * other value gives ("3", ON), so every product gets a brand.
     */
    private fun toIdAndBrandPair(brand: String?): Pair<String, String> {
        return when (brand) {
            GAP -> Pair("1", GP)
            AT -> Pair("10", AT)
            BR -> Pair("2", BR)
            else -> Pair("3", ON)
        }
    }

}
