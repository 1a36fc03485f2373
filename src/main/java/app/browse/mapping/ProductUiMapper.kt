/*
 * Turns a page of product search results and optional AMS content entries into one flat, ordered
 * list of UI models for a grid with two cells per row. Products are grouped by section header, and
 * a header row is emitted whenever the header changes. Full-row and single-cell content entries
 * are woven in at the row or position they ask for, using page-wide and per-section counters. The
 * result is then mapped to UI models with formatted prices and favorite flags. lastSectionHeader
 * lives across calls, so clearLastSectionHeader must run before mapping a fresh result set, or a
 * first header matching the last one is dropped.
 */
package app.browse.mapping

import androidx.core.text.HtmlCompat
import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.domain.ams.model.ElementTypeEnum
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel
import com.valvirex.velmedex.domain.home.browse.search.model.ProductModel
import com.valvirex.velmedex.domain.home.browse.search.model.fileNameFromPath
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.model.ProductDomainModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel
import imaging.defaultImageUrl
import imaging.toImageList

/**
 * isDarkMode decides whether the first new section header is left out; priceRangeMapper turns the
 * four price values of each product into its displayed price text.
 */
class ProductUiMapper(
    private val isDarkMode: Boolean,
    private val priceRangeMapper: PriceRangeFormatter,
) {

    /**
     * Header most recently added to an output list, kept between calls so that a section running
     * on from the previous page gets no second header. It is updated only when a header is
     * actually added.
     */
    private var lastSectionHeader = ""

    /**
     * Resets the header memory so the next buildProductList call treats its first section as new.
     */
    fun clearLastSectionHeader() {
        lastSectionHeader = ""
    }

    /**
     * Works in three passes: build domain items with content interleaved, decode HTML in product
     * names, then convert to UI models. Content positions are 1-based cell numbers and rows are
     * 1-based row numbers; both must parse as integers to be used.
     */
    fun buildProductList(
        products: List<ProductModel>,
        favorites: Set<String>,
        isFirstPage: Boolean,
        modelSizePlacements: List<String>,
        brandCode: String,
        amsList: List<ContentModel>?,
    ): List<ProductUiModel> {
        // Domain items in final display order; trimProductNames later rewrites entries of this
        // list in place.
        val items = mutableListOf<ProductDomainModel>()

        // toSet drops equal duplicate products. groupBy keeps keys in first-appearance order, so
        // sections follow the order of their first product. A null header forms a group that the
        // let below skips entirely.
        val productsGroupBy = products.toSet().groupBy { it.sectionHeader }

        // Row-Based ISM Content
        // Cid Singles Starts (Position ISM)
        val cidSingles = amsList?.filter { it.elementType.type == ElementTypeEnum.SINGLE_ISM.type }
        // Page-level singles are those with no subCategoryId, ordered by position so the cursor
        // singleIndex can walk them in step with itemsIndex. cidSingles itself keeps every single
        // for the per-section selection below.
        val sCidSingles = cidSingles?.filter { it.subCategoryId.isEmpty() }
            ?.sortedBy { it.position.toInt() } ?: listOf()

        // Cid Full Rows Starts
        val cidFull = amsList?.filter { it.elementType.type == ElementTypeEnum.DOUBLE_ISM.type }
        // Page-level full rows ordered by row; a row that is not a number sorts last through
        // Int.MAX_VALUE.
        val sCidFulls = cidFull?.filter { it.subCategoryId.isEmpty() }
            ?.sortedBy { it.row.toIntOrNull() ?: Int.MAX_VALUE } ?: listOf()

        // Stays true until dark mode has skipped one header, after which every later new header is
        // added.
        var containCategoryRowElement = true
        // itemsIndex counts grid cells (products and singles) across the whole page. Full rows
        // take no cell, so they never advance it. singleIndex and fullIndex are cursors into the
        // sorted page-level lists.
        var itemsIndex = 0
        var singleIndex = 0
        var fullIndex = 0

        productsGroupBy.keys
            .forEach { sectionHeader ->

                sectionHeader?.let { category ->
                    if (lastSectionHeader != category) {
                        // In dark mode the first new section header is not added
                        if (!isDarkMode || !containCategoryRowElement) {
                            // Adding a header does not reset itemsIndex, so page-level content
                            // keeps counting cells across sections.
                            items += ProductDomainModel.ProductCategoryDomainModel(category)
                            lastSectionHeader = category
                        } else {
                            // The skipped header is not stored in lastSectionHeader, so if the
                            // next group repeats it, it is added then.
                            containCategoryRowElement = false
                        }
                    }

                    //Sub Category Condition
                    //Sub Category Single Starts
                    // Category ids shared by every product of the section
                    var singlesAfterCategory = productsGroupBy[category]?.firstOrNull()?.categoryIds?.toSet()

                    // Narrows the first product's category ids to those every product in the
                    // section has. For example [A, B] and [B, C] leave {B}. The first product is
                    // intersected with itself, which changes nothing.
                    productsGroupBy[category]?.forEach { product ->
                        singlesAfterCategory = singlesAfterCategory?.intersect(product.categoryIds.toSet())
                    }

                    // Section content is matched on the first shared category id. If the section
                    // shares none, the key is null and only entries with a null subCategoryId
                    // could match.
                    val sSubCidSingles = cidSingles
                        ?.filter { it.subCategoryId == singlesAfterCategory?.firstOrNull() }
                        ?.sortedBy { it.position.toInt() } ?: listOf()

                    //Sub Category Full Starts
                    val sSubCidFulls = cidFull
                        ?.filter { it.subCategoryId == singlesAfterCategory?.firstOrNull() }
                        ?.sortedBy { it.row.toIntOrNull() ?: Int.MAX_VALUE } ?: listOf()

                    // Section counters start again for each header group: subitemsIndex counts
                    // cells within this section only, while itemsIndex keeps running.
                    var subSingleIndex = 0
                    var subfullIndex = 0
                    var subitemsIndex = 0

                    productsGroupBy[category]?.forEach { product ->

                        val imagePlacements = product.imageResources

                        // With preferred placements, the first placement in that list that exists
                        // among the images wins; otherwise the default image is used.
                        val imageUrl = when {
                            modelSizePlacements.isNotEmpty() -> getImageUrlForPlacements(
                                modelSizePlacements,
                                imagePlacements
                            )
                            else -> imagePlacements.defaultImageUrl()
                        }
                        val allSizePlacement = getAllSizesPlacement(imagePlacements)

                        // Plain colors mark the first as selected. Swatches are selected when
                        // their id equals the product id up to its first dash, so "123-45" selects
                        // swatch "123".
                        val listColors = if (!product.colors.isNullOrEmpty()) {
                            product.colors?.map {
                                ColorModel(it)
                            }?.also {
                                it.firstOrNull()?.selected = true
                            }
                        } else {
                            product.colorSwatches?.swatches?.map {
                                ColorModel(it, modelSizePlacements).apply {
                                    selected =
                                        id == product.id.orEmpty().split("-")[0]
                                }
                            } ?: listOf()
                        }

                        // Missing prices become 0.0 and the first tag serves as the description.
                        // The image map keeps only non-null URLs per placement. The item is built
                        // now but added only after any content that must come before it.
                        val productItem = ProductDomainModel.ProductItemDomainModel(
                            product.id.orEmpty(),
                            product.styleId,
                            product.name.orEmpty(),
                            product.minPrice ?: 0.0,
                            product.price ?: 0.0,
                            product.minDiscountedPrice ?: 0.0,
                            product.discountedPrice ?: 0.0,
                            product.tags?.getOrElse(0) { "" },
                            imageUrl,
                            allSizePlacement,
                            product.reviewScore,
                            product.reviewCount,
                            product.tags,
                            product.categoryIds,
                            listColors ?: listOf(),
                            product.outOfStock ?: false,
                            (product.imageResources ?: mapOf())
                                .mapValues { (_, listOfImage) ->
                                    listOfImage.map { productImage -> productImage.url }.filterNotNull()
                                }
                        )

                        //Row-Based ISM Content
                        // Cid Full Rows (Single Row w/o Container)
                        if (sCidFulls.isRowMatch(
                                itemsIndex = itemsIndex,
                                fullIndex = fullIndex
                            )
                        ) {
                            // A full row goes in just before a product that would start a row. At
                            // itemsIndex 4 the product opens row 3, so an entry with row "3" is
                            // placed here. At most one full row is added per product at page
                            // level.
                            items.add(ProductDomainModel.ProductAmsFullUiModel.from(sCidFulls[fullIndex]))
                            fullIndex++
                        }

                        // Sub Cid Full for Category with Row
                        if (sSubCidFulls.isRowMatch(
                                itemsIndex = subitemsIndex,
                                fullIndex = subfullIndex
                            )
                        ) {
                            // Same check against the section's own cell count and its own full
                            // rows.
                            items.add(ProductDomainModel.ProductAmsFullUiModel.from(sSubCidFulls[subfullIndex]))
                            subfullIndex++
                        }

                        // Cid Singles (Row or Multi Positions)
                        while (sCidSingles.isPositionMatch(
                                singleIndex = singleIndex,
                                itemsIndex = itemsIndex
                            )
                        ) {
                            // A while loop, because consecutive positions can be filled one after
                            // another. Each single takes a cell in both counters, which pushes the
                            // product one cell further along.
                            items.add(ProductDomainModel.ProductAmsSingleUiModel.from(sCidSingles[singleIndex]))
                            subitemsIndex++
                            itemsIndex++
                            singleIndex++
                        }

                        // Sub Cid Single with Category
                        while (sSubCidSingles.isPositionMatch(
                                singleIndex = subSingleIndex,
                                itemsIndex = subitemsIndex
                            )
                        ) {
                            // Section singles are checked after page singles, so a page single
                            // that takes a cell can shift a section single's turn.
                            items.add(ProductDomainModel.ProductAmsSingleUiModel.from(sSubCidSingles[subSingleIndex]))
                            subitemsIndex++
                            itemsIndex++
                            subSingleIndex++
                        }

                        // Product Item
                        items.add(productItem)
                        // The product takes one cell on both the page count and the section count.
                        subitemsIndex++
                        itemsIndex++
                    }
                    //End of category with Sub Cid

                    // Finish grid if ending on left.
                    while (sSubCidSingles.isPositionMatch(subSingleIndex, subitemsIndex)) {

                        // After the last product, section singles still due at the next cell are
                        // appended. Any section full rows due at that cell go in first, keeping
                        // row content ahead of the cell that opens the row.
                        while (sSubCidFulls.isRowMatch(
                                itemsIndex = subitemsIndex,
                                fullIndex = subfullIndex
                            )
                        ) {
                            items.add(ProductDomainModel.ProductAmsFullUiModel.from(sSubCidFulls[subfullIndex]))
                            subfullIndex++
                        }

                        items.add(ProductDomainModel.ProductAmsSingleUiModel.from(sSubCidSingles[subSingleIndex]))
                        subitemsIndex++
                        itemsIndex++
                        subSingleIndex++
                    }

                    // Finish non-matching Brav3 cells.
                    var catItemsIndex = subitemsIndex
                    // Converts the section's cell count to the number of rows it covers, rounding
                    // up: 5 cells give 3 rows and 4 cells give 2. The pre-increment in the loop
                    // below then asks for the next row, 4 or 3.
                    if (catItemsIndex % 2 != 0) {
                        catItemsIndex = ++catItemsIndex / 2
                    } else {
                        catItemsIndex /= 2
                    }

                    // Appends leftover section full rows only while their row numbers follow on
                    // one by one. With 5 cells, rows "4" then "5" are added, and the loop stops at
                    // the first gap or at a row that is not a number.
                    while (subfullIndex < sSubCidFulls.size &&
                        sSubCidFulls[subfullIndex].row.isNotEmpty() &&
                        sSubCidFulls[subfullIndex].row.toInt() == ++catItemsIndex
                    ) {
                        // Add Cid Full (Correct Row w/o Container at the End)
                        items.add(ProductDomainModel.ProductAmsFullUiModel.from(sSubCidFulls[subfullIndex++]))
                    }
                }

            }

        // Runs after interleaving, so content entries are untouched and only product names change.
        trimProductNames(items)

        // Converts to UI models; favorites are needed only at this point.
        return toUiModels(isFirstPage, items, favorites)
    }

    /**
     * Replaces items by index instead of mutating them; names that are empty are left as they are.
     */
    private fun trimProductNames(products: MutableList<ProductDomainModel>) {
        products.forEachIndexed { index, product ->
            if (product is ProductDomainModel.ProductItemDomainModel) {
                if (product.name.isNotEmpty()) {
                    // Legacy flag 0 parses the name as HTML, so "A &amp; B" becomes "A & B" and
                    // markup tags are removed from the text.
                    products[index] = product.copy(
                        name = HtmlCompat.fromHtml(product.name, 0).toString()
                    )
                }
            }
        }
    }

    /**
     * Placement of the first image whose allSizes converts to true, or null if there is none.
     */
    private fun getAllSizesPlacement(imageResources: LinkedHashMap<String, ArrayList<ImageURLModel>>): String? {
        return imageResources.toImageList().firstOrNull { it.allSizes.toBoolean() }?.placement
    }

    /**
     * Preference follows the order of the placements list, not the order of the images. With
     * placements [front, back] and images [back, front], the front image's URL is returned. A
     * matched image without a URL gives an empty string.
     */
    private fun getImageUrlForPlacements(
        placements: List<String>,
        imageResources: LinkedHashMap<String, ArrayList<ImageURLModel>>,
    ): String {
        val imagesList = imageResources.toImageList()

        val index = imagesList.indexOfPlacement(placements)
        if (index != -1) {
            return imagesList.getOrNull(index)?.url.orEmpty()
        }
        return imageResources.defaultImageUrl()
    }

    /**
     * The return inside forEach leaves the whole function at the first placement that has a match;
     * -1 means none matched.
     */
    private fun List<ImageURLModel>.indexOfPlacement(placements: List<String>): Int {
        placements.forEach { placement ->
            val index = indexOfFirst { it.placement == placement }
            if (index != -1) {
                return index
            }
        }
        return -1
    }

    // Matching Position - increments once since 1st Content 'position' is 1
    private fun List<ContentModel>.isPositionMatch(singleIndex: Int, itemsIndex: Int): Boolean =
        singleIndex < this.size && this[singleIndex].position.isNotEmpty() && this[singleIndex].position.toInt() == itemsIndex + 1

    /**
     * True only when itemsIndex is even, meaning a row is about to start, and the entry's row
     * equals that row number counted from 1: index 0 gives row 1 and index 6 gives row 4. An empty
     * row never matches.
     */
    private fun List<ContentModel>.isRowMatch(itemsIndex: Int, fullIndex: Int): Boolean =
        itemsIndex % 2 == 0 && fullIndex < this.size &&
            (this[fullIndex].row.isNotEmpty()) &&
            this[fullIndex].row.toInt() == (itemsIndex / 2) + 1

    /**
     * Maps each domain item one-to-one in order, so the grid layout worked out above is preserved.
     */
    private fun toUiModels(
        isFirstPage: Boolean,
        products: List<ProductDomainModel>,
        favorites: Set<String>,
    ): List<ProductUiModel> {
        // On the first page, only the first header gets false as its second argument and every
        // later header gets true. On later pages, every header gets true.
        var isFlagForTopSection = isFirstPage

        return products
            .map {
                when (it) {
                    is ProductDomainModel.ProductCategoryDomainModel -> {
                        ProductUiModel.ProductCategoryUiModel(
                            it.description,
                            !isFlagForTopSection
                        ).also {
                            //Check if flag for top section need to required for rest of section headers
                            if (isFlagForTopSection) isFlagForTopSection = false
                        }
                    }

                    is ProductDomainModel.ProductItemDomainModel -> {

                        // The discounted and regular price pairs are passed together so the
                        // formatter can build one range text from them.
                        val priceRange = priceRangeMapper.formatPriceRange(
                            it.minDiscountedPrice,
                            it.discountedPrice,
                            it.minPrice,
                            it.price
                        )
                        // Favorites are looked up by the id up to its first dash, or the whole id
                        // if it has none. The rating flag is true only when the score parses to a
                        // value above zero. Image URLs are reduced to file names for each
                        // placement.
                        ProductUiModel.ProductItemUiModel(
                            it.id,
                            it.styleId,
                            it.name,
                            priceRange,
                            it.description,
                            it.imageUrl,
                            favorites.contains(it.id.substringBefore("-", it.id)),
                            it.allSizePlacement,
                            it.reviewScore?.toFloatOrNull() ?: 0f,
                            it.reviewCount.orEmpty(),
                            it.reviewScore?.toFloatOrNull()
                                ?.let { rating -> rating > 0f }
                                ?: false,
                            it.tags,
                            null,
                            it.categoryIds,
                            colors = it.colors,
                            outOfStock = it.outOfStock,
                            imageResUrls = it.imageResUrl.mapValues { (_, listUrl) ->
                                listUrl.map { url ->
                                    url.fileNameFromPath()
                                }
                            })
                    }

                    is ProductDomainModel.ProductAmsFullUiModel -> {
                        // Full-row content is copied field for field into its UI counterpart.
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
                        // Single-cell content is copied field for field in the same way as full
                        // rows.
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
}
