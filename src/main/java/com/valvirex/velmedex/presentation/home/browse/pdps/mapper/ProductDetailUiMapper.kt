/*
 * Declares file-private constants only: a backorder message prefix, option labels, image
 * resolution, type and usage names, stock status codes, a timestamp pattern and index values.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.mapper

import com.valvirex.velmedex.domain.home.browse.search.model.fileNameFromPath
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Badge
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.CopyHeaderModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.CopyHeaderSectionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.PersonalizationOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.CopyHeader
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.MarketingFlags
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailCapiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.SectionsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Sku
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Variant
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Video
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.libraries.videoplayer.manager.VideoPlayerManager
import com.valvirex.velmedex.libraries.videoplayer.meta.MetaData
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.DarkProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ColorByPriceUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.PersonalizationOptions
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.capitalizeWords
import com.google.gson.Gson
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

private const val BACK_ORDER_MESSAGE = "Backordered - est. ship date "
private const val COLOR = "Color"
private const val DEFAULT_FIT_ID = "1"
private const val DROPSHIP = "dropship"
private const val HYPHEN = "-"
private const val IMAGE_BASE_URL = "https://www1.assets-gap.com/"
private const val IMAGE_RESOLUTION_LARGE = "large"
private const val IMAGE_RESOLUTION_SMALL = "small"
private const val IMAGE_RESOLUTION_ZOOM = "zoom"
private const val IMAGE_TYPE_QUICK_LOOK_IMAGE = "QUICK LOOK IMAGE"
private const val IMAGE_TYPE_SWATCH = "SWATCH"
private const val IMAGE_TYPE_VIEW_LARGE_IMAGE = "VIEW LARGE IMAGE"
private const val IMAGE_TYPE_ZOOM = "ZOOM"
private const val IMAGE_USAGE_LARGE = "large"
private const val IMAGE_USAGE_SMALL = "small"
/**
 * Pattern for a four-digit year, then month and day, a literal T, then 24-hour time to the second,
 * with no zone or fraction.
 */
private const val INPUT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
private const val INVALID_INDEX = -1
private const val MERGE_VARIANT = "Merge Variant"
private const val MERGE_VARIANT_PATITE = "Petite"
private const val NULL_TEXT = "null"
private const val ON_ORDER = "ON_ORDER"
private const val OUT_OF_STOCK = "OUT_OF_STOCK"
private const val P01 = "p01"
private const val P1 = "p1"
private const val PIPE = "|"
private const val SIZE = "Size"
private const val SIZE_2_INSEAM = "Inseam"
private const val SPACE = " "
private const val TBD = "tbd"
/**
 * Lowercase and uppercase forms of one word; an exact comparison against one will not match the
 * other.
 */
private const val TYPE_VIDEO = "video"
private const val TYPE_VIDEO_CAP = "VIDEO"
private const val VIDEO_POSITION_CHARS_REMOVED = 2
private const val ZERO_INDEX = 0
/*
 * Turns product detail data into the lists, indices and option models a product detail screen
 * shows. convertToProductDetailModel builds a ProductDetailModel from the first style of a
 * ProductDetailCapiModel. It keys image crops and videos by color-and-sequence resource ids and
 * keeps those ids, in order, in imageIds. populateImagesAndColorStartPositions flattens those
 * resources into one carousel list. getProductHorizontalItems and the findCarouselPosition helpers
 * rebuild that order, moving videos to an index parsed from videoPosition, so the positions they
 * return line up with the carousel. The SKU and option helpers narrow sizes, inseams and fits by
 * the current color, fit, size and inseam selection, and getColorByPriceOptions groups color
 * swatches by equal price. The current brand is read from the BrandManager singleton.
 */

/**
 * Has no fields, so calls only affect each other through the collections and model objects the
 * caller passes in, several of which are mutated.
 */
class ProductDetailUiMapper {

    /**
     * Populates the product images list and color start positions based on the provided product detail model.
     */
    fun populateImagesAndColorStartPositions(
        currentProductDetail: ProductDetailModel,
        productImagesList: MutableList<ImageURLModel>,
        productColorsStartPositions: MutableMap<String, Int>,
    ) {
        // clear images
        productImagesList.clear()
        // for video images the usage has to be defined
        currentProductDetail.videoResources?.forEach {
            // Every entry in videoResources is relabelled with usage "video", whatever usage it
            // was built with. getProductHorizontalItems, getProductsSorted and the zoom helpers
            // rely on this label to tell videos from still images. The ImageURLModel objects are
            // changed in place, so the relabelling is visible to anyone else holding the model.
            it.value?.forEach { image ->
                image.usage = "video"
            }
        }
        // imageIds decides the carousel order. The value stored for each key is that key's index
        // in imageIds, not its offset in productImagesList. For example, imageIds ["Blue-1",
        // "Blue-1-1"] stores 0 and 1 however many crops each key adds. The map is never cleared
        // here, so keys from earlier calls stay unless they are overwritten.
        currentProductDetail.imageIds?.forEachIndexed { index, item ->
            //set for every color first image position
            productColorsStartPositions[item] = index
            //check for model if has images
            val videoImages = currentProductDetail.videoResources.let { it }.takeIf {
                // The result is the whole videoResources map when that map holds the current key,
                // and null otherwise. It only chooses between the video branch and the image
                // branch below.
                !it.isNullOrEmpty() && it.containsKey(item)
            }
            //check if has images no videos for colorId
            if (videoImages == null) {
                // A key that is not a video adds all of its crops from imageResources, each
                // stamped with the key as imageId. A key missing from imageResources adds nothing.
                productImagesList.addAll(
                    currentProductDetail.imageResources?.get(item)?.map { videoImage ->
                        videoImage.apply {
                            imageId = item
                        }
                    } ?: listOf())
            } else {
                // A key that is a video adds only its videoResources entries, stamped with the
                // key. Any crops stored under the same key in imageResources are not added.
                var filterVideoImages: List<ImageURLModel> = currentProductDetail.videoResources.let { it } ?.get(item)?.map { videoImage ->
                    videoImage.apply {
                        imageId = item
                    }
                }?.toList() ?: listOf()

                if (BrandManager.INSTANCE.currentBrand != Brand.OldNavy) {
                    // For every brand except the one compared here, a video whose videoId already
                    // appears in productImagesList is skipped, so a video shared by several colors
                    // is listed once. For that brand, the same videoId can appear under each color
                    // that carries it.
                    filterVideoImages = filterVideoImages.filter { filterVideo ->
                        productImagesList.all { imageUrl ->
                            imageUrl.videoId != filterVideo.videoId
                        }
                    }
                }

                // The list grows in imageIds order, which is what keeps the stored start positions
                // in sync with the order keys were visited.
                productImagesList.addAll(filterVideoImages)
            }
        }
    }

    /**
     * Creates a list of [ProductHorizontalItem] objects based on the provided product images list,
     * video player manager, video position, and optional selected color and preventVideoForSoldOutProduct filters.
     * @param productImagesList The list of product image URLs.
     * @param videoPlayerManager The video player manager to control video playback.
     * @param videoPosition The position of the video in the product images list.
     * @param selectedColor The color option selected by the user to filter the product images
     * @param preventVideoForSoldOutProduct Whether to prevent video for sold-out products.
     * @return The list of [ProductHorizontalItem] objects.
     */
    fun getProductHorizontalItems(
        productImagesList: List<ImageURLModel>,
        videoPlayerManager: VideoPlayerManager<MetaData>,
        videoPosition: String?,
        selectedColor : String = "",
        preventVideoForSoldOutProduct: Boolean = false,
    ): List<ProductHorizontalItem> {
        // Still images and videos are collected separately so the videos can be moved as one block
        // to a single index afterwards.
        val productItems: MutableList<ProductHorizontalItem> = mutableListOf()
        val videoItems: MutableList<ProductHorizontalItem> = mutableListOf()
        // The first two characters are dropped and the rest is parsed as an index. For example,
        // "ab2" gives 2. A null, too short or non-numeric value gives null, and the videos then go
        // to the end.
        val position = videoPosition?.drop(2)?.toIntOrNull()
        // Matching ignores case here. getProductsSorted matches case-sensitively. Entries with a
        // null imageId are always kept.
        productImagesList.filter {
            (it.imageId?.contains(selectedColor, ignoreCase = true) ?: true)
        }.forEach {
            // Entries without a url are dropped before splitting, so they affect neither the item
            // count nor the video insert index.
            it.url?.let { imageUrl ->
                val isVideo = it.usage == "video"
                // Only video items receive the player manager. Still items get a null controller.
                val videoPlayerController = if (isVideo) videoPlayerManager else null

                if (isVideo) {
                    videoItems.add(ProductHorizontalItem(imageUrl, videoPlayerController, isVideo))
                } else {
                    productItems.add(ProductHorizontalItem(imageUrl, videoPlayerController, isVideo))
                }
            }
        }
        if (!preventVideoForSoldOutProduct) {
            // Any index up to size is a valid insert point, and anything larger, or null, means
            // the end, since lastIndex + 1 equals size. For example, with three images and a
            // parsed position of 1, the result is image, videos, image, image. A position of 5
            // appends the videos.
            val videoIndex = if (position != null && position <= productItems.size) position else productItems.lastIndex + 1
            // When preventVideoForSoldOutProduct is true this step is skipped, so the videos are
            // left out of the result entirely.
            productItems.addAll(videoIndex, videoItems)
        }

        return productItems
    }

    /**
     * Rebuilds the same image-then-video ordering as getProductHorizontalItems, but returns
     * ImageURLModel objects. The find helpers use it so the index they return points into the list
     * the carousel shows.
     */
    private fun getProductsSorted(
        productImages: List<ImageURLModel>,
        videoPosition: String?,
        imageId: String,
        comesFromDrareLor: Boolean = false
    ): List<ImageURLModel> {
        val productItems: MutableList<ImageURLModel> = mutableListOf()
        val videoItems: MutableList<ImageURLModel> = mutableListOf()
        val position = videoPosition?.drop(2)?.toIntOrNull()

        (if (comesFromDrareLor) {
            // For the in-store case every entry is kept regardless of imageId. Otherwise the
            // imageId must contain the given id (case-sensitive), and entries with a null imageId
            // are kept.
            productImages
        } else {
            productImages.filter {
                (it.imageId?.contains(imageId) ?: true)
            }
        }).forEach {
            it.url?.let { _ ->
                if (it.usage == "video") {
                    videoItems.add(it)
                } else {
                    productItems.add(it)
                }
            }
        }
        // Same insertion rule as getProductHorizontalItems: a parsed position up to the image
        // count is used as is, and otherwise the videos go to the end.
        val videoIndex =  if (position != null && position <= productItems.size ) position else productItems.lastIndex + 1
        productItems.addAll(videoIndex, videoItems)
        return productItems
    }

    /**
     * Each set is treated as one carousel slot and classified by its first element. Every set must
     * therefore be non-empty, because first() throws on an empty set.
     */
    fun getProductsSortedUrls(
        productImagesList: List<Set<ImageURLModel>>,
        videoPosition: String?
    ): List<Set<ImageURLModel>> {
        val productItems: MutableList<Set<ImageURLModel>> = mutableListOf()
        val videoItems: MutableList<Set<ImageURLModel>> = mutableListOf()
        val position = videoPosition?.drop(2)?.toIntOrNull()

        // A set whose first element has no url is dropped, even if other elements in it have one.
        productImagesList.forEach {
            it.first().url?.let { _ ->
                if (it.first().usage == "video") {
                    videoItems.add(it)
                } else {
                    productItems.add(it)
                }
            }
        }
        // Videos are inserted with the same rule as the single-image version, so slot indices
        // agree with findCarouselPositionWithPdpUrl.
        val videoIndex =  if (position != null && position <= productItems.size ) position else productItems.lastIndex + 1
        productItems.addAll(videoIndex, videoItems)
        return productItems
    }

    /**
     * Filters the product images list to include only items with usage "large" or "video".
     * @param productImagesList The list of product image URLs.
     * @return The filtered list of product image URLs.
     */
    fun getFilteredUrlItemsByLargeImagesAndVideo(productImagesList: List<ImageURLModel>): List<ImageURLModel> {
        // Entries with a null usage never pass this filter.
        return productImagesList.filter { listOf("large", "video").contains(it.usage) }
    }

    fun getFilteredUrlItemsById(productImagesList: List<ImageURLModel>): List<ImageURLModel> {
        return productImagesList.filter { listOf("large", "video").contains(it.usage) }
    }

    fun getProductHorizontalZoomItems(productImagesList: List<ImageURLModel>): List<ProductViewPagerItem> {
        // Entries without a url are skipped, so the result can be shorter than the input, and its
        // indices may then differ from the input's.
        return productImagesList.mapNotNull {
            val isVideo = it.usage == "video"
            it.url?.let { url ->
                ProductViewPagerItem(
                    url = url,
                    isVideo = isVideo
                )
            }
        }
    }

    fun getProductHorizontalZoomUrls(images: List<ProductHorizontalItem>): List<ProductViewPagerItem> {
        // isVideo is compared with true, so a null value becomes a non-video page item.
        return images.map { ProductViewPagerItem(it.url, it.isVideo == true) }
    }

    /**
     * Filters the product images list with ZOOM usage and video.
     * @param productImagesList The list of product image URLs.
     * @return The filtered list of product image URLs.
     */
    fun getFilteredUrlItemsByZoomImagesAndVideo(productImagesList: List<ImageURLModel>): List<ImageURLModel> {
        // Small crops, and entries with a null usage, are excluded.
        return productImagesList.filter { listOf("zoom", "video").contains(it.usage) }
    }


    /**
     * It returns a list of [ProductOptionsModel] for the current product detail model
     * for the color personalization options
     */
    fun getColorOptionsModel(personalizationOptions: List<PersonalizationOptionsModel>?): List<ProductOptionsModel> {
        // Returns an empty list when the input is null, has no color entry, or that entry has null
        // options.
        return personalizationOptions?.find { it.id == PersonalizationOptions.COLOR.id }?.options.orEmpty()
    }

    /**
     * It returns a ProductOptionsModel for the current selected fit personalization options
     */
    fun getCurrentPersonalizationOptions(
        personalizationOptions: List<PersonalizationOptionsModel>?,
        currentFitSelected: Int
    ): List<ProductOptionsModel>? =
        getFitOptionsModel(personalizationOptions).getOrNull(currentFitSelected)?.options

    /**
     * It returns a list of [ProductOptionsModel] for the current product detail model
     * for the fit personalization options, with the "Petite" options placed last
     */
    fun getFitOptionsModel(personalizationOptions: List<PersonalizationOptionsModel>?): List<ProductOptionsModel> {
        // A missing size or merge-variant entry contributes an empty list rather than failing.
        val fitOptions = personalizationOptions?.find { it.id == PersonalizationOptions.SIZE.id }?.options ?: emptyList()
        val mergeVariantOptions = personalizationOptions?.find { it.id == PersonalizationOptions.MERGEVARIANT.id }?.options ?: emptyList()
        val combinedList = fitOptions + mergeVariantOptions
        // Only an exact, case-sensitive label of "Petite" is moved. The relative order within each
        // group is kept. For example, Regular, Petite, Tall becomes Regular, Tall, Petite.
        // currentFitSelected indexes this reordered list, so every caller must resolve fits
        // through this method.
        val petiteList = combinedList.filter { it.label == "Petite" }
        val nonPetiteList = combinedList.filter { it.label != "Petite" }
        return nonPetiteList + petiteList
    }

    /**
     * It determines if a size or inseam option should be enabled for a specific fit based on the current color selection
     */
    fun getFitPersonalizationAvailability(
        optionIndex: Int,
        currentProductDetail: ProductDetailModel,
        currentColorSelected: Int,
        currentFitSelected: Int,
        currentInseamSelected: String?,
        currentSizeSelected: String?,
        currentColorIdSelected: String? = null
    ): Set<Int> {
        // Holds indices into the filtered option list returned as the second part of the helper's
        // pair, not into the full size or inseam option list.
        val availableOptionsIndexSet = mutableSetOf<Int>()
        // Falls back to fit id "1" when no fit option is selected
        val fitId = getFitOptionsModel(currentProductDetail.personalizationOptions).getOrNull(
            currentFitSelected
        )?.id ?: "1"
        // optionIndex 0 evaluates size options and 1 evaluates inseam options. Any other value
        // returns an empty set.
        if (optionIndex == 0) {
                val skusAndSizeOptions = getCurrentFilteredSkusAndSizeOptions(
                    currentProductDetail,
                    currentFitSelected,
                    currentInseamSelected
                )
                // A SKU counts only when it is available and its fitId equals the resolved fit id.
                // SKUs with a null fitId are excluded. fitId is filled from the variant number in
                // prepareSkus, which is also the fit option id.
                skusAndSizeOptions.first?.filter {
                    it.isAvailable == true && it.fitId?.equals(fitId)?:false
                }?.let { availableSkus ->
                    skusAndSizeOptions.second.forEachIndexed { index, option ->
                        if (availableSkus.any { it.sizeId == option.id && currentColorIdSelected != null     && it.colorId?.equals(currentColorIdSelected) ==true }) {
                            // A size is enabled only if an available SKU of this fit has that size
                            // and the selected color id. When currentColorIdSelected is null, no
                            // size is enabled.
                            availableOptionsIndexSet.add(index)
                        }
                    }
                }

        } else if (optionIndex == 1) {
            val skusAndInseamOptions = getCurrentFilteredSkusAndInseamOptions(
                currentProductDetail,
                currentColorSelected,
                currentFitSelected,
                currentSizeSelected
            )
            // Unlike the size branch, color is applied earlier through currentColorSelected, the
            // index resolved by getColorFitFilteredSkus, rather than through
            // currentColorIdSelected.
            skusAndInseamOptions.first?.filter {
                it.isAvailable == true && it.fitId?.equals(fitId)?:false
            }?.let { availableSkus ->
                skusAndInseamOptions.second.forEachIndexed { index, option ->
                    if (availableSkus.any { it.inseamId == option.id }) {
                        // An inseam is enabled when any remaining SKU carries its id.
                        availableOptionsIndexSet.add(index)
                    }
                }
            }

        }
        return availableOptionsIndexSet
    }

    fun getCurrentFilteredSkusAndInseamOptions(
        currentProductDetail: ProductDetailModel,
        currentColorSelected: Int,
        currentFitSelected: Int,
        currentSizeSelected: String?
    ): Pair<List<SkuModel>?, List<ProductOptionsModel>> {

        // Narrows the SKUs to the selected color, then to the selected size if there is one. A
        // null currentSizeSelected leaves every SKU of that color.
        val currentFilteredSkus = getColorFitFilteredSkus(
            currentProductDetail,
            currentColorSelected
        )?.let { skus ->
            currentSizeSelected?.let { skus.filter { it.sizeId == currentSizeSelected } } ?: skus
        }
        val currentFilteredInseamOptions =
            if (currentFilteredSkus != null) {
                val currentInseamsOptions = getCurrentInseamOptions(
                    currentProductDetail.personalizationOptions,
                    currentFitSelected
                )
                // The fit's inseam options are kept only if at least one remaining SKU uses that
                // inseam id. If the SKUs are null because the color could not be resolved, the
                // option list is empty.
                currentInseamsOptions?.filter { option ->
                    currentFilteredSkus.any { it.inseamId == option.id }
                } ?: emptyList()
            } else emptyList()

        return Pair(currentFilteredSkus, currentFilteredInseamOptions)
    }

    fun getCurrentFilteredSkusAndSizeOptions(
        currentProductDetail: ProductDetailModel,
        currentFitSelected: Int,
        currentInseamSelected: String?
    ): Pair<List<SkuModel>?, List<ProductOptionsModel>> {

        // Unlike the inseam variant, color is not applied here. The SKUs are narrowed only by the
        // selected inseam, when one is given.
        val currentFilteredSkus = currentProductDetail.skus.let { skus ->
            currentInseamSelected?.let { skus?.filter { it.inseamId == currentInseamSelected } } ?: skus
        }
        val currentFilteredSizeOptions =
            if (currentFilteredSkus != null) {
                val currentSizesOptions = getCurrentSizeOptions(
                    currentProductDetail.personalizationOptions,
                    currentFitSelected
                )
                // The fit's size options are kept only when some remaining SKU has that sizeId.
                currentSizesOptions?.filter { option ->
                    currentFilteredSkus.any { it.sizeId == option.id }
                } ?: emptyList()

            } else emptyList()

        return Pair(currentFilteredSkus, currentFilteredSizeOptions)
    }
    private fun getColorFitFilteredSkus(
        currentProductDetail: ProductDetailModel,
        currentColorSelected: Int,
    ): List<SkuModel>? {

        val currentColorOptions = getColorOptionsModel(currentProductDetail.personalizationOptions)
        // Keeps the color options that have at least one available SKU with their id.
        val availableColorOptions = currentColorOptions.filter { option ->
            currentProductDetail.skus?.filter { it.isAvailable == true }?.map { it.colorId }
                ?.contains(option.id) ?: false
        }
        // currentColorSelected indexes the in-stock colors, or all colors when none are in stock.
        // For example, with colors A, B and C where only C has stock, index 0 picks C. An index
        // out of range returns null.
        val currentColorId =
            availableColorOptions.ifEmpty { currentColorOptions }.getOrNull(currentColorSelected)?.id
                ?: return null

        // Every SKU of that color is returned, including unavailable ones. The availability check
        // is left to the callers.
        return currentProductDetail.skus?.filter { it.colorId == currentColorId }
    }

    /**
     * Sizes are read as the first child of the selected fit option. This follows
     * prepareSizeOptionsByVariant, which adds the dimension-1 group first. A variant with only
     * dimension-2 values would have that group at index 0.
     */
    private fun getCurrentSizeOptions(
        personalizationOptions: List<PersonalizationOptionsModel>?,
        currentFitSelected: Int
    ): List<ProductOptionsModel>? =
        getCurrentPersonalizationOptions(personalizationOptions, currentFitSelected)?.getOrNull(0)?.options

    /**
     * Inseams are read as the second child of the selected fit option. The result is null when the
     * fit has fewer than two groups.
     */
    private fun getCurrentInseamOptions(
        personalizationOptions: List<PersonalizationOptionsModel>?,
        currentFitSelected: Int
    ): List<ProductOptionsModel>? =
        getCurrentPersonalizationOptions(personalizationOptions, currentFitSelected)?.getOrNull(1)?.options

    /**
     * Extracts and returns the colorId of the first SKU from the skus
     * that matches the article prefix extracted from the given productId.
     *
     * @param productId The full product ID from which the article prefix will be extracted.
     * @param skus The list of SKUs to search through.
     * @return The colorId of the first matching SKU, or null if no match is found.
     */
    fun getPreselectedColor(productId: String?, skus: List<SkuModel>?): String? {
        // Uses the text before the first hyphen. For example, "123-456" gives the prefix "123",
        // and an id without a hyphen is used whole.
        val articlePrefix = productId?.split("-")?.firstOrNull() ?: return null
        // Returns the color of the first SKU in list order whose id starts with the prefix. A null
        // SKU list or no match gives null.
        return skus?.find { it.id.startsWith(articlePrefix) }?.colorId
    }

    /**
     * Given a list of placements, searches for any carousel item with
     * an imageId containing the given imageId and an imagePlacement that equals to the given placementSizePreference
     *
     * @param placements A list of strings containing the current sizes where the product can be placed.
     * @param carouselItems A list of ImageURLModel items to search through
     * @param imageId A string containing the imageId which is used to filter the collection
     * @param videoPosition: the position where the videos are placed among the images.
     * @param placementSizePreference: determines which carousel image will be display based on this the available imageSize.
     * @return The position of the first matching item, or -1 if no such item is found.
     */
    fun findCarouselPositionWithSizeColor(
        placements: List<String>,
        carouselItems: List<ImageURLModel>,
        imageId: String,
        videoPosition : String?,
        placementSizePreference : String? = null,
        comesFromDrareLor: Boolean = false
    ): Int {
        // Indices are taken from the sorted carousel order, so the returned position matches what
        // getProductsSorted would display.
        val productImages = getProductsSorted(carouselItems, videoPosition, imageId, comesFromDrareLor)
        return if (placements.isNotEmpty()) {
            val productFilterImagePlacements =
                if (BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic) {
                    // For the brand compared here, "tbd" placements are ignored when choosing the
                    // target.
                    placements.filterNot {
                        it == "tbd"
                    }
                } else {
                    placements
                }

            // Priority is the caller's preference if it is offered, then "p1", then "p01", then
            // the first placement left. If filtering removed every placement, the target is null.
            val targetPlacement = when {
                placementSizePreference != null && productFilterImagePlacements.contains(placementSizePreference) -> {
                    placementSizePreference
                }
                productFilterImagePlacements.contains("p1") -> "p1"
                productFilterImagePlacements.contains("p01") -> "p01"
                else -> productFilterImagePlacements.firstOrNull()
            }

            // Check the images in placement order
            val sortedProductImages = productImages.sortedBy { it.placement }

            // Searching the placement-sorted copy means ties go to the entry with the lowest
            // placement. The match must contain the imageId and have the target placement
            // (case-insensitive). A null target matches only entries whose placement is null.
            val item = sortedProductImages.firstOrNull { product ->
                product.imageId?.contains(imageId) == true && product.placement.equals(targetPlacement, ignoreCase = true)
            }

            if (item != null)
                // The match is mapped back to its index in the unsorted carousel list, using
                // indexOf.
                productImages.indexOf(item)
            else -1
        }else {
            // Check the images in placement order
            val sortedProductImages = productImages.sortedBy { it.placement }

            // With no placements, the first entry in placement order whose imageId starts with the
            // given id is chosen.
            val item = sortedProductImages.firstOrNull { product ->
                product.imageId?.startsWith(imageId) == true
            }

            if (item != null)
                productImages.indexOf(item)
            else -1
        }

    }

    /**
     * Given a pdp url, searches for any carousel item with
     * an imageId containing the given imageId, a file name contained in the pdpUrl and a large image placement that is not empty
     *
     * @param carouselItems A list of ImageURLModel sets to search through
     * @param pdpUrl A string containing the pdpUrl which is used to filter the collection
     * @return The position of the first matching item, or -1 if no such item is found.
     */
    fun findCarouselPositionWithPdpUrl(
        placements: List<String>,
        carouselItems: List<Set<ImageURLModel>>,
        imageId: String,
        videoPosition : String?,
        pdpUrl: String,
    ): Int {
        // Keeps only slots in which some element's imageId equals the given id exactly. The
        // returned index therefore refers to this filtered list, not to the full slot list.
        val productImages = getProductsSortedUrls(carouselItems, videoPosition).filter {
            imageId in it.map { it.imageId }
        }
        if (placements.isNotEmpty()) {
            val productFilterImagePlacements =
                if (BrandManager.INSTANCE.currentBrand == Brand.BananaRepublic) {
                    placements.filterNot {
                        it == "tbd"
                    }
                } else {
                    placements
                }

            val targetPlacement = when {
                productFilterImagePlacements.contains("p1") ->
                    "p1"

                productFilterImagePlacements.contains("p01") ->
                    "p01"

                else ->
                    productFilterImagePlacements.firstOrNull()
            }

            // A slot matches when a file name derived from any of its urls, through
            // fileNameFromPath, appears inside pdpUrl, and its first "large" element has a
            // non-empty placement.
            return productImages.indexOfFirst { product ->
                val urls = product.mapNotNull { it.url?.fileNameFromPath() }
                urls.any { pdpUrl.contains(it) } && product.firstOrNull { it.usage == "large" }?.placement?.isNullOrEmpty()?.not() == true
            }

        } else {
            // With no placements, only the first element of each slot is checked for an imageId
            // starting with the given id.
            return productImages.indexOfFirst { product ->
                product.first().imageId?.startsWith(imageId) == true
            }
        }
    }

    /**
     * Given a placement and a colorId,
     * searches for the first item in the carouselItems list
     * that matches both the placement and
     * contains the colorId as part of its internal discriminator.
     *
     * @param placement The desired placement for the image.
     * @param carouselItems A list of ImageURLModel items to search through.
     * @param colorId A string containing the colorId which is used to filter the collection
     * @param videoPosition: the position where the videos are placed among the images.
     * @return The position of the first matching item, or -1 if no such item is found.
     */
    fun findCarouselPositionWithPlacement(
        carouselItems: List<ImageURLModel>,
        placement: String,
        colorId: String,
        videoPosition : String?
    ): Int {
        // The list is already narrowed to imageIds containing colorId, so the index points into
        // that narrowed order.
        val productImages = getProductsSorted(carouselItems, videoPosition, colorId)
        // An empty colorId always yields -1.
        if(colorId.isEmpty()) return -1

        // The placement comparison ignores case, and the imageId must contain the colorId.
        return productImages.indexOfFirst { product ->
            product.placement.equals(placement, ignoreCase = true) &&
                    product.imageId?.contains(colorId) == true
        }
    }

    /**
     * Determines the position within a price group based on pre-selected color.
     *
     * @param colorByPriceGroupOptions List of [ColorByPriceUIModel] representing grouped product options.
     * @param preSelectedColor The color ID that should be pre-selected.
     * @return The position within the price group, which is always 0.
     */
    fun getPriceGroupPosition(
        colorByPriceGroupOptions: List<ColorByPriceUIModel>,
        preSelectedColor: String,
    ): Int {
        return colorByPriceGroupOptions.firstOrNull()?.productOptions?.filter {
            it.id == preSelectedColor
        }?.let { productOptions ->
            0
        } ?: 0
    }

    /**
     * Filters and groups color-based product options by price.
     *
     * @param colorOptions List of [ProductOptionsUIModel] containing color options with price details.
     * @return List of [ColorByPriceUIModel] representing color options grouped by price.
     */
    fun getColorByPriceOptions(
        colorOptions: List<ProductOptionsUIModel>,
    ): List<ColorByPriceUIModel> {
        // Walks the options in order and builds a flat list in which each new price opens a group.
        // An option whose currentPrice equals an option in an existing non-marker group joins that
        // group. The input options have their priceType overwritten along the way.
        var priceState = DarkProductOptionAdapter.PriceType.Center
        var items: MutableList<ProductOptionsUIModel>
        val colorByPriceOptions: MutableList<ColorByPriceUIModel> = mutableListOf()

        colorOptions.forEachIndexed { index, options ->
            if (index != 0) {
                val positionColorByPrice = colorByPriceOptions.indexOfFirst {
                    // Marker entries (isEmptyItem true) are skipped, so an option can only join a
                    // real group.
                    !it.isEmptyItem && it.productOptions?.any { it.currentPrice == colorOptions[index].currentPrice } ?: false
                }

                val addNextPrice = positionColorByPrice >= 0
                if (addNextPrice) {
                    // Joining an existing group switches both the option and the group to the
                    // Group price type.
                    priceState = DarkProductOptionAdapter.PriceType.Group
                    options.priceType = priceState
                    val colorByPrice = colorByPriceOptions[positionColorByPrice]
                    colorByPrice.productOptions?.let {
                        items = it.toMutableList()
                        items.add(options)
                        colorByPrice.apply {
                            this.priceType = priceState
                            this.productOptions = items
                        }
                    }
                } else {
                    priceState = DarkProductOptionAdapter.PriceType.Center
                    items = mutableListOf()

                    priceState = DarkProductOptionAdapter.PriceType.Center
                    options.priceType = priceState
                    items.add(options)
                    // Every new price after the first adds a marker entry with zero discount,
                    // followed by the real group. For example, prices 10, 12, 10 give: group 10
                    // holding options 0 and 2, a marker for 12, then group 12 holding option 1.
                    colorByPriceOptions.add(
                        ColorByPriceUIModel(
                            priceType = priceState,
                            priceRange = options.priceRange,
                            productOptions = items,
                            isEmptyItem = true,
                            discount = 0
                        )
                    )
                    colorByPriceOptions.add(
                        ColorByPriceUIModel(
                            priceType = priceState,
                            priceRange = options.priceRange,
                            productOptions = items,
                            isEmptyItem = false,
                            discount = options.discount
                        )
                    )
                }
            } else {
                // The first option always opens a group with no marker before it.
                priceState = DarkProductOptionAdapter.PriceType.Center
                options.priceType = priceState
                items = mutableListOf()
                items.add(options)
                colorByPriceOptions.add(
                    ColorByPriceUIModel(
                        priceType = priceState,
                        priceRange = options.priceRange,
                        productOptions = items,
                        isEmptyItem = false,
                        discount = options.discount
                    )
                )
            }
        }
        return colorByPriceOptions
    }

    fun convertToProductDetailModel(
        domainModel: ProductDetailCapiModel,
        productDetailFeatureFlagHelper: ProductDetailFeatureFlagHelper
    ): ProductDetailModel? {
        // Returns null when there is no style. Only the first style supplies the fields, images
        // and SKUs.
        val product = domainModel.styles.firstOrNull() ?: return null  // Control flujo seguro con `?`

        // Insertion order matters, because imageIds and these maps are later read in the order
        // colors and images were visited.
        val productImageResources = LinkedHashMap<String, ArrayList<ImageURLModel>>()
        val productImageColorIds = mutableListOf<String>()

        val videoModels = LinkedHashMap<String, List<ImageURLModel>?>()
        val indexedVideos = mutableListOf<String>()

        val productColorOptions = mutableListOf<SkuModel>()
        var productMarketingTags: MutableList<String> = mutableListOf()
        val personalizationOptions = mutableListOf<PersonalizationOptionsModel>()

        val sizeOptions = mutableListOf<ProductOptionsModel>()
        val colorOptions = mutableListOf<ProductOptionsModel>()
        val mergeVariantOptions = mutableListOf<ProductOptionsModel>()

        val copyHeaders = mutableListOf<CopyHeaderModel>()
        // Brand and vendor number come from the first variant's first customer choice. The style
        // must have at least one of each, or first() throws.
        val brand = product.variants.first().customerChoices.first().vendorName
        val vendorNumber = product.variants.first().customerChoices.first().vendorNumber

        // The dropship check ignores case. A null result from the helper becomes an empty string,
        // which means no shipping-and-returns tab is added.
        val shippingAndReturnContent = productDetailFeatureFlagHelper.getPDPShippingAndReturnsDetails(product.webProductType.equals("dropship",true)).orEmpty()

        // The same copy header list is attached to every color option built below.
        copyHeaders.addAll(prepareColorCopyHeaders(product.copyHeaders, shippingAndReturnContent))

        var productDescription: String? = null

        // The description and marketing tags are overwritten for each variant, so the last
        // variant's values win. A variant with null marketing flags keeps the previous tags.
        product.variants.forEach { variant ->

            productDescription = variant.styleDescription
            variant.marketingFlags?.sortedBy { it.positionNumber }
                .prepareMarketingTags()
                ?.let { productMarketingTags = it.toMutableList() }

            val sizeDimension = variant.prepareSizeOptionsByVariant()

            // A variant becomes a fit option only when it has size values. Its id is the variant
            // number, which also becomes each SKU's fitId in prepareSkus, and that is how fit
            // matching works later.
            if (sizeDimension.isNotEmpty()) {
                sizeOptions.add(
                    ProductOptionsModel(
                        id = variant.variantNumber,
                        label = variant.variantName,
                        options = sizeDimension
                    )
                )
            }
            // Only for the brand compared here, the first video found among the variant's customer
            // choices is kept so it can be shared.
            val sharedVideo: Video? = if (BrandManager.INSTANCE.currentBrand == Brand.OldNavy) {
                var videoObject: Video? = null

                variant.customerChoices.forEach { customerChoice ->
                    if (customerChoice.videos.isNotEmpty() && videoObject == null) {
                        // Set to the first video found
                        videoObject =
                            customerChoice.videos.first()
                    }
                }

                videoObject
            } else {
                null
            }

            // customerChoiceId becomes both the color option id and each SKU's colorId. For
            // example, "Dark Blue" with choice "0123" gives "Dark-Blue-0123".
            variant.customerChoices.forEach { customerChoice ->

                val customerChoiceId = prepareResourceIdByColor(
                    customerChoice.colorDescription,
                    customerChoice.customerChoiceNumber
                )


                // A customer choice without videos borrows the shared video's image and the video
                // itself. These lists are changed on the input object. As a result, several colors
                // carry the same videoId, which populateImagesAndColorStartPositions keeps for
                // this brand.
                if (customerChoice.videos.isEmpty() && sharedVideo != null) {
                    customerChoice.images = customerChoice.images + listOf(sharedVideo.image)
                    customerChoice.videos = customerChoice.videos + listOf(sharedVideo)
                }


                // Each image adds its resource key to imageIds, and that order becomes the
                // carousel order.
                customerChoice.images.forEach { image ->
                    val resourceKey = prepareResourceIdByColor(
                        customerChoice.colorDescription,
                        customerChoice.customerChoiceNumber,
                        image.sequenceNumber
                    )
                    // If a later image produces the same key, the id is listed again. distinct()
                    // removes the repeat when the model is built.
                    productImageColorIds.add(resourceKey)

                    val crops = ArrayList<ImageURLModel>()

                    image.crops.forEach { imageCrop ->
                        // Determina el valor de `usage` basado en el tipo de `imageCrop`
                        val usage = when (imageCrop.type) {
                            "VIEW LARGE IMAGE" -> "large"
                            "ZOOM" -> "zoom"
                            "QUICK LOOK IMAGE" -> "small"
                            else -> null // Si no hay coincidencia, `usage` será null
                        }

                        // Si `usage` no es null, creamos y agregamos el ImageURLModel correspondiente a la lista `crops`
                        if (usage != null) {
                            // Placement "p01" is stored as "p1", and other placements are
                            // lowercased, so the "p1" checks in the find helpers cover both
                            // spellings.
                            crops.add(
                                ImageURLModel(
                                    url = "https://images.shop.example/" + imageCrop.url,
                                    usage = usage,
                                    null,
                                    placement = if (image.legacyPlacement == "p01") "p1" else image.legacyPlacement.lowercase(),
                                )
                            )
                        }

                        // Every SWATCH crop adds a color option, so a choice with several swatch
                        // crops produces repeats. preparePersonalizationOptions removes them by
                        // id.
                        if (imageCrop.type == "SWATCH") {
                            colorOptions.add(
                                ProductOptionsModel(
                                    id = customerChoiceId,
                                    label = customerChoice.colorDescription,
                                    imagePattern = ImageURLModel(
                                        url = "https://images.shop.example/" + imageCrop.url,
                                        usage = "small",
                                        null
                                    ),
                                    colorPaletteSeasonCode = customerChoice.colorPaletteSeasonCode,
                                    copyHeaders = copyHeaders,
                                    seasonCode = customerChoice.colorPaletteSeasonCode,
                                    marketingFlags = customerChoice.marketingFlags.prepareMarketingTags(),
                                    badges = customerChoice.badges.prepareBadges(),
                                    positionNumber = customerChoice.sortOrder,
                                )
                            )
                        }
                    }

                    // Assignment replaces any crops already stored under the same key.
                    productImageResources[resourceKey] = crops
                }

                // Only entries of type "VIDEO" are used. Others are ignored.
                customerChoice.videos.forEach { video ->
                    if (video.type == "VIDEO") {
                        // The key uses the video thumbnail's sequence number, so it can equal a
                        // still image's key. In that case the video replaces that image's crops,
                        // and populateImagesAndColorStartPositions shows the video in that slot.
                        val videoKey = prepareResourceIdByColor(
                            customerChoice.colorDescription,
                            customerChoice.customerChoiceNumber,
                            video.image.sequenceNumber
                        )

                        productImageColorIds.add(videoKey)
                        indexedVideos.add(videoKey)

                        // These thumbnail crops are stored under the video key, but
                        // populateImagesAndColorStartPositions reads only videoResources for keys
                        // that are videos.
                        val crops = ArrayList<ImageURLModel>()

                        // Iterar sobre las crops del video y agregamos a la lista `crops` si `usage` no es null
                        video.image.crops.forEach { imageCrop ->
                            // Determina el valor de `usage` basado en el tipo de `imageCrop`
                            val usage = when (imageCrop.type) {
                                "VIEW LARGE IMAGE" -> "large"
                                "ZOOM" -> "zoom"
                                "QUICK LOOK IMAGE" -> "small"
                                else -> null // Si no hay coincidencia, `usage` será null
                            }

                            // Si `usage` no es null, creamos y agregamos el ImageURLModel correspondiente a la lista `crops`
                            if (usage != null) {
                                crops.add(
                                    ImageURLModel(
                                        url = "https://images.shop.example/" + imageCrop.url,
                                        usage = usage,
                                        null,
                                        placement = if (video.image.legacyPlacement == "p01") "p1" else video.image.legacyPlacement.lowercase(),
                                    )
                                )
                            }
                        }

                        val list = ArrayList<ImageURLModel>()

                        // Construye el URL del video
                        val videoUrl = "https://images.shop.example/" + video.url
                        // The video id becomes videoId, which populateImagesAndColorStartPositions
                        // uses to drop repeated videos.
                        val videoName = video.id

                        // Created with usage "large". populateImagesAndColorStartPositions later
                        // rewrites it to "video".
                        list.add(
                            ImageURLModel(
                                videoUrl,
                                "large",
                                null,
                                imageId = videoKey,
                                videoId = videoName
                            )
                        )

                        productImageResources[videoKey] = crops
                        videoModels[videoKey] = list
                    }
                }


                // Each SKU is tagged with this choice's color id and its sorted marketing tags, so
                // availability checks can match SKUs to color options.
                productColorOptions.addAll(
                    customerChoice.skus.prepareSkus(
                        variant,
                        customerChoiceId,
                        customerChoice.marketingFlags.prepareMarketingTags()
                    )
                )
            }
        }

        // The order is color, then size, then merge variant. Extra variant dimensions are appended
        // after them below.
        personalizationOptions.addAll(
            preparePersonalizationOptions(
                colorOptions, sizeOptions, mergeVariantOptions
            )
        )

        // Segment i of displayVariantKey selects the option of definition i. For example, with
        // "A|B|C", the definition at index 1 marks its option with id "B" as selected, ignoring
        // case.
        val variantChoices = domainModel.displayVariantKey?.split("|").orEmpty()
        // The first definition is skipped and only later definitions become variant options. A key
        // with fewer segments leaves later definitions with nothing selected.
        domainModel.variantDefinitions?.forEachIndexed { index, variantDefinition ->
            if (index != 0) {
                val optionsOfVariants = mutableListOf<ProductOptionsModel>()
                variantDefinition.values?.forEach { defValue ->
                    optionsOfVariants.add(
                        ProductOptionsModel(
                            id = defValue.id.orEmpty(),
                            label = defValue.name,
                            positionNumber = defValue.variantNumber?.toIntOrNull()
                        )
                    )
                }
                personalizationOptions.add(
                    PersonalizationOptionsModel(
                        id = variantDefinition.name.orEmpty(),
                        label = variantDefinition.name.orEmpty(),
                        options = optionsOfVariants,
                        optionsOfVariants.indexOfFirst {
                            it.id.equals(variantChoices.getOrNull(index), ignoreCase = true)
                        }.takeIf { it >= 0 }
                    )
                )
            }
        }

        // Used only when the response carries no allStyleIds.
        val styleNumbers =
            domainModel.styles.map { it.legacyStyleNumber }.filterNotNull()

        // distinct() keeps the first occurrence of each key, so carousel order follows the first
        // time a key was seen.
        return ProductDetailModel(
            id = product.styleNumber,
            name = product.styleDescription,
            currentMinPrice = product.price?.minEffectivePrice,
            currentMaxPrice = product.price?.maxEffectivePrice,
            regularMinPrice = product.price?.minRegularPrice,
            regularMaxPrice = product.price?.maxRegularPrice,
            description = productDescription,
            null,
            imageResources = productImageResources,
            imageIds = productImageColorIds.distinct(),
            videoResources = videoModels,
            videoIds = indexedVideos.distinct(),
            null,
            skus = productColorOptions,
            personalizationOptions = personalizationOptions,
            tags = productMarketingTags,
            styleId = product.styleNumber,
            sizeChartId = product.sizeChartId,
            infoTabs = prepareInfoTabs(product.copyHeaders, shippingAndReturnContent),
            isGiftCard = product.isGiftCard,
            isDropShip = product.webProductType.equals("dropship",true),
            productPageMaxQuantity = product.productPageMaxQuantity,
            mergeType = product.mergeType,
            vendorName = brand,
            vendorId = vendorNumber,
        )
    }

    /**
     * Null headers give null, and empty headers give an empty list even when shipping content
     * exists.
     */
    private fun prepareInfoTabs(copyHeaders: List<CopyHeader>?, shippingAndReturns: String): List<InfoTabsModel>? {
        if (copyHeaders == null) return null
        if (copyHeaders.isEmpty()) return emptyList()
        val result = mutableListOf<InfoTabsModel>()
        copyHeaders.forEach { item ->

            result.add(
                InfoTabsModel(
                    title = item.label.capitalizeWords(),
                    sections = listOf(
                        SectionsModel(
                            title = item.name,
                            copy = item.description,
                            bullets = item.bullets
                        )
                    )
                )
            )
        }
        // The content must be JSON for an InfoTabsModel. Gson throws on malformed JSON, which
        // aborts the whole conversion.
        if (shippingAndReturns.isNotEmpty()) {
            val gson = Gson()
            result.add(gson.fromJson(shippingAndReturns, InfoTabsModel::class.java)!!)
        }
        return result
    }

    private fun prepareColorCopyHeaders(
        copyHeaders: List<CopyHeader>?,
        shippingAndReturns: String,
    ): List<CopyHeaderModel> {
        // Null or empty headers give an empty list, so shipping content is not added in that case
        // either.
        if (copyHeaders.isNullOrEmpty()) return emptyList()
        val result = mutableListOf<CopyHeaderModel>()

        // Unlike prepareInfoTabs, bullets equal to the literal text "null" are removed here.
        copyHeaders.forEach { item ->

            result.add(
                CopyHeaderModel(
                    label = item.label.capitalizeWords(),
                    sections = listOf(
                        CopyHeaderSectionsModel(
                            label = item.name,
                            description = item.description,
                            bullets = item.bullets?.filter { it != "null" }
                        )
                    )
                )
            )
        }
        // The same shipping JSON is parsed again, this time as a CopyHeaderModel.
        if (shippingAndReturns.isNotEmpty()) {
            val gson = Gson()
            result.add(gson.fromJson(shippingAndReturns, CopyHeaderModel::class.java)!!)
        }

        return result
    }

    /**
     * Orders flags by position and keeps only their text. A null list gives null.
     */
    private fun List<MarketingFlags>?.prepareMarketingTags(): List<String>? {
        return this
            ?.sortedBy { it.positionNumber }
            ?.map { it.flagContent }
    }

    private fun List<com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Badge>?.prepareBadges(): List<Badge>? {
        // Badges are ordered by position number. Null text fields become empty strings.
        return this?.sortedBy { it.positionNumber }?.map {
            Badge(
                type = it.type.orEmpty(),
                id = it.dynamicId.orEmpty(),
                content = it.content.orEmpty(),
                position = it.positionNumber.toString()
            )
        }
    }

    private fun List<Sku>.prepareSkus(
        variant: Variant,
        colorId: String,
        marketingFlags: List<String>?
    ): List<SkuModel> {
        // isAvailable is true for every status except "OUT_OF_STOCK", so items on order count as
        // available. sizeId and inseamId hold the raw dimension values, which match the option ids
        // built in prepareSizeOptionsByVariant.
        return map { sku ->
            SkuModel(
                id = sku.skuNumber,
                isAvailable = sku.inventoryStatus.status != "OUT_OF_STOCK",
                null,
                currentMinPrice = sku.price.effectivePrice,
                currentMaxPrice = sku.price.effectivePrice,
                regularMinPrice = sku.price.regularPrice,
                regularMaxPrice = sku.price.regularPrice,
                listOf(colorId),
                colorId = colorId,
                fitId = variant.variantNumber,
                sizeId = sku.sizeDimension1,
                inseamId = sku.sizeDimension2,
                false,
                backorderStatus = sku.getBackorderStatus(),
                tags = marketingFlags,
                discountPercentage = sku.price.discountPercentage
            )
        }
    }

    /**
     * A message is produced only for "ON_ORDER" SKUs. The estimated ship timestamp is parsed as
     * date and time, and only the date part is kept. It is printed as an English abbreviated
     * month, day and year.
     */
    private fun Sku.getBackorderStatus(): String? =
        if (inventoryStatus.status == "ON_ORDER") {
            try {
                val parser = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                val date = LocalDate.parse(inventoryStatus.estimatedShipTs.toString(), parser)
                "Backordered - est. ship date " + DateTimeFormatter.ofPattern(
                    "MMM d, yyyy",
                    Locale.ENGLISH
                ).format(date)
            } catch (e: DateTimeParseException) {
                // An unparseable timestamp gives no message rather than an error. Only
                // DateTimeParseException is caught.
                null
            }
        } else null

    private fun preparePersonalizationOptions(
        colorOptions: List<ProductOptionsModel>,
        sizeOptions: List<ProductOptionsModel>,
        mergeVariantOptions: List<ProductOptionsModel>
    ): List<PersonalizationOptionsModel> {
        // A color entry is always added, even when it is empty. Color options are reduced to the
        // first option seen for each id.
        val personalizationOptions = mutableListOf<PersonalizationOptionsModel>()

        //Color option
        personalizationOptions.add(
            PersonalizationOptionsModel(
                PersonalizationOptions.COLOR.id,
                "Color",
                colorOptions.distinctBy { it.id },
                null
            )
        )
        //Size Option
        if (sizeOptions.isNotEmpty()) {
            // selectedOption is the index of the first variant marked selected, or null.
            personalizationOptions.add(
                PersonalizationOptionsModel(
                    PersonalizationOptions.SIZE.id,
                    "Size",
                    sizeOptions,
                    null
                )
            )
        }

        //Merge variant option, added together with the size option
        if (sizeOptions.isNotEmpty()) {
            // The merge variant entry is added only alongside sizes, with repeats removed by
            // equality.
            personalizationOptions.add(
                PersonalizationOptionsModel(
                    PersonalizationOptions.MERGEVARIANT.id,
                    "Merge Variant",
                    mergeVariantOptions.distinct(),
                    null
                )
            )
        }
        return personalizationOptions
    }

    private fun prepareResourceIdByColor(
        colorName: String,
        customerChoice: String,
        sequenceNumber: Int? = null
    ): String = buildString {
        // For example, ("Navy Blue", "42", 3) gives "Navy-Blue-42-2", and a sequence of 1 or null
        // gives "Navy-Blue-42".
        append(colorName.replace(" ", "-"))
        append("-")
        append(customerChoice)

        // Añade sequenceNumber - 1 si sequenceNumber es mayor a 1
        if (sequenceNumber != null && sequenceNumber > 1) {
            append("-")
            append(sequenceNumber - 1)
        }
    }
    /**
     * Builds at most two groups for one variant: dimension 1 first, then dimension 2. Each option
     * uses the raw dimension value as both id and label, sorted by sortOrder.
     */
    private fun Variant.prepareSizeOptionsByVariant(): List<ProductOptionsModel> {
        val sizeOptions = mutableListOf<ProductOptionsModel>()
        val sizeDimensionProductOptions = mutableListOf<ProductOptionsModel>()

        sizeDimension1List.forEach {
            sizeDimensionProductOptions.add(
                ProductOptionsModel(
                    id = it.dimension,
                    label = it.dimension,
                    positionNumber = it.sortOrder
                )
            )
        }

        if (sizeDimensionProductOptions.isNotEmpty()) {
            // The group id is the lowercased label, while its option ids stay unchanged.
            sizeOptions.add(
                ProductOptionsModel(
                    id = sizeDimension1LabelName.lowercase(),
                    label = sizeDimension1LabelName,
                    options = sizeDimensionProductOptions.sortedBy { it.positionNumber }
                )
            )
        }

        val sizeDimension2ProductOptions = mutableListOf<ProductOptionsModel>()

        sizeDimension2List?.forEach {
            sizeDimension2ProductOptions.add(
                ProductOptionsModel(
                    id = it.dimension,
                    label = it.dimension,
                    positionNumber = it.sortOrder
                )
            )
        }

        if (sizeDimension2ProductOptions.isNotEmpty()) {
            // When no label is supplied for dimension 2, "Inseam" is used, and its lowercase form
            // becomes the id.
            sizeOptions.add(
                ProductOptionsModel(
                    id = (sizeDimension2LabelName?:"Inseam").lowercase(),
                    label = sizeDimension2LabelName?:"Inseam",
                    options = sizeDimension2ProductOptions.sortedBy { it.positionNumber }
                )
            )
        }

        return sizeOptions
    }



}
