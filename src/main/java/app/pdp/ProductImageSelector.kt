/*
 * Turns a product detail model into the picker state and media lists of a product page. Sku
 * lookups start from a color index into only those colors that still have an available sku, then
 * narrow by size or inseam and keep the options of the selected fit that some remaining sku uses.
 * The media builders split entries into images and videos, drop those without a url, and reinsert
 * the videos at a position parsed from the first two characters of videoPosition. The index
 * finders run the same ordering, so their results line up with the built lists. The class holds no
 * state of its own; groupColorsByPrice and populateProductImages mutate the models and collections
 * they receive.
 */
package app.pdp

import com.valvirex.velmedex.framework.utils.Brand
import playerevents.ProductDetailEvent
import app.ext.valueOrDefault
import app.player.PlayerCommands
import app.productcarousel.ProductHorizontalItem
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.domain.home.browse.search.model.fileNameFromPath
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.PersonalizationOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.PersonalizationOptions
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import product.adapters.ProductOptionsAdapter

class ProductImageSelector {

    /**
     * Returns the skus of the selected color, narrowed to currentSizeSelected when one is given,
     * together with the inseam options of the selected fit that at least one of those skus
     * carries. A null first value means the color index found no color, and the option list is
     * then empty rather than null.
     */
    fun getSkusAndOptionsBySize(
        currentProductDetail: ProductDetailModel,
        currentColorSelected: Int,
        currentFitSelected: Int,
        currentSizeSelected: String?
    ): Pair<List<SkuModel>?, List<ProductOptionsModel>> {
        var colorSkus = findSkusForColor(currentProductDetail, currentColorSelected)
        // Without a size, every sku of the color is kept, so the inseam list covers all sizes.
        if (currentSizeSelected != null) {
            colorSkus = colorSkus?.filter { it.sizeId == currentSizeSelected }
        }

        val availableInseamOptions = colorSkus?.let { skus ->
            val inseamOptions =
                getInseamOptions(currentProductDetail.personalizationOptions, currentFitSelected)
            // An inseam option survives when any remaining sku has its id as inseamId, whether or
            // not that sku is available; availability is checked later in
            // getAvailableOptionIndexes.
            inseamOptions?.filter { option ->
                skus.any { it.inseamId == option.id }
            } ?: emptyList()
        } ?: emptyList()

        return Pair(colorSkus, availableInseamOptions)
    }

    /**
     * Mirror of getSkusAndOptionsBySize: narrows the color's skus by inseamId and returns the size
     * options, group 0 of the fit, that any remaining sku uses.
     */
    fun getSkusAndOptionsByInseam(
        currentProductDetail: ProductDetailModel,
        currentColorSelected: Int,
        currentFitSelected: Int,
        currentInseamSelected: String?
    ): Pair<List<SkuModel>?, List<ProductOptionsModel>> {
        var colorSkus = findSkusForColor(currentProductDetail, currentColorSelected)
        if (currentInseamSelected != null) {
            colorSkus = colorSkus?.filter { it.inseamId == currentInseamSelected }
        }

        val availableSizesOptions = colorSkus?.let { skus ->
            val fitOptions =
                getFitOptions(currentProductDetail.personalizationOptions, currentFitSelected)
            fitOptions?.filter { option ->
                skus.any { it.sizeId == option.id }
            } ?: emptyList()
        } ?: emptyList()

        return Pair(colorSkus, availableSizesOptions)
    }

    /**
     * currentColorSelected counts only colors with at least one available sku, so with colors
     * [red, blue, green] and only blue and green available, index 0 means blue. The returned skus
     * include the unavailable ones of that color, and null comes back when the index is out of
     * range or the detail has no skus.
     */
    private fun findSkusForColor(
        currentProductDetail: ProductDetailModel,
        currentColorSelected: Int
    ): List<SkuModel>? {
        val colors = getColorOptions(currentProductDetail.personalizationOptions)
        // Skus whose isAvailable is null or false do not make their color selectable.
        val availableColors = currentProductDetail.skus?.filter { sku ->
            sku.isAvailable == true
        }?.map { sku -> sku.colorId } ?: emptyList()
        val colorsFiltered = colors.filter { colorOption -> colorOption.id in availableColors }
        val colorOption = colorsFiltered.getOrNull(currentColorSelected)

        return colorOption?.id?.let { id ->
            currentProductDetail.skus?.filter { sku ->
                sku.colorId == id
            }
        }
    }

    /**
     * Group 0 under the selected fit holds its sizes.
     */
    private fun getFitOptions(
        personalizationOptions: List<PersonalizationOptionsModel>?,
        currentFitSelected: Int
    ): List<ProductOptionsModel>? {
        val options = getOptionsForFit(personalizationOptions, currentFitSelected)

        return options?.getOrNull(0)?.options
    }

    /**
     * Group 1 under the selected fit holds its inseams, so a fit with a single group yields null
     * here.
     */
    private fun getInseamOptions(
        personalizationOptions: List<PersonalizationOptionsModel>?,
        currentFitSelected: Int
    ): List<ProductOptionsModel>? {
        val options = getOptionsForFit(personalizationOptions, currentFitSelected)

        return options?.getOrNull(1)?.options
    }

    /**
     * currentFitSelected indexes the list from getSizeOptions after Petite options are moved last,
     * so callers must count fits in that same order.
     */
    fun getOptionsForFit(
        personalizationOptions: List<PersonalizationOptionsModel>?,
        currentFitSelected: Int
    ): List<ProductOptionsModel>? {
        val sizes = getSizeOptions(personalizationOptions)
        val sizeSelected = sizes.getOrNull(currentFitSelected)

        return sizeSelected?.options
    }

    /**
     * Joins the SIZE and MERGEVARIANT option lists and moves every option labelled "Petite" to the
     * end while keeping the others in order, e.g. [Petite, Regular, Tall] becomes [Regular, Tall,
     * Petite].
     */
    fun getSizeOptions(personalizationOptions: List<PersonalizationOptionsModel>?): List<ProductOptionsModel> {
        val sizes =
            personalizationOptions?.find { personalizationOption -> personalizationOption.id == PersonalizationOptions.SIZE.id }?.options
                ?: emptyList()
        val multiSizes =
            personalizationOptions?.find { personalizationOption -> personalizationOption.id == PersonalizationOptions.MERGEVARIANT.id }?.options
                ?: emptyList()
        val allSizeOptions = sizes + multiSizes

        // The label match is case-sensitive, so "petite" stays among the other sizes.
        val petitesSorted =
            allSizeOptions.filter { option -> option.label.equals("Petite") }
        val nonPetiteSizes =
            allSizeOptions.filter { option -> !option.label.equals("Petite") }

        return nonPetiteSizes + petitesSorted
    }

    /**
     * Empty when there is no COLOR entry or that entry has no options.
     */
    fun getColorOptions(personalizationOptions: List<PersonalizationOptionsModel>?): List<ProductOptionsModel> {
        val colors =
            personalizationOptions?.find { personalizationOption -> personalizationOption.id == PersonalizationOptions.COLOR.id }?.options
                ?: emptyList()

        return colors
    }

    // Indexes of the size (optionIndex 0) or inseam (optionIndex 1) options that have an available sku for the selected fit
    fun getAvailableOptionIndexes(
        optionIndex: Int,
        currentProductDetail: ProductDetailModel,
        currentColorSelected: Int,
        currentFitSelected: Int,
        currentInseamSelected: String?,
        currentSizeSelected: String?
    ): Set<Int> {
        // Any optionIndex other than 0 or 1 returns this set empty.
        val availableIndexes = mutableSetOf<Int>()
        // Falls back to the fit id "1" when currentFitSelected is out of range, and skus are then
        // matched against that id.
        val fitId = getSizeOptions(currentProductDetail.personalizationOptions)
            .getOrNull(currentFitSelected)?.id ?: "1"

        when (optionIndex) {
            0 -> {
                // Sizes are limited by the current inseam, so a size counts only if a sku has it
                // in stock with that inseam.
                val (skus, sizeOptions) = getSkusAndOptionsByInseam(
                    currentProductDetail,
                    currentColorSelected,
                    currentFitSelected,
                    currentInseamSelected
                )
                // Beyond the narrowing done in getSkusAndOptionsByInseam, this also requires
                // isAvailable == true and a fitId equal to the selected fit's id.
                val availableSkus = skus?.filter { it.isAvailable == true && it.fitId == fitId }
                if (availableSkus != null) {
                    // The indexes are positions in sizeOptions, which is already reduced to sizes
                    // some sku of the color uses; if the fit's sizes are [S, M, L] and no sku has
                    // M, sizeOptions is [S, L] and an available L gives index 1.
                    sizeOptions.forEachIndexed { index, option ->
                        if (availableSkus.any { it.sizeId == option.id }) {
                            availableIndexes.add(index)
                        }
                    }
                }
            }

            1 -> {
                // Inseams are limited by the current size in the same way, and the indexes are
                // positions in the reduced inseam list.
                val (skus, inseamOptions) = getSkusAndOptionsBySize(
                    currentProductDetail,
                    currentColorSelected,
                    currentFitSelected,
                    currentSizeSelected
                )
                val availableSkus = skus?.filter { it.isAvailable == true && it.fitId == fitId }
                if (availableSkus != null) {
                    inseamOptions.forEachIndexed { index, option ->
                        if (availableSkus.any { it.inseamId == option.id }) {
                            availableIndexes.add(index)
                        }
                    }
                }
            }
        }

        return availableIndexes
    }

    /**
     * Each entry is one carousel page made of several renditions; its first element decides
     * whether the page is a video and whether it is kept at all. first() throws on an empty set.
     */
    fun orderCarouselItems(
        productImagesList: List<Set<ImageURLModel>>,
        videoPosition: String?
    ): List<Set<ImageURLModel>> {
        val imagesList = mutableListOf<Set<ImageURLModel>>()
        val videoList = mutableListOf<Set<ImageURLModel>>()
        // Only the first two characters of videoPosition are parsed, so "03" gives 3 and a
        // non-numeric prefix gives null.
        val position = videoPosition?.take(2)?.toIntOrNull()

        productImagesList.forEach { entry ->
            val item = entry.first()
            if (item.url != null) {
                if (item.usage == "video") {
                    videoList.add(entry)
                } else {
                    imagesList.add(entry)
                }
            }
        }

        // Videos go in as one block at position when it does not exceed the image count, otherwise
        // after the last image; with 4 images, position 2 gives image, image, videos, image,
        // image, and position 7 appends them.
        imagesList.addAll(position?.takeIf {
            it <= imagesList.size
        } ?: imagesList.lastIndex + 1, videoList)

        return imagesList
    }

    /**
     * Applies the same ordering as orderCarouselItems to single images; findImageIndex uses it so
     * that its index matches the built list.
     */
    private fun orderImages(
        productImages: List<ImageURLModel>,
        videoPosition: String?,
        imageId: String,
        comesFromDrareLor: Boolean
    ): List<ImageURLModel> {
        val imagesList = mutableListOf<ImageURLModel>()
        val videoList = mutableListOf<ImageURLModel>()
        val position = videoPosition?.take(2)?.toIntOrNull()
        var images = productImages
        // For Old Navy, unless comesFromDrareLor is set, only images whose imageId contains
        // imageId are kept; a null imageId is resolved through valueOrDefault(true).
        if (BrandConfig.instance.brand == Brand.OldNavy && !comesFromDrareLor) {
            images = images.filter { it.imageId?.contains(imageId).valueOrDefault(true) }
        }
        images.forEach {
            if (it.url != null) {
                if (it.usage == "video") {
                    videoList.add(it)
                } else {
                    imagesList.add(it)
                }
            }
        }

        imagesList.addAll(position?.takeIf {
            it <= imagesList.size
        } ?: imagesList.lastIndex + 1, videoList)

        return imagesList
    }

    /**
     * Builds the horizontal carousel items; videos carry videoPlayerManager and images carry no
     * manager.
     */
    fun buildImageItems(
        productImagesList: List<ImageURLModel>,
        videoPlayerManager: PlayerCommands<ProductDetailEvent>,
        videoPosition: String?,
        selectedColor: String = "",
        preventVideoForSoldOutProduct: Boolean = false
    ): List<ProductHorizontalItem> {
        val imagesList = mutableListOf<ProductHorizontalItem>()
        val videoList = mutableListOf<ProductHorizontalItem>()
        val position = videoPosition?.take(2)?.toIntOrNull()
        var images = productImagesList
        // The Old Navy color filter ignores case, and with the default empty selectedColor every
        // non-null imageId contains it, so nothing is removed.
        if (BrandConfig.instance.brand == Brand.OldNavy) {
            images = images.filter {
                it.imageId?.contains(selectedColor, true).valueOrDefault(true)
            }
        }
        images.forEach {
            val url = it.url
            if (url != null) {
                val isVideo = it.usage == "video"
                val manager = if (isVideo) videoPlayerManager else null
                if (isVideo) {
                    videoList.add(
                        ProductHorizontalItem(
                            url = url,
                            videoManager = manager,
                            isVideo = isVideo
                        )
                    )
                } else {
                    imagesList.add(
                        ProductHorizontalItem(
                            url = url,
                            videoManager = manager,
                            isVideo = isVideo
                        )
                    )
                }
            }
        }

        // When preventVideoForSoldOutProduct is true, the collected videos are dropped rather than
        // inserted.
        if (preventVideoForSoldOutProduct.not()) {
            imagesList.addAll(position?.takeIf {
                it <= imagesList.size
            } ?: imagesList.lastIndex + 1, videoList)
        }

        return imagesList
    }

    /**
     * Entries without a url are skipped, and isVideo comes from usage being "video".
     */
    fun toViewPagerItems(productImagesList: List<ImageURLModel>): List<ProductViewPagerItem> =
        productImagesList.mapNotNull { ProductViewPagerItem(it.url ?: return@mapNotNull null, it.usage == "video") }

    /**
     * Maps one to one in order, so pager positions equal carousel positions.
     */
    fun toPagerItemsFromImages(images: List<ProductHorizontalItem>): List<ProductViewPagerItem> {
        return images.map {
            ProductViewPagerItem(imageUrl = it.url, isVideo = it.isVideo)
        }
    }

    /**
     * Looks only in the first price group. When the list is empty or the color is not found there,
     * the result is 0, because indexOfFirst's -1 is raised to 0 and the first color is chosen. The
     * !! throws if that group has null productOptions.
     */
    fun findPreSelectedColorIndex(
        colorByPriceGroupOptions: List<ColorByPriceUIModel>,
        preSelectedColor: String
    ): Int {
        var colorIndex = 0
        colorByPriceGroupOptions.firstOrNull()?.let { group ->
            colorIndex = group.productOptions!!
                .indexOfFirst { option -> option.id == preSelectedColor }
                .coerceAtLeast(0)
        }
        return colorIndex
    }

    /**
     * Takes the part of productId before the first "-", or the whole id if there is none, e.g.
     * "1234-5" gives "1234". It returns the colorId of the first sku whose id starts with that
     * prefix, or null if productId or skus is null or nothing matches.
     */
    fun getColorIdForProduct(productId: String?, skus: List<SkuModel>?): String? =
        productId?.split("-")?.firstOrNull()
            ?.let { prefix ->
                skus?.find { it.id.startsWith(prefix) }?.colorId
            }

    /**
     * Returns the position, in the list built by orderImages, of the first image with the given
     * imageId at the chosen placement, or -1 when none matches.
     */
    fun findImageIndex(
        placements: List<String>,
        carouselItems: List<ImageURLModel>,
        imageId: String,
        videoPosition: String?,
        placementSizePreference: String? = null,
        comesFromDrareLor: Boolean = false
    ): Int {
        val imageList = orderImages(carouselItems, videoPosition, imageId, comesFromDrareLor)
        val selectedPlacement = if (placements.isNotEmpty()) {
            var availablePlacements = placements
            // For Banana Republic, a "tbd" placement is never chosen, not even as the caller's
            // preference.
            if (BrandConfig.instance.brand == Brand.BananaRepublic) {
                availablePlacements = availablePlacements.filter { it != "tbd" }
            }
            when {
                // Placement choice order: the caller's preference when it is offered, then "p1",
                // then "p01", then the first remaining placement; e.g. [p2, p01] with no
                // preference picks p01.
                placementSizePreference != null && placementSizePreference in availablePlacements -> {
                    placementSizePreference
                }

                availablePlacements.contains("p1") -> {
                    "p1"
                }

                availablePlacements.contains("p01") -> {
                    "p01"
                }

                else -> {
                    availablePlacements.firstOrNull()
                }
            }
        } else {
            ""
        }

        // With placements, an image matches when its imageId contains imageId and its placement
        // equals the chosen one, ignoring case; without placements, the first image whose imageId
        // starts with imageId wins.
        imageList.forEachIndexed { index, imageURLModel ->
            if (placements.isNotEmpty()) {
                if (imageURLModel.imageId?.contains(imageId) == true && imageURLModel.placement.equals(
                        selectedPlacement,
                        true
                    )
                ) {
                    val finalIndex = if (index != -1) {
                        index
                    } else {
                        -1
                    }

                    return finalIndex
                }
            } else {
                if (imageURLModel.imageId?.startsWith(imageId) == true) {
                    val finalIndex = if (index != -1) {
                        index
                    } else {
                        -1
                    }

                    return finalIndex
                }
            }
        }

        return -1
    }

    /**
     * Carousel counterpart of findImageIndex. The returned index is into the ordered list after
     * the Old Navy filter, which keeps only pages where some image has exactly imageId.
     */
    fun findCarouselIndex(
        placements: List<String>,
        carouselItems: List<Set<ImageURLModel>>,
        imageId: String,
        videoPosition: String?,
        pdpUrl: String
    ): Int {
        var imageList = orderCarouselItems(carouselItems, videoPosition)
        if (BrandConfig.instance.brand == Brand.OldNavy) {
            imageList = imageList.filter {
                it.map { image -> image.imageId }.contains(imageId)
            }
        }
        val selectedPlacement = if (placements.isNotEmpty()) {
            var availablePlacements = placements
            if (BrandConfig.instance.brand == Brand.BananaRepublic) {
                availablePlacements = availablePlacements.filter { it != "tbd" }
            }
            when {
                availablePlacements.contains("p1") -> {
                    "p1"
                }

                availablePlacements.contains("p01") -> {
                    "p01"
                }

                else -> {
                    availablePlacements.firstOrNull()
                }
            }
        } else {
            ""
        }

        imageList.forEachIndexed { index, imageURLModels ->
            if (placements.isNotEmpty()) {
                // With placements, a page matches when any of its url file names appears inside
                // pdpUrl and its first "large" image has a non-empty placement; imageId is not
                // checked in this branch.
                val visibleFileNames = imageURLModels.mapNotNull { it.url?.fileNameFromPath() }
                val containsImage =
                    visibleFileNames.map { pdpUrl.contains(it) }.contains(true)
                if (containsImage && imageURLModels.firstOrNull {
                        it.usage.equals(
                            "large"
                        )
                    }?.placement?.isNotEmpty() == true
                ) {
                    val finalIndex = if (index != -1) index else -1
                    return finalIndex
                }
            } else {
                // Without placements, only the page's first image is tested by imageId prefix, and
                // first() throws on an empty set.
                if (imageURLModels.first().imageId?.startsWith(
                        imageId
                    ) == true
                ) {
                    val finalIndex = if (index != -1) {
                        index
                    } else {
                        -1
                    }

                    return finalIndex
                }
            }
        }

        return -1
    }

    /**
     * Keeps the original order, and videos pass this filter together with the zoom renditions.
     */
    fun getZoomImages(productImagesList: List<ImageURLModel>): List<ImageURLModel> =
        productImagesList.filter { image -> image.usage in listOf("zoom", "video") }

    /**
     * Keeps "large" renditions plus videos, in their original order.
     */
    fun getLargeVideoImages(productImagesList: List<ImageURLModel>): List<ImageURLModel> =
        productImagesList.filter { image -> image.usage in listOf("large", "video") }

    fun getLargeImages(productImagesList: List<ImageURLModel>): List<ImageURLModel> =
        productImagesList.filter { image -> image.usage in listOf("large", "video") }

    /**
     * Groups color options with equal currentPrice into the entries of the color picker. A price
     * seen for the first time opens a Center group, and later options with that price join it and
     * switch both themselves and the group to Group alignment. Each new price after the first also
     * adds an empty item ahead of its group. E.g. prices [10, 10, 20] give [group(10: a, b) Group,
     * empty(20: c), group(20: c)].
     */
    fun groupColorsByPrice(colorOptions: List<ProductOptionsUIModel>): List<ColorByPriceUIModel> {
        val groupedColorOptions: MutableList<ColorByPriceUIModel> = mutableListOf()

        colorOptions.forEachIndexed { productIndex, productOptions ->
            // this branch of if to add first value of the recycler to the colorsByPrice Object
            if (productIndex == 0) {
                productOptions.priceType = ProductOptionsAdapter.ItemAlignment.Center
                val optionsList: MutableList<ProductOptionsUIModel> = mutableListOf()
                optionsList.add(productOptions)
                groupedColorOptions.add(
                    ColorByPriceUIModel(
                        priceType = ProductOptionsAdapter.ItemAlignment.Center,
                        priceRange = productOptions.priceRange,
                        productOptions = optionsList,
                        isEmptyItem = false,
                        productOptions.discount
                    )
                )
            } else {
                // Search the index of a non-empty group that already holds an option with the same price
                val groupIndex = groupedColorOptions.indexOfFirst { colorOptionsGroup ->
                    if (!colorOptionsGroup.isEmptyItem) {
                        // Empty items are skipped, so a match is always a real group; the !!
                        // relies on real groups holding a non-null list, which the groups built
                        // here do.
                        colorOptionsGroup.productOptions!!
                            .any { it.currentPrice == colorOptions[productIndex].currentPrice }
                    } else {
                        false
                    }
                }

                // Only the joining option gets Group alignment; the group's first option keeps
                // Center.
                if (groupIndex >= 0) {
                    // If we already have a group with the same price we add the item to the group
                    productOptions.priceType = ProductOptionsAdapter.ItemAlignment.Group
                    val group = groupedColorOptions[groupIndex]
                    val groupOptions = group.productOptions
                    if (groupOptions != null) {
                        groupOptions.add(productOptions)
                        group.priceType = ProductOptionsAdapter.ItemAlignment.Group
                        group.productOptions = groupOptions
                    }
                } else {
                    // A new price starts a new centered group, preceded by an empty item
                    val optionsList: MutableList<ProductOptionsUIModel> = mutableListOf()

                    productOptions.priceType = ProductOptionsAdapter.ItemAlignment.Center
                    optionsList.add(productOptions)

                    // The empty item and the real group share the same optionsList object, so
                    // options added to the group later also appear in the empty item's list; the
                    // empty item's discount is 0.
                    groupedColorOptions.add(
                        ColorByPriceUIModel(
                            priceType = ProductOptionsAdapter.ItemAlignment.Center,
                            priceRange = productOptions.priceRange,
                            productOptions = optionsList, isEmptyItem = true, 0
                        )
                    )

                    groupedColorOptions.add(
                        ColorByPriceUIModel(
                            priceType = ProductOptionsAdapter.ItemAlignment.Center,
                            priceRange = productOptions.priceRange,
                            productOptions = optionsList, isEmptyItem = false, productOptions.discount
                        )
                    )
                }
            }
        }
        return groupedColorOptions
    }

    /**
     * Rebuilds productImagesList in place, in imageIds order, and records each color in
     * productColorsStartPositions. The models themselves are changed: every video resource gets
     * usage "video", and each appended model gets imageId set to its color.
     */
    fun populateProductImages(
        currentProductDetail: ProductDetailModel,
        productImagesList: MutableList<ImageURLModel>,
        productColorsStartPositions: MutableMap<String, Int>
    ) {
        productImagesList.clear()
        // Marks all videos first, so the later split by usage treats them as videos whatever usage
        // they arrived with.
        currentProductDetail.videoResources?.values?.forEach { videoModelList ->
            videoModelList.forEach { it.usage = "video" }
        }

        // The stored value is the color's index in imageIds, not the offset of its first image in
        // productImagesList; a color listed twice keeps its last index and has its media appended
        // twice.
        currentProductDetail.imageIds?.forEachIndexed { index, color ->
            productColorsStartPositions[color] = index
            // A color with a video entry gets only its video resources and none of its image
            // resources; otherwise its image resources are used, and a color with neither adds
            // nothing.
            val images = when {
                // Use the video resources when there is a video for the color
                !currentProductDetail.videoResources.isNullOrEmpty() && currentProductDetail.videoResources!!.any { it.key == color } -> {
                    currentProductDetail.videoResources?.get(color)?.onEach { it.imageId = color }
                }

                else -> {
                    currentProductDetail.imageResources?.get(color)?.onEach { it.imageId = color }
                }
            }
            productImagesList.addAll(images.orEmpty())
        }
    }
}
