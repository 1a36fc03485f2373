/*
 * Flattens a page of search products into one ordered list for a product grid: section headers,
 * product items, and full-width and single-slot marketing (ISM) tiles from the AMS list, then
 * converts that list into UI models. toProductDomain groups products by section header and walks
 * each group, inserting ISMs when their row or position numbers match running counters held in an
 * IndexContainer. ISMs with an empty subCategoryId count items across every group in the call,
 * while the others count items within one group only. The lastCategory field survives between
 * calls, so a header already shown on an earlier page is not emitted again until clearLastCategory
 * resets it.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp

import androidx.core.text.HtmlCompat
import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.domain.ams.model.ElementTypeEnum
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductModel
import com.valvirex.velmedex.domain.home.browse.search.model.fileNameFromPath
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.model.ProductDomainModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import com.valvirex.velmedex.framework.home.shared.extensions.getDefaultSmallImageUrl
import com.valvirex.velmedex.framework.home.shared.extensions.getSmallUsageImages
import com.valvirex.velmedex.framework.utils.common.collectionsIntersect
import com.valvirex.velmedex.framework.utils.common.validIndexMeetsPremise
import com.valvirex.velmedex.framework.utils.common.inHalf
import com.valvirex.velmedex.framework.utils.common.isEven
import com.valvirex.velmedex.framework.utils.common.isPositive
import com.valvirex.velmedex.framework.utils.common.nextInt
import com.valvirex.velmedex.framework.utils.common.toNotNullableFloat
import com.valvirex.common.utils.extensions.onNull

/**
 * One instance is meant to serve successive pages of the same listing, because lastCategory
 * carries header state from call to call.
 */
public class ProductListMapper(
    private val isDarkMode: Boolean,
    private val priceRangeMapper: PriceRangeMapper,
) {
    /**
     * Header of the last category emitted; an empty value means no header has been emitted yet, so
     * the first category always gets one (outside dark mode).
     */
    private var lastCategory = ""

    /**
     * Products whose sectionHeader is null are skipped entirely, because the group keys are
     * filtered with filterNotNull. Within each group, ISM tiles come before the product they
     * precede, fulls before singles. Leftover singles and fulls are appended after the group's
     * last product.
     */
    public fun toProductDomain(
        products: List<ProductModel>,
        favorites: Set<String>,
        isFirstPage: Boolean,
        modelSizePlacements: List<String>,
        brandCode: String,
        amsList: List<ContentModel>?,
        isDynamicPhotographyEnabled: Boolean = false,
    ): List<ProductUiModel> {
        // A fresh container per call, so the counters that span groups (allItemsIndex and the
        // no-sub-category indexes) start at zero on every page.
        val indexContainer = IndexContainer()
        val uiProductsList = mutableListOf<ProductDomainModel>()
        // toSet drops duplicate products before grouping; groupBy keeps the first-appearance order
        // of headers and of products within each header.
        val productsGroupedByCategory = products.toSet().groupBy { it.sectionHeader }
        val allSingleIsms = amsList.orEmpty().filter { it.elementType.type == ElementTypeEnum.SINGLE_ISM.type }
        val allDoubleIsms = amsList.orEmpty().filter { it.elementType.type == ElementTypeEnum.DOUBLE_ISM.type }
        // ISMs with no sub-category id are placed against the count of all items in this call,
        // ordered by position (singles) or row (fulls); a non-numeric position makes toInt throw
        // here, and a non-numeric row sorts last.
        val noSCidSingles = allSingleIsms.filter { it.subCategoryId.isEmpty() }.sortedBy { it.position.toInt() }
        val noSCidFulls = allDoubleIsms.filter { it.subCategoryId.isEmpty() }.sortedBy { it.row.toIntOrNull() ?: Int.MAX_VALUE }

        // In dark mode, the first group that would get a new header gets none in this call, and
        // lastCategory is left unchanged for it.
        var darkModeFirstVisit = true
        productsGroupedByCategory.keys.filterNotNull().forEach { category ->
            if (lastCategory != category) {
                if (isDarkMode && darkModeFirstVisit) {
                    darkModeFirstVisit = false
                } else {
                    uiProductsList.add(ProductDomainModel.ProductCategoryDomainModel(category))
                    lastCategory = category
                }
            }

            // The first id from collectionsIntersect over all product categoryIds in this group
            // selects which sub-category ISMs apply; with no such id, both lists below are empty.
            val commonCidsList = productsGroupedByCategory[category].orEmpty().mapNotNull { it.categoryIds }.toTypedArray()
            val commonCidsSet = collectionsIntersect(*commonCidsList)
            val complexAMS = commonCidsSet.firstOrNull()
            val sCidSingles = complexAMS?.run {
                allSingleIsms.filter { it.subCategoryId == commonCidsSet.first() }
                    .sortedBy { it.position.toInt() }
            }.orEmpty()
            val sCidFulls = complexAMS?.run {
                allDoubleIsms.filter { it.subCategoryId == commonCidsSet.first() }.sortedBy { it.row.toIntOrNull() ?: Int.MAX_VALUE }
            }.orEmpty()

            // These three counters restart per group, so sub-category positions and rows are
            // relative to the group's first item.
            indexContainer.singleIndex = 0
            indexContainer.fullIndex = 0
            indexContainer.itemsIndex = 0
            productsGroupedByCategory.getValue(category).forEach { productModel ->
                val imagesUrlsMap = productModel.imageResources

                // Placement preferences win when given; otherwise the default small image URL is
                // used.
                val imageUrl: String? = when {
                    modelSizePlacements.isNotEmpty() -> getImageUrlByModelSizePlacement(
                        modelSizePlacements,
                        imagesUrlsMap,
                    )

                    else -> imagesUrlsMap.getDefaultSmallImageUrl()
                }

                val allSizePlacement = getAllSizePlacement(imagesUrlsMap)
                val colors = getColors(
                    productModel,
                    modelSizePlacements,
                    isDynamicPhotographyEnabled,
                )
                val urlsMap = imagesUrlsMap.orEmpty().mapValues { image ->
                    image.value.mapNotNull { model -> model.url }
                }

                // Missing prices become 0.0 and a missing outOfStock becomes false. description is
                // the first tag, or "" for an empty tag list, but stays null when tags is null.
                val productModelDomain = ProductDomainModel.ProductItemDomainModel(
                    id = productModel.id.orEmpty(),
                    styleId = productModel.styleId,
                    name = productModel.name.orEmpty(),
                    price = productModel.price.onNull(0.0).toDouble(),
                    minPrice = productModel.minPrice.onNull(0.0).toDouble(),
                    discountedPrice = productModel.discountedPrice.onNull(0.0).toDouble(),
                    minDiscountedPrice = productModel.minDiscountedPrice.onNull(0.0).toDouble(),
                    description = productModel.tags?.let { it.firstOrNull() ?: "" },
                    imageUrl = imageUrl,
                    allSizePlacement = allSizePlacement,
                    reviewScore = productModel.reviewScore,
                    reviewCount = productModel.reviewCount,
                    tags = productModel.tags,
                    categoryIds = productModel.categoryIds ?: arrayListOf(),
                    colors = colors,
                    outOfStock = productModel.outOfStock ?: false,
                    imageResUrl = urlsMap,
                    webProductType = productModel.webProductType,
                    isExcludedFromPromotion = productModel.excludedFromPromotion,
                    productDefaultSizeVariantId = productModel.defaultSizeVariantId,
                )

                // increment and add the double item
                if (indexContainer.noSCidFullIndex < noSCidFulls.size &&
                    isFullISMLocation(
                        indexContainer.allItemsIndex,
                        indexContainer.noSCidFullIndex,
                        noSCidFulls,
                    )
                ) {
                    // At most one no-sub-category full tile is added per product.
                    // isFullISMLocation also requires an even count, so fulls land only before the
                    // first item of a pair.
                    uiProductsList.add(
                        ProductDomainModel.ProductAmsFullUiModel.from(
                            noSCidFulls[
                                indexContainer.noSCidFullIndex],
                        ),
                    )
                    indexContainer.noSCidFullIndex++
                }
                // The sub-category full check mirrors the one above but measures against
                // itemsIndex, the group-local count.
                if (indexContainer.fullIndex < sCidFulls.size) {
                    if (isFullISMLocation(
                            indexContainer.itemsIndex,
                            indexContainer.fullIndex,
                            sCidFulls,
                        )
                    ) {
                        uiProductsList.add(
                            ProductDomainModel.ProductAmsFullUiModel.from(sCidFulls[indexContainer.fullIndex]),
                        )
                        indexContainer.fullIndex++
                    }
                }

                // increment and add the single item
                while (indexContainer.noSCidSingleIndex < noSCidSingles.size &&
                    isSingleISMLocation(
                        indexContainer.noSCidSingleIndex,
                        noSCidSingles,
                        indexContainer.allItemsIndex,
                    )
                ) {
                    // Several consecutive singles may be inserted before one product. Each takes
                    // an item slot, so it advances both the group count and the overall count.
                    uiProductsList.add(
                        ProductDomainModel.ProductAmsSingleUiModel.from(
                            noSCidSingles[
                                indexContainer.noSCidSingleIndex],
                        ),
                    )
                    indexContainer.itemsIndex++
                    indexContainer.allItemsIndex++
                    indexContainer.noSCidSingleIndex++
                }
                // Sub-category singles are checked after the no-sub-category ones, so an earlier
                // global single shifts the group count that these positions are compared with.
                while (indexContainer.singleIndex < sCidSingles.size) {
                    if (isSingleISMLocation(
                            indexContainer.singleIndex,
                            sCidSingles,
                            indexContainer.itemsIndex,
                        )
                    ) {
                        uiProductsList.add(
                            ProductDomainModel.ProductAmsSingleUiModel.from(sCidSingles[indexContainer.singleIndex]),
                        )
                        indexContainer.itemsIndex++
                        indexContainer.allItemsIndex++
                        indexContainer.singleIndex++
                    } else {
                        break
                    }
                }
                // The product itself takes the next slot once every tile due before it has been
                // added.
                uiProductsList.add(productModelDomain)
                indexContainer.itemsIndex++
                indexContainer.allItemsIndex++
            }

            // Singles whose positions fall after the group's last product are appended here, in
            // order, and stop at the first position that no longer matches.
            while (indexContainer.singleIndex < sCidSingles.size) {
                if (isSingleISMLocation(
                        indexContainer.singleIndex,
                        sCidSingles,
                        indexContainer.itemsIndex,
                    )
                ) {
                    // increment the double ism index if another one is found and add to the list
                    while (indexContainer.fullIndex < sCidFulls.size) {
                        // Before each trailing single, any full tiles whose row matches the
                        // current even slot are emitted first, preserving full-before-single
                        // order.
                        if (isFullISMLocation(
                                indexContainer.itemsIndex,
                                indexContainer.fullIndex,
                                sCidFulls,
                            )
                        ) {
                            uiProductsList.add(
                                ProductDomainModel.ProductAmsFullUiModel.from(sCidFulls[indexContainer.fullIndex]),
                            )
                            indexContainer.fullIndex++
                        } else {
                            break
                        }
                    }
                    uiProductsList.add(ProductDomainModel.ProductAmsSingleUiModel.from(sCidSingles[indexContainer.singleIndex]))
                    indexContainer.itemsIndex++
                    indexContainer.allItemsIndex++
                    indexContainer.singleIndex++
                } else {
                    break
                }
            }
            // Remaining fulls are appended only while their rows continue consecutively from the
            // row after the group's last slot.
            if (sCidFulls.isNotEmpty()) {
                adjustedIndexForFulls(indexContainer, sCidFulls, uiProductsList)
            }
        }
        // Runs before the UI mapping so names reach ProductItemUiModel already decoded.
        updateSpecialCharactersInProductName(uiProductsList)

        return uiProductsList.mapToProductUIModel(isFirstPage, favorites)
    }

    /**
     * The starting row depends on whether the group count is even or odd. For an odd count,
     * nextInt is applied before halving so that a half-filled pair counts as a used row. Each
     * matching full is appended and the expected row increases by one, so a gap in row numbers
     * stops the loop.
     */
    private fun adjustedIndexForFulls(
        indexContainer: IndexContainer,
        currentCidFulls: List<ContentModel>,
        uiProductsList: MutableList<ProductDomainModel>,
    ) {
        val potentialRow = if (indexContainer.itemsIndex.isEven()) {
            indexContainer.itemsIndex.inHalf().nextInt()
        } else {
            indexContainer.itemsIndex.nextInt().inHalf().nextInt()
        }
        var adjustedRow = potentialRow
        while (currentCidFulls.validIndexMeetsPremise(
                indexContainer.fullIndex
            ) { row.toIntOrNull() == adjustedRow }
        ) {
            uiProductsList.add(ProductDomainModel.ProductAmsFullUiModel.from(currentCidFulls[indexContainer.fullIndex]))
            indexContainer.fullIndex++
            adjustedRow++
        }
    }

    /**
     * Both conditions are required: the tile at fullIndex must exist and have a numeric row equal
     * to the computed row, and the item count must be even. A non-numeric row never matches,
     * because toIntOrNull yields null.
     */
    private fun isFullISMLocation(
        itemsIndex: Int,
        fullIndex: Int,
        sCidFulls: List<ContentModel>,
    ): Boolean {
        val potentialRow = itemsIndex.inHalf().nextInt()
        return sCidFulls.validIndexMeetsPremise(fullIndex) { row.toIntOrNull() == potentialRow } &&
            itemsIndex.isEven()
    }

    /**
     * Matches when the single at singleIndex exists and its numeric position equals
     * itemsIndex.nextInt(); non-numeric positions never match.
     */
    private fun isSingleISMLocation(
        singleIndex: Int,
        sCidSingles: List<ContentModel>,
        itemsIndex: Int,
    ): Boolean {
        return sCidSingles.validIndexMeetsPremise(singleIndex) { position.toIntOrNull() == itemsIndex.nextInt() }
    }

    /**
     * Returns the URL of the first small-usage image whose placement matches the preferences. If
     * that image has no URL, the result is an empty string, not the default.
     */
    private fun getImageUrlByModelSizePlacement(
        modelSizePlacement: List<String>,
        imageResources: LinkedHashMap<String, ArrayList<ImageURLModel>>?,
    ): String {
        val images = imageResources.getSmallUsageImages()
        val indexOfImage = getPlacementIndexMatch(images, modelSizePlacement)
        return if (indexOfImage != -1) {
            images.getOrNull(indexOfImage)?.url.orEmpty()
        } else {
            imageResources.getDefaultSmallImageUrl()
        }
    }

    /**
     * Preferences are tried in order, and the first placement found anywhere in the list wins. For
     * example, placements ["p2", "p1"] over images placed [p1, p2] return 1, not 0. The result is
     * -1 when nothing matches or placements is empty.
     */
    private fun getPlacementIndexMatch(imagesList: List<ImageURLModel>, placements: List<String>): Int {
        var index = -1
        placements.forEach { placementValue ->
            index = imagesList.indexOfFirst { it.placement == placementValue }
            if (index != -1) {
                return index
            }
        }
        return index
    }

    /**
     * Picks the placement of the first small-usage image whose allSizes value converts to true, or
     * null when none does.
     */
    private fun getAllSizePlacement(imageResources: LinkedHashMap<String, ArrayList<ImageURLModel>>?): String? {
        return imageResources.getSmallUsageImages().firstOrNull { it.allSizes.toBoolean() }?.placement
    }

    private fun List<ProductDomainModel>.mapToProductUIModel(
        isInitial: Boolean,
        favorites: Set<String>,
    ): List<ProductUiModel> {
        // Only the first header of the first page gets paddingMain false; every later header, and
        // every header on other pages, gets padding.
        var firstTime = isInitial

        return map {
            when (it) {
                is ProductDomainModel.ProductCategoryDomainModel -> {
                    ProductUiModel.ProductCategoryUiModel(
                        description = it.description,
                        showDivider = !firstTime,
                    ).also { firstTime = false }
                }

                is ProductDomainModel.ProductItemDomainModel -> {
                    // Favorites are matched on the id before its first dash: "123-45" checks
                    // "123". An id with no dash is checked whole, since the missing-delimiter
                    // value is the id itself. A missing review score becomes 0.0f, and hasReviews
                    // is true only for a positive score.
                    ProductUiModel.ProductItemUiModel(
                        id = it.id,
                        styleId = it.styleId,
                        name = it.name,
                        priceRange = priceRangeMapper(
                            it.minDiscountedPrice,
                            it.discountedPrice,
                            it.minPrice,
                            it.price,
                        ),
                        description = it.description,
                        imageUrl = it.imageUrl,
                        isFavorite = favorites.contains(
                            it.id.substringBefore("-", it.id),
                        ),
                        allSizePlacement = it.allSizePlacement,
                        reviewScore = it.reviewScore.toNotNullableFloat(0.0f),
                        reviewCount = it.reviewCount.orEmpty(),
                        isReviewScoreAvailable = it.reviewScore.toNotNullableFloat(0.0f).isPositive(),
                        tags = it.tags,
                        null,
                        categoryIds = it.categoryIds,
                        colors = it.colors,
                        outOfStock = it.outOfStock,
                        imageIds = it.imageResUrl.mapValues { image ->
                            image.value.map { url -> url.fileNameFromPath() }
                        },
                        webProductType = it.webProductType,
                        isExcludedFromPromotion = it.isExcludedFromPromotion,
                        productDefaultSizeVariantId = it.productDefaultSizeVariantId,
                    )
                }

                is ProductDomainModel.ProductAmsFullUiModel -> {
                    ProductUiModel.ProductAmsFullUiModel(
                        title = it.title,
                        elementType = it.elementType,
                        imageUrl = it.imageUrl,
                        linkType = it.linkType,
                        categoryId = it.categoryId,
                        subCategoryId = it.subCategoryId,
                        row = it.row,
                        position = it.position,
                        trackingId = it.trackingId,
                        accessibilityAltText = it.accessibilityAltText,
                        tags = it.tags,
                    )
                }

                is ProductDomainModel.ProductAmsSingleUiModel -> {
                    ProductUiModel.ProductAmsSingleUiModel(
                        title = it.title,
                        elementType = it.elementType,
                        imageUrl = it.imageUrl,
                        linkType = it.linkType,
                        categoryId = it.categoryId,
                        subCategoryId = it.subCategoryId,
                        row = it.row,
                        position = it.position,
                        trackingId = it.trackingId,
                        accessibilityAltText = it.accessibilityAltText,
                        tags = it.tags,
                    )
                }
            }
        }
    }

    /**
     * Decodes HTML entities and markup in product names with legacy mode, replacing items in place
     * by index. Empty names and non-product entries are left alone.
     */
    private fun updateSpecialCharactersInProductName(uiProductsList: MutableList<ProductDomainModel>) {
        uiProductsList.forEachIndexed { index, product ->
            if (product is ProductDomainModel.ProductItemDomainModel &&
                product.name.isNotEmpty()
            ) {
                uiProductsList[index] = product.copy(
                    name = HtmlCompat.fromHtml(product.name, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                )
            }
        }
    }

    /**
     * Call this when a listing restarts, so the next first page emits its opening header again.
     */
    public fun clearLastCategory() {
        lastCategory = ""
    }

    /**
     * Counters shared by toProductDomain and its helpers. The no-sub-category indexes point into
     * the global ISM lists, and singleIndex and fullIndex point into the current group's lists.
     * allItemsIndex counts slots across the call, while itemsIndex counts slots in the current
     * group.
     */
    public data class IndexContainer(
        public var allItemsIndex: Int = 0,
        public var noSCidSingleIndex: Int = 0,
        public var noSCidFullIndex: Int = 0,
        public var singleIndex: Int = 0,
        public var fullIndex: Int = 0,
        public var itemsIndex: Int = 0,
    )

    /**
     * Plain color URLs take precedence over swatches. Only when colors is null or empty are
     * swatches mapped.
     */
    internal fun getColors(
        product: ProductModel,
        modelSizePlacements: List<String>,
        isDynamicPhotographyEnabled: Boolean = false,
    ): List<ColorModel> {
        return if (product.colors.orEmpty().isNotEmpty()) {
            product.colors.orEmpty()
                .map { ColorModel(response = it) }
                .also {
                    // With URL colors, the first one is marked selected.
                    it.firstOrNull()?.isSelected = true
                }
        } else {
            product.colorSwatches?.swatches.orEmpty().map { swatch ->
                // This ColorModel has no dynamic-photography form, so the flag is not passed on.
                ColorModel(
                    swatchesResult = swatch,
                    modelSizePlacement = modelSizePlacements,
                ).apply {
                    // A swatch is selected when its id equals the product id before the first
                    // dash, so product "123-45" selects swatch "123". Because split always yields
                    // at least one element, an id with no dash is compared whole.
                    this.isSelected = this.id == product.id.orEmpty().split("-").firstOrNull()
                }
            }
        }
    }

    public companion object {
        public const val DEFAULT_PLACEMENT: String = "p1"
    }
}
