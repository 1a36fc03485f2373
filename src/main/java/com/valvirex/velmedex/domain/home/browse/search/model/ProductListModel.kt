package com.valvirex.velmedex.domain.home.browse.search.model

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover

/**
 * Shared default for the text fields. The carousel constructor also falls back to it when the
 * Discover name or categoryId is null. That constructor leaves every search result field and
 * redirectModel null, sets showPrice false when missing, and stores index as carouselIndex.
 */
private const val EMPTY_STRING = ""

/**
 * Domain class for product list model
 *
 * @param products list of products
 * @param totalResults number of total results
 * @param autoCorrectedText start when a search suggestion
 * @param spellingSuggestions starts with a list of search suggestions
 * @param filters list of available filters (Category of filters)
 * @param sortOptions list of sort options
 */
data class ProductListModel(
    val products: List<ProductModel>?,
    val totalResults: Int?,
    val sortOptions: ArrayList<SortOption>?,
    val filters: ArrayList<FilterModel>?,
    val autoCorrectedText: String?,
    val spellingSuggestions: ArrayList<String>?,
    var carouselName: String = EMPTY_STRING,
    var carouselCategoryId: String = EMPTY_STRING,
    var showPrice: Boolean = false,
    var carouselIndex: Int? = null,
    var redirectModel: RedirectModel? = null,
    val categoryName: String = EMPTY_STRING,
    var showPriceAmplience: Boolean? = null,
    var showRatings: Boolean? = null,
    var showMarketingFlag: Boolean? = null
) {
    /**
     * Secondary constructor required for search products coming from carousels
     */
    constructor(index: Int, discover: Discover) : this(
        null,
        null,
        null,
        null,
        null,
        null,
        discover.name ?: EMPTY_STRING,
        discover.categoryId ?: EMPTY_STRING,
        discover.showPrice ?: false,
        index
    )
}
