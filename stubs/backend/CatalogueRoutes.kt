/*
 * Stand-in for the app's own backend: the catalogue. Departments and categories
 * (DepartmentsService), product lists by category or search text (ProductsService,
 * CategoryProductSearchService and the search service of the same style path), search
 * suggestions (BloomReachAutoSuggestService), barcodes (ProductAvailabilityService) and product
 * detail (ProductDetailService), all built from StandInData for what each request asks.
 */
package backend

import java.util.Locale

private const val DEFAULT_PAGE_SIZE = 50

internal fun Router.addCatalogueRoutes(state: BackendState) {
    val data = state.data

    // DepartmentsService: one flat list of the departments, their categories and sub-categories, each
    // naming its parent in parentCategoryIds; the app links the tree from those ids.
    get("ux/mobile/v1/categories") { _ ->
        Reply.ok(
            mapOf(
                "categories" to data.departments.flatMap { department ->
                    listOf(departmentJson(department.id, department.name, "division", emptyList(),
                        department.categories.map { it.id }, emptyList(), null)) +
                        department.categories.flatMap { category ->
                            listOf(departmentJson(category.id, category.name, "category", listOf(department.id),
                                category.subCategories.map { it.id }, data.productsIn(category.id).map { it.styleId }, null)) +
                                category.subCategories.map { sub ->
                                    departmentJson(sub.id, sub.name, "subcategory", listOf(category.id), emptyList(),
                                        data.productsIn(sub.id).map { it.styleId }, null)
                                }
                        }
                },
                "topSearchTerms" to data.topSearchTerms,
            )
        )
    }

    // ProductsService (x-api search): ProductListModel.
    get("ux/mobile/v1/products/search") { call ->
        unknownCategory(data, call)?.let { return@get it }
        val selection = select(data, call)
        val page = page(call, selection.products)
        Reply.ok(productListJson(data, selection, page, withBrandObject = true, sortBy = call.query("sortBy").orEmpty(), call = call))
    }

    // ProductsService (BloomReach style path) and the search service that reads the same path into
    // BloomReachSearchResponse: one reply carrying the fields of both; "brand" is left out since
    // the two read it as an object and as a string.
    get("commerce/search/products/v2/style") { call ->
        unknownCategory(data, call)?.let { return@get it }
        val selection = select(data, call)
        val page = page(call, selection.products)
        val reply = productListJson(data, selection, page, withBrandObject = false).toMutableMap()
        reply["pagination"] = mapOf(
            "pageSize" to page.size, "currentPage" to page.number, "pageNumberTotal" to page.total,
        )
        reply["totalProducts"] = selection.products.size.toString()
        reply["totalColors"] = selection.products.sumOf { it.colours.size }.toString()
        reply["locale"] = "en_US"
        reply["sortByField"] = call.query("sortByField") ?: "relevance"
        reply["sortByDir"] = call.query("sortByDir") ?: "desc"
        reply["categories"] = selection.products.map { it.categoryId }.distinct()
        reply["facets"] = facets(data, selection, call)
        Reply.ok(reply)
    }

    // CategoryProductSearchService: a category's products by style and colour.
    get("commerce/search/products/v2/cc") { call ->
        unknownCategory(data, call)?.let { return@get it }
        val selection = select(data, call)
        val page = page(call, selection.products)
        Reply.ok(
            mapOf(
                "pagination" to mapOf(
                    "pageSize" to page.size.toString(), "currentPage" to page.number.toString(),
                    "pageNumberTotal" to page.total.toString(),
                ),
                "totalColors" to selection.products.sumOf { it.colours.size }.toString(),
                "locale" to "en_US",
                "sortByField" to (call.query("sortByField") ?: "relevance"),
                "sortByDir" to (call.query("sortByDir") ?: "desc"),
                "categories" to selection.products.groupBy { it.categoryId }.map { (categoryId, products) ->
                    val category = data.category(categoryId)
                    mapOf(
                        "categoryId" to (category?.departmentId ?: categoryId),
                        "categoryName" to category?.departmentId?.let { data.department(it)?.name },
                        "subCategoryId" to categoryId,
                        "subCategoryName" to category?.name,
                        "ccList" to products.flatMap { p -> p.colours.map { mapOf("ccId" to it.ccId, "styleId" to p.styleId) } },
                    )
                },
                "products" to page.items.map { product ->
                    mapOf(
                        "styleId" to product.styleId,
                        "styleName" to product.name,
                        "reviewScore" to product.reviewScore,
                        "reviewCount" to product.reviewCount,
                        "webProductType" to "merchandise",
                        "excludedFromPromotion" to false,
                        "showSellerName" to "false",
                        "freeShipping" to "false",
                        "styleColors" to product.colours.map { colour -> styleColourJson(product, colour) },
                        "stylesCacheKey" to product.styleId,
                    )
                },
                "facets" to facets(data, selection, call),
            )
        )
    }

    // BloomReachAutoSuggestService: search terms and product names that start with what was typed,
    // each with the departments whose products it finds (the search-by-department chips).
    get("commerce/search/autosuggest/v2") { call ->
        val text = (call.query("q") ?: call.query("query") ?: call.query("keyword") ?: "").trim().lowercase(Locale.US)
        val terms = if (text.isEmpty()) emptyList() else
            (data.topSearchTerms + data.categories.map { it.name.lowercase(Locale.US) } +
                data.products.map { it.name.lowercase(Locale.US) })
                .distinct().filter { term -> term.split(" ").any { it.startsWith(text) } || term.startsWith(text) }
        val products = if (text.isEmpty()) emptyList() else data.search(text)
        Reply.ok(
            mapOf(
                "found" to terms.size,
                "suggestions" to terms.take(8).map { term ->
                    val departments = data.search(term).mapNotNull { data.category(it.categoryId)?.departmentId }.distinct()
                    mapOf("query" to term, "displayQuery" to term,
                        "filters" to departments.mapNotNull { data.department(it)?.name }.map { mapOf("value" to it) })
                },
                "products" to products.take(4).map { product ->
                    mapOf(
                        "pid" to product.styleId, "title" to product.name, "price" to product.price,
                        "sale_price" to product.salePrice, "thumb_image" to product.imagePath(product.colours.first()),
                        "url" to "browse/product.do?pid=${product.styleId}",
                    )
                },
            )
        )
    }

    // ProductAvailabilityService: a scanned barcode ("0" and the SKU id) or SKU id to its style and colour.
    get("ux/mobile/v1/products/barcode/{productSku}") { call ->
        val scanned = call.path("productSku")
        val sku = data.sku(scanned) ?: data.sku(scanned.removePrefix("0"))
            ?: return@get Reply.notFound("barcode $scanned")
        Reply.ok(
            mapOf(
                "sku" to sku.id,
                "style" to mapOf("styleId" to sku.styleId, "styleColorId" to sku.colour.ccId),
                "barCode" to "0" + sku.id,
            )
        )
    }

    // ProductDetailService (catalogue aggregation): a style with its colours and SKUs.
    get("commerce/catalog/aggregation/v2/products/{productType}/{productId}") { call ->
        val product = data.product(call.path("productId"))
            ?: return@get Reply.notFound("product ${call.path("productId")}")
        Reply.ok(productDetailJson(data, product))
    }
}

/** [products] as the facet filters leave them, sorted; [all] before the facet filters. */
internal class Selection(val products: List<Product>, val categoryName: String, val text: String?, val all: List<Product> = products)

internal class Page(val items: List<Product>, val number: Int, val size: Int, val total: Int)

/** The products a list request asks for: by category or department id, or by search text, then by its facet filters, sorted. */
internal fun select(data: StandInData, call: Call): Selection {
    // A search by department names the department (its id elsewhere).
    val department = call.query("department")?.let { name -> data.departments.firstOrNull { it.name.equals(name, ignoreCase = true) }?.id ?: name }
    val categoryId = call.query("cid") ?: call.query("cat") ?: call.query("categoryId") ?: department
    val text = call.query("keyword") ?: call.query("q") ?: call.query("searchText") ?: call.query("query")
    var products = when {
        !categoryId.isNullOrBlank() -> data.productsIn(categoryId)
        !text.isNullOrBlank() -> data.search(text)
        else -> data.products
    }
    if (!categoryId.isNullOrBlank() && !text.isNullOrBlank()) {
        val found = data.search(text).toSet()
        products = products.filter { it in found }
    }
    // Pick-up in a store: the products with a SKU in stock there
    data.stores.firstOrNull { it.id == call.query("storeId") }?.let { store ->
        products = products.filter { product -> product.skus.any { storeStock(data, it, store) > 0 } }
    }
    val all = products
    val filters = FacetFilters(call)
    products = products.filter { filters.match(it) }
    // Bloomreach sends sortByField and sortByDir; the x-api one sortBy, a field or a price direction.
    val field = (call.query("sortByField") ?: call.query("sortBy"))?.lowercase(Locale.US)
    val descending = (call.query("sortByDir") ?: field).equals("desc", ignoreCase = true)
    products = when (field) {
        "price", "asc", "desc" -> if (descending) products.sortedByDescending { it.effectivePrice } else products.sortedBy { it.effectivePrice }
        "reviewscore", "rating" -> products.sortedByDescending { it.reviewScore }
        else -> products
    }
    val name = categoryId?.let { data.category(it)?.name ?: data.department(it)?.name } ?: ""
    return Selection(products, name, text, all)
}

/** A list of a category the catalogue doesn't know (a stale link) is refused, as an unknown product is. */
private fun unknownCategory(data: StandInData, call: Call): Reply? =
    (call.query("cid") ?: call.query("cat") ?: call.query("categoryId"))
        ?.takeIf { it.isNotBlank() && data.category(it) == null && data.department(it) == null }
        ?.let { Reply.notFound("category $it") }

internal fun page(call: Call, products: List<Product>): Page {
    val size = (call.query("pageSize") ?: call.query("limit"))?.toIntOrNull()?.takeIf { it > 0 } ?: DEFAULT_PAGE_SIZE
    val number = (call.query("pageNumber") ?: call.query("page"))?.toIntOrNull()?.coerceAtLeast(0) ?: 0
    val total = if (products.isEmpty()) 0 else (products.size + size - 1) / size
    return Page(products.drop(number * size).take(size), number, size, total)
}

private fun departmentJson(
    id: String, name: String, type: String, parents: List<String>, subCategories: List<String>,
    products: List<String>, children: List<Any>?,
) = mapOf(
    "id" to id,
    "name" to name,
    "images" to listOf(mapOf("usage" to "gridImage", "url" to "webcontent/stand-in/category_$id.jpg")),
    "parentCategoryIds" to parents,
    "tags" to emptyList<String>(),
    "subCategoryIds" to subCategories,
    "type" to type,
    "products" to products,
    "deepLink" to "browse/category.do?cid=$id",
    "children" to children,
)

private fun productListJson(data: StandInData, selection: Selection, page: Page, withBrandObject: Boolean, sortBy: String = "", call: Call? = null): Map<String, Any?> =
    mapOf(
        "products" to page.items.map { productJson(data, it, withBrandObject) },
        "totalResults" to selection.products.size,
        // The x-api's sort options, in their order; a chosen option's sort comes back as sortBy (the app's own
        // values: none for featured, asc and desc for price).
        "sortOptions" to listOf("" to "Featured", "asc" to "Price: Low - High", "desc" to "Price: High - Low")
            .mapIndexed { index, (sort, label) ->
                mapOf("label" to label, "sort" to sort, "order" to "${index + 1}", "isSelected" to (sort == sortBy))
            },
        "filters" to listOf(
            mapOf(
                "id" to "color", "name" to "Color", "queryName" to "color",
                "entries" to selection.all.flatMap { it.colours }.groupBy { it.name }.map { (name, colours) ->
                    mapOf(
                        "value" to name, "label" to name, "quantity" to colours.size, "hex" to colours.first().hex,
                        "position" to -1, "childPosition" to -1,
                    )
                },
            ),
        ) + call?.let { xApiFilters(selection, it) }.orEmpty(),
        "autoCorrectedText" to null,
        "spellingSuggestions" to emptyList<String>(),
        "categoryName" to selection.categoryName,
        // ProductListModel's defaulted fields: Gson leaves out what the reply leaves out.
        "carouselName" to "",
        "carouselCategoryId" to "",
        "showPrice" to false,
    )

/** A ProductModel (and the matching fields of ProductsResult). */
private fun productJson(data: StandInData, product: Product, withBrandObject: Boolean): Map<String, Any?> {
    val brand = mapOf("id" to data.brandCode, "abbrName" to data.brandCode)
    return linkedMapOf<String, Any?>(
        "id" to product.styleId,
        "styleId" to product.styleId,
        "name" to product.name,
        // The x-api groups a list's products under their sub-category's name.
        "sectionHeader" to data.category(product.categoryId)?.name.orEmpty(),
        "outOfStock" to product.skus.none { it.stock > 0 },
        "brandModel" to brand,
        "minPrice" to product.price,
        "price" to product.price,
        // The current prices: the sale price, else the regular one (the app shows a lower current price as a sale).
        "minDiscountedPrice" to product.effectivePrice,
        "discountedPrice" to product.effectivePrice,
        "description" to product.description,
        "imageResources" to product.colours.associate { colour ->
            colour.ccId to listOf(
                mapOf("url" to product.imagePath(colour), "usage" to "pristineImage", "allSizes" to null, "imageId" to colour.ccId)
            )
        } + data.modelPlacements.associateWith { placement ->
            // The first colour's model photos, one a model size, for the list's "see it on my size"
            listOf(mapOf("url" to product.modelImagePath(product.colours.first(), placement), "usage" to "small", "placement" to placement))
        },
        "imageIds" to product.colours.map { it.ccId },
        "categoryIds" to listOf(product.categoryId),
        "tags" to product.tags,
        "reviewScore" to product.reviewScore.toString(),
        "reviewCount" to product.reviewCount.toString(),
        "colors" to product.colours.map { colorsResultJson(product, it) },
        // ProductsResult fields
        // A style's lowest and highest prices (one price a style here); Bloomreach's mapper reads the second as the highest.
        "priceRange" to listOf(product.price.toString(), product.price.toString()),
        "salePriceRange" to listOf(product.effectivePrice.toString(), product.effectivePrice.toString()),
        "market" to "US",
        "marketingFlags" to emptyList<String>(),
        "defaultThumbImage" to product.imagePath(product.colours.first()),
        "webProductType" to "merchandise",
        "excludedFromPromotion" to false,
        "showSellerName" to false,
        "freeShipping" to false,
    ).apply { if (withBrandObject) put("brand", brand) }
}

private fun colorsResultJson(product: Product, colour: Colour): Map<String, Any?> {
    val skus = product.skus.filter { it.colour == colour }
    return mapOf(
        "id" to colour.ccId,
        "shortDescription" to colour.name,
        "name" to colour.name,
        "effectivePrice" to product.effectivePrice.toString(),
        "regularPrice" to product.price.toString(),
        "priceType" to if (product.salePrice != null) "MARKDOWN" else "REGULAR",
        "percentageOff" to percentOff(product).toString(),
        "inventoryCount" to skus.sumOf { it.stock }.toString(),
        "backOrderInventoryCount" to "0",
        "defaultSizeVariantId" to "1",
        "skuSizes" to skus.filter { it.stock > 0 }.map { it.size },
        "subCategoryIds" to listOf(product.categoryId),
        "marketingFlags" to emptyList<String>(),
        "vendorName" to "Stand-in Apparel Co.",
        "madeToOrder" to false,
        "estimatedDaysToShip" to "3",
        "images" to listOf(
            mapOf("type" to "P01", "path" to product.imagePath(colour)),
            mapOf("type" to "S", "path" to "webcontent/stand-in/${colour.ccId}_swatch.jpg"),
            // The types a search result's colour is read by (ColorModel): the tile's image and swatch.
            mapOf("type" to "pristineImage", "path" to product.imagePath(colour)),
            mapOf("type" to "swatchImage", "path" to "webcontent/stand-in/${colour.ccId}_swatch.jpg"),
        ),
        "ccMarketingFlagsDetails" to emptyList<Any>(),
    )
}

private fun styleColourJson(product: Product, colour: Colour): Map<String, Any?> {
    val skus = product.skus.filter { it.colour == colour }
    val stock = skus.sumOf { it.stock }
    return mapOf(
        "ccId" to colour.ccId,
        "ccName" to colour.name,
        "ccShortDescription" to colour.name,
        "effectivePrice" to product.effectivePrice.toString(),
        "regularPrice" to product.price.toString(),
        "priceType" to if (product.salePrice != null) "MARKDOWN" else "REGULAR",
        "percentageOff" to percentOff(product).toString(),
        "inventoryCount" to stock,
        "inventoryStatus" to if (stock > 0) "IN_STOCK" else "OUT_OF_STOCK",
        "backOrderInventoryCount" to 0,
        "backOrderInventoryStatus" to "OUT_OF_STOCK",
        "defaultSizeVariantId" to "1",
        "ccMarketingFlagsDetails" to emptyList<Any>(),
        "ccLevelMarketingFlags" to emptyList<Any>(),
        "ccLevelBadges" to emptyList<Any>(),
        "images" to listOf(
            mapOf("type" to "P01", "path" to product.imagePath(colour)),
            mapOf("type" to "S", "path" to "webcontent/stand-in/${colour.ccId}_swatch.jpg"),
        ),
        "vendorName" to "Stand-in Apparel Co.",
        "lowestPriceCC" to colour.ccId,
        "styleName" to product.name,
        "madeToOrder" to "false",
        "estimatedDaysToShip" to "3",
        "ccMarketingFlags" to emptyList<String>(),
    )
}

/**
 * The facet filters of a list request: colours (color, comma-separated), sizes (size, or fit-<fit> on
 * the x-api; a size facet value ends in "|<size>"), a price range (price, "<min>-<max>") and a lowest
 * review score (reviewScore).
 */
private class FacetFilters(call: Call) {
    val colours = call.query("color")?.split(',').orEmpty().toSet()
    val sizes = call.query.filterKeys { it == "size" || it.startsWith("fit-") }.values.flatten()
        .flatMap { it.split(',') }.map { it.substringAfterLast('|') }.toSet()
    val price = call.query("price")?.split('-')?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 2 }
    val reviewScore = call.query("reviewScore")?.toDoubleOrNull()

    fun match(product: Product) =
        (colours.isEmpty() || product.colours.any { it.name in colours }) &&
            (sizes.isEmpty() || product.skus.any { it.stock > 0 && it.size in sizes }) &&
            (price == null || product.effectivePrice in price[0]..price[1]) &&
            (reviewScore == null || product.reviewScore >= reviewScore)
}

/** The facets of a list, counted over its products before the facet filters, marking what the request applied. */
private fun facets(data: StandInData, selection: Selection, call: Call): List<Map<String, Any?>> {
    val products = selection.all
    val filters = FacetFilters(call)
    val prices = products.map { it.effectivePrice }
    return listOfNotNull(
        mapOf(
            "name" to "department", "localeName" to "Department", "type" to "simple",
            "options" to products.groupBy { data.category(it.categoryId)?.departmentId }.mapNotNull { (id, list) ->
                id?.let { mapOf("name" to id, "localeName" to data.department(it)?.name, "count" to list.size, "applied" to false) }
            },
        ),
        mapOf(
            "name" to "color", "localeName" to "Color", "type" to "simple",
            "options" to products.flatMap { it.colours }.groupBy { it.name }.map { (name, list) ->
                mapOf("name" to name, "localeName" to name, "count" to list.size, "applied" to (name in filters.colours))
            },
        ),
        // Sizes nest by fit, the fit's sizes, item length and size; the stand-in has one of each of the first three.
        mapOf(
            "name" to "size", "localeName" to "Size", "type" to "multi-select",
            "options" to listOf(mapOf("name" to "regular", "localeName" to "Regular", "options" to listOf(
                mapOf("name" to "regular", "localeName" to "Size", "options" to listOf(
                    mapOf("name" to "regular", "localeName" to "Regular", "options" to
                        products.flatMap { p -> p.skus.filter { it.stock > 0 }.map { it.size }.distinct() }
                            .groupingBy { it }.eachCount().map { (size, count) ->
                                mapOf("name" to size, "localeName" to size, "count" to count, "applied" to (size in filters.sizes))
                            },
                    ),
                )),
            ))),
        ),
        prices.takeIf { it.isNotEmpty() }?.let {
            mapOf(
                "name" to "price", "localeName" to "Price", "type" to "range",
                "range" to mapOf("min" to it.minOf { p -> p }, "max" to it.maxOf { p -> p }, "count" to products.size),
                "appliedRange" to filters.price?.let { (min, max) ->
                    mapOf("min" to min, "max" to max, "count" to selection.products.size, "applied" to "true")
                },
            )
        },
        mapOf(
            "name" to "reviewScore", "localeName" to "Customer Rating", "type" to "single-select",
            "options" to (4 downTo 1).map { score -> score to products.count { it.reviewScore >= score } }
                .filter { it.second > 0 }.map { (score, count) ->
                    mapOf("name" to "$score", "localeName" to "$score & Up", "count" to count, "applied" to (filters.reviewScore == score.toDouble()))
                },
        ),
    )
}

/**
 * The x-api's size, price and review-score filters (FilterModel), counted over the list before its facet filters: one
 * "fit-<fit>" filter a fit (one here), a price filter whose entries are labelled MIN and MAX (MIN_SELECTED and
 * MAX_SELECTED for the range asked for), and review scores from 4 and up.
 */
private fun xApiFilters(selection: Selection, call: Call): List<Map<String, Any?>> {
    val products = selection.all
    val filters = FacetFilters(call)
    val prices = products.map { it.effectivePrice }
    return listOfNotNull(
        mapOf(
            "id" to "fit-regular", "name" to "Size",
            "entries" to products.flatMap { p -> p.skus.filter { it.stock > 0 }.map { it.size }.distinct() }
                .groupingBy { it }.eachCount().map { (size, count) ->
                    mapOf("value" to size, "label" to size, "quantity" to count, "isSelected" to (size in filters.sizes))
                },
        ),
        prices.takeIf { it.isNotEmpty() }?.let {
            mapOf(
                "id" to "price", "name" to "Price",
                "entries" to (listOf(it.minOf { p -> p } to "MIN", it.maxOf { p -> p } to "MAX") +
                    filters.price?.let { (min, max) -> listOf(min to "MIN_SELECTED", max to "MAX_SELECTED") }.orEmpty())
                    .map { (price, label) ->
                        mapOf("value" to "$price", "label" to label, "quantity" to selection.products.size, "isSelected" to label.endsWith("_SELECTED"))
                    },
            )
        },
        mapOf(
            "id" to "reviewScore", "name" to "Customer Rating", "queryName" to "reviewScore",
            "entries" to (4 downTo 1).map { score -> score to products.count { it.reviewScore >= score } }
                .filter { it.second > 0 }.map { (score, count) ->
                    mapOf(
                        "value" to "$score", "label" to "$score & Up", "quantity" to count, "queryName" to "reviewScore",
                        "isSelected" to (filters.reviewScore == score.toDouble()),
                    )
                },
        ),
    )
}

private fun percentOff(product: Product): Int =
    product.salePrice?.let { Math.round((1 - it / product.price) * 100).toInt() } ?: 0

/** A ProductDetailCapiModel: one style, one variant, a customer choice a colour, a SKU a size. */
private fun productDetailJson(data: StandInData, product: Product): Map<String, Any?> {
    val category = data.category(product.categoryId)
    val department = category?.let { data.department(it.departmentId) }
    val price = priceJson(product)
    val variant = mapOf(
        "variantId" to "1",
        "variantNumber" to "1",
        "variantSortOrder" to 1,
        "variantName" to "Regular",
        "defaultCustomerChoiceId" to product.colours.first().ccId,
        "inventoryStatus" to inventoryStatus(product.skus),
        "sizeDimension1LabelName" to "Size",
        "sizeDimension1List" to product.sizes.mapIndexed { index, size -> mapOf("dimension" to size, "sortOrder" to index + 1) },
        "styleNumber" to product.styleId,
        "styleDescription" to product.name,
        "marketingFlags" to emptyList<Any>(),
        "price" to price,
        "customerChoices" to product.colours.mapIndexed { index, colour ->
            val skus = product.skus.filter { it.colour == colour }
            mapOf(
                "customerChoiceNumber" to colour.ccId,
                "inventoryStatus" to inventoryStatus(skus),
                "colorDescription" to colour.name,
                "seasonCode" to "SP",
                "seasonYear" to "2026",
                "colorPaletteSeasonCode" to "SP",
                "colorPaletteSeasonYear" to "2026",
                "vendorName" to "Stand-in Apparel Co.",
                "vendorNumber" to "000001",
                "isActive" to true,
                "isBackorderable" to false,
                "isOnSale" to (product.salePrice != null),
                "isDralatixEligible" to true,
                "sortOrder" to index + 1,
                "marketingFlags" to emptyList<Any>(),
                "price" to price,
                "images" to listOf(
                    mapOf(
                        "sequenceNumber" to 1, "legacyPlacement" to "P01", "pristineUrl" to product.imagePath(colour),
                        "pristineMediaType" to "image/jpeg",
                        // The crops the product page reads: gallery sizes by type, and the swatch that makes the colour option.
                        "crops" to listOf("VIEW LARGE IMAGE", "ZOOM", "QUICK LOOK IMAGE", "SWATCH").map { type ->
                            mapOf(
                                "id" to colour.ccId + "-" + type.lowercase().replace(' ', '-'), "type" to type, "legacyType" to "P01",
                                "url" to product.imagePath(colour), "mediaType" to "image/jpeg", "width" to 600, "height" to 800,
                            )
                        },
                    )
                ),
                "videos" to emptyList<Any>(),
                "skus" to skus.map { sku ->
                    mapOf(
                        "skuNumber" to sku.id,
                        "skuId" to sku.id,
                        "sizeDimension1" to sku.size,
                        "inventoryStatus" to mapOf("status" to if (sku.stock > 0) "IN_STOCK" else "OUT_OF_STOCK"),
                        "price" to mapOf(
                            "priceType" to if (product.salePrice != null) "MARKDOWN" else "REGULAR",
                            "currency" to "USD",
                            "effectivePrice" to product.effectivePrice(sku),
                            "regularPrice" to product.price(sku),
                            "markdownPrice" to product.effectivePrice(sku),
                            "discountPercentage" to percentOff(product),
                        ),
                    )
                },
                "badges" to emptyList<Any>(),
            )
        },
    )
    return mapOf(
        "brand" to data.brandCode,
        "market" to "US",
        "channel" to "ONLINE",
        "styles" to listOf(
            mapOf(
                "styleNumber" to product.styleId,
                "styleDescription" to product.name,
                "mergeType" to null,
                "isOnSale" to (product.salePrice != null),
                "isGiftCard" to product.giftCard,
                "productPageMaxQuantity" to 10,
                "maxOrderQuantity" to 10,
                "primaryCategory" to category?.let {
                    mapOf(
                        "categoryId" to it.id, "categoryName" to it.name,
                        "divisionId" to it.departmentId, "divisionName" to department?.name,
                    )
                },
                "primaryCategoryId" to product.categoryId,
                "primaryCategoryName" to category?.name,
                "fabricContent" to listOf(product.fabric),
                "defaultVariantId" to "1",
                "defaultVariantNumber" to "1",
                "isActive" to true,
                "sizeChartId" to "SC" + product.categoryId,
                "isExcludedFromPromotion" to false,
                "isMergedStyle" to false,
                "webProductType" to "merchandise",
                "nonSizeSelectorLabelName" to "",
                "oneSizeDimensionLabelName" to "Size",
                "twoSizeDimensionLabel1Name" to "",
                "twoSizeDimensionLabel2Name" to "",
                "inventoryStatus" to inventoryStatus(product.skus),
                "copyHeaders" to listOf(
                    mapOf(
                        "id" to "overview", "name" to "", "label" to "Overview",
                        "description" to product.description, "bullets" to emptyList<String>(), "links" to emptyList<Any>(),
                    ),
                    mapOf(
                        "id" to "fabric", "name" to "", "label" to "Fabric & Care",
                        "description" to null, "bullets" to listOf(product.fabric, product.care), "links" to emptyList<Any>(),
                    ),
                    mapOf(
                        "id" to "fit", "name" to "", "label" to "Fit & Sizing",
                        "description" to null, "bullets" to product.fitNotes, "links" to emptyList<Any>(),
                    ),
                ),
                "price" to price,
                "variants" to listOf(variant),
                "reviewSummary" to null,
            )
        ),
        "displayVariantKey" to "1",
        "allMultiVariantKeys" to listOf("1"),
        "variantDefinitions" to listOf(
            mapOf("name" to "Regular", "values" to listOf(mapOf("id" to "1", "name" to "Regular", "variant_number" to "1", "default" to true)))
        ),
        "metadata" to mapOf("variant_group" to false, "includes_merged_style" to false),
        "allStyleIds" to listOf(product.styleId),
        "inputId" to product.styleId,
    )
}

private fun priceJson(product: Product) = mapOf(
    "currency" to "USD",
    "maxEffectivePrice" to product.skus.maxOf { product.effectivePrice(it) },
    "minEffectivePrice" to product.skus.minOf { product.effectivePrice(it) },
    "maxRegularPrice" to product.skus.maxOf { product.price(it) },
    "minRegularPrice" to product.skus.minOf { product.price(it) },
    "effectivePriceTypes" to listOf(if (product.salePrice != null) "MARKDOWN" else "REGULAR"),
    "priceTypes" to listOf(if (product.salePrice != null) "MARKDOWN" else "REGULAR"),
)

private fun inventoryStatus(skus: List<Sku>) = if (skus.any { it.stock > 0 }) "IN_STOCK" else "OUT_OF_STOCK"
