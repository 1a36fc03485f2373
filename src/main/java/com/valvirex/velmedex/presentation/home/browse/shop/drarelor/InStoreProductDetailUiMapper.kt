/*
 * Constants for the UI mapper: bullet and newline text, a zero rating, default selection and
 * scroll values, one- and two-position offsets, and -1 meaning no selection or an invalid index.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ImageURLModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.PersonalizationOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ProductOptionsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRating
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.SkuModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.SectionsModel
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.libraries.videoplayer.manager.VideoPlayerManager
import com.valvirex.velmedex.libraries.videoplayer.meta.MetaData
import com.valvirex.velmedex.presentation.home.browse.pdps.mapper.ProductDetailUiMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import java.lang.ref.WeakReference

private const val DASH = "•"

private const val LINE_BREAK = "\n"

private const val NO_RATING = 0f

private const val DEFAULT_SELECTED_COLOR_INDEX = 0

private const val DEFAULT_COLOR_X_SCROLL_POSITION = 0

private const val DEFAULT_SELECTED_FIT = 0

private const val FIRST_INDEX = 1

private const val ONE_POSITION = 1

private const val TWO_POSITIONS = 2

private const val DEFAULT_NO_SIZE_SELECTION = -1

private const val INVALID_INDEX = -1
/*
 * Builds the ordered list of items for the in-store product detail screen from a product model,
 * review data and image URLs, and rebuilds the hero item when another color is picked.
 * toInStoreProductDetailList produces a hero item, an optional product info item, a shop-online
 * item and a rating item, in that order. Most hero values come from the shared product detail UI
 * mapper and the options UI mapper. The selected color index drives the available color list, the
 * carousel start position, the image strip and size availability, and handleColorSelection
 * recomputes them all from that same index. Strings are read through getStringOrEmpty on a weakly
 * held context.
 */

/**
 * Keeps no state apart from the two delegate mappers and the context reference, so its methods can
 * be called again with fresh inputs.
 */
class InStoreProductDetailUiMapper(
    context: Context,
    private val productDetailUiMapper: ProductDetailUiMapper,
    private val productOptionsUiMapper: ProductOptionsUIMapper
) {
    /**
     * Held weakly so the mapper does not keep the context alive; every string lookup in this class
     * goes through this reference.
     */
    private val contextRef = WeakReference(context)

    /**
     * Two review sources feed different items: the snippet's first result supplies the hero's
     * rating and count, and reviewRating's first result supplies the rating section.
     * requestedProduct decides which color is preselected.
     */
    fun toInStoreProductDetailList(
        productDetail: ProductDetailModel,
        reviewSnippet: ReviewSnippet?,
        reviewRating: ReviewRating?,
        productImageUrlList: List<ImageURLModel>,
        videoPlayerManager: VideoPlayerManager<MetaData>,
        placements: List<String>,
        productColorsStartPositions: Map<String, Int>,
        videoPosition: String?,
        requestedProduct: String
    ): List<InStoreProductDetailItem> {
        val uiElements: MutableList<InStoreProductDetailItem> = mutableListOf()
        // The hero item is always first, and handleColorSelection later finds it by type to
        // replace it.
        uiElements.add(
            getHeroInfoItem(
                productDetail,
                reviewSnippet?.results?.firstOrNull()?.rollup,
                productImageUrlList,
                videoPlayerManager,
                placements,
                productColorsStartPositions,
                videoPosition,
                requestedProduct
            )
        )

        // Added only when the product has info tabs, so the list holds three or four items.
        getProductInfoItem(productDetail.infoTabs)?.let {
            uiElements.add(
                it
            )
        }
        // These two items are always appended; the rating item is built even when reviewRating is
        // null.
        uiElements.add(InStoreProductDetailItem.InStoreShopProductOnline)
        uiElements.add(getRatingInfoItem(reviewRating))
        return uiElements
    }

    private fun getHeroInfoItem(
        productDetail: ProductDetailModel,
        rollup: ReviewRollUp?,
        productImagesList: List<ImageURLModel>,
        videoPlayerManager: VideoPlayerManager<MetaData>,
        placements: List<String>,
        productColorsStartPositions: Map<String, Int>,
        videoPosition: String?,
        requestedProduct: String
    ): InStoreProductDetailItem.InStoreProductDetailHeroInfo {
        // A missing name becomes an empty string rather than null.
        val productName: String = productDetail.name.orEmpty()

        // The numeric rating stays null in the item when there is no rollup, while its text is
        // built through orZero.
        val productRating = rollup?.averageRating?.toFloat()
        val ratingText = getRatingText(productRating)

        val ratingCount = rollup?.ratingCount.orZero()
        val ratingCountText = getReviewsCountText(ratingCount)

        // The preselected color id for the requested product filters the image strip; a null id is
        // passed on as an empty string.
        val selectedColor =
            productDetailUiMapper.getPreselectedColor(requestedProduct, productDetail.skus)
        val horizontalImageList = getProductHorizontalImages(
            productImagesList,
            videoPlayerManager,
            videoPosition,
            selectedColor.orEmpty()
        )

        // Unlike the horizontal strip, the zoom list is not narrowed by the selected color.
        val horizontalZoomList = getZoomProductHorizontalItems(productImagesList)

        // In the product's order and limited to colors that have an available SKU. The selected index
        // and the options UI both refer to this ordering.
        val colorOptionsModel: List<ProductOptionsModel> =
            getAvailableColorOptionsModel(productDetail.personalizationOptions, productDetail.skus)

        // Index into colorOptionsModel, so the options row, the carousel and the sizes text all
        // point at the same color.
        val selectedColorIndex: Int =
            getSelectedColorIndex(requestedProduct, productDetail.skus, colorOptionsModel)

        val colorOptions: List<ProductOptionsUIModel> =
            productOptionsUiMapper.toProductOptionsUIModel(colorOptionsModel, selectedColorIndex)

        // Rebuilds the same color list internally and turns the index back into a color id to find
        // where the carousel starts.
        val carouselImagePositionAccordingColor = getCarouselImagePositionAccordingColor(
            productDetail.personalizationOptions, selectedColorIndex, placements,
            productImagesList, productColorsStartPositions, videoPosition, productDetail.skus
        )
        val sizesText = getSizesTextOrNull(productDetail, selectedColorIndex)

        val fitsText = getFitsTextOrNull(productDetail.personalizationOptions)

        // colorScrollXPosition starts at 0 here; handleColorSelection later stores the scroll
        // reported by the caller.
        return InStoreProductDetailItem.InStoreProductDetailHeroInfo(
            productName,
            productDetail.id,
            productRating,
            ratingText,
            ratingCountText,
            carouselImagePositionAccordingColor,
            horizontalImageList,
            horizontalZoomList,
            colorOptions,
            selectedColorIndex,
            colorScrollXPosition = 0,
            sizes = sizesText,
            fitOptions = fitsText,
            brandCode = BrandManager.INSTANCE.getCurrentBrand().brandCode,
            mergeType = productDetail.mergeType
        )
    }

    /**
     * For example, 4.5 becomes "4.5"; a null rating is first passed through orZero.
     */
    private fun getRatingText(averageRating: Float?): String {
        return averageRating.orZero().toString()
    }

    /**
     * The count is passed as the format argument of the counter string resource.
     */
    private fun getReviewsCountText(reviewsCount: Int): String {
        return contextRef.getStringOrEmpty(
            R.string.text_in_store_product_detail_hero_info_reviews_counter,
            reviewsCount
        )
    }

    /**
     * The list is first reduced to large images and video, then mapped to strip items for the
     * selected color.
     */
    private fun getProductHorizontalImages(
        productImagesList: List<ImageURLModel>,
        videoPlayerManager: VideoPlayerManager<MetaData>,
        videoPosition: String?,
        selectedColor: String
    ): List<ProductHorizontalItem> {
        return productDetailUiMapper.getProductHorizontalItems(
            productDetailUiMapper.getFilteredUrlItemsByLargeImagesAndVideo(
                productImagesList
            ), videoPlayerManager, videoPosition, selectedColor
        )
    }

    /**
     * Same pattern as the strip, but keeps zoom images and video and builds pager items.
     */
    private fun getZoomProductHorizontalItems(productImagesList: List<ImageURLModel>): List<ProductViewPagerItem> {
        return productDetailUiMapper.getProductHorizontalZoomItems(
            productDetailUiMapper.getFilteredUrlItemsByZoomImagesAndVideo(
                productImagesList
            )
        )
    }

    /**
     * Never negative. For example, with a preselected id "B" and options [A, B, C] the result is
     * 1. An id not in the list gives indexOfFirst -1, which maxOf raises to 0. No preselected
     * color also gives 0.
     */
    private fun getSelectedColorIndex(
        productId: String, skus: List<SkuModel>?,
        colorOptions: List<ProductOptionsModel>
    ): Int {
        val selectedColorIndex =
            productDetailUiMapper.getPreselectedColor(productId, skus)?.let { selectedColorId ->
                val index = colorOptions.indexOfFirst { it.id == selectedColorId }
                maxOf(index, 0)
            } ?: 0

        return selectedColorIndex
    }

    /**
     * Asks the shared mapper for a position, using placements, large images and the color id,
     * flagged as in-store. A result of -1 means none was found. It then falls back to the color's
     * entry in productColorsStartPositions, and to 1 if there is no entry. For example, a map of
     * {"123": 4} gives 4 for color "123" and 1 for "999".
     */
    private fun getCarouselImagePositionAccordingColor(
        personalizationOptions: List<PersonalizationOptionsModel>?,
        selectedColorIndex: Int,
        placements: List<String>,
        productImagesList: List<ImageURLModel>,
        productColorsStartPositions: Map<String, Int>,
        videoPosition: String?,
        skus: List<SkuModel>?
    ): Int {
        val colorOptionsModel =
            getAvailableColorOptionsModel(personalizationOptions, skus)
        val colorOptions: List<ProductOptionsUIModel> =
            productOptionsUiMapper.toProductOptionsUIModel(colorOptionsModel, selectedColorIndex)
        // An index past the end of the list gives an empty color id instead of throwing.
        val colorId = colorOptions.getOrNull(selectedColorIndex)?.id ?: ""

        val carouselPosition = productDetailUiMapper.findCarouselPositionWithSizeColor(
            placements, productDetailUiMapper.getFilteredUrlItemsByLargeImagesAndVideo(
                productImagesList
            ), colorId, videoPosition, comesFromDrareLor = true
        )

        if (carouselPosition != -1) {
            return carouselPosition
        }

        return productColorsStartPositions.get(colorId) ?: 1
    }

    /**
     * Joins fit labels into one phrase, or returns null when there are none. For labels [Regular,
     * Slim, Tall], Regular is formatted with the comma resource, Slim with the ampersand resource,
     * and Tall is appended unchanged. For two labels, the first uses the ampersand resource. A
     * single label is returned as it is.
     */
    private fun getFitsTextOrNull(personalizationOptions: List<PersonalizationOptionsModel>?): String? {
        val fitOptions =
            productDetailUiMapper.getFitOptionsModel(personalizationOptions)

        // Labels that are null are dropped before the separators are chosen, so the positions
        // count only real labels.
        val fitOptionsUIList = productOptionsUiMapper.toProductOptionsUIModel(
            fitOptions, currentPositionSelected = 0
        ).mapNotNull { it.label }

        if (fitOptionsUIList.isEmpty()) {
            return null
        }

        val listSize = fitOptionsUIList.size
        val stringBuilder = StringBuilder()
        // Each label except the last is formatted with its separator resource.
        val commaText = contextRef.getStringOrEmpty(
            R.string.text_in_store_product_detail_fit_comma_item
        )
        val ampersandText =
            contextRef.getStringOrEmpty(
                R.string.text_in_store_product_detail_fit_ampersand_item
            )
        for (index in fitOptionsUIList.indices) {
            // Every label but the last goes through String.format with one argument. The
            // second-to-last takes the ampersand form and all earlier ones take the comma form.
            if (index < listSize - 1) {
                val originText =
                    if (index < listSize - 2) {
                        commaText
                    } else {
                        ampersandText
                    }

                val formattedText =
                    String.format(
                        originText,
                        fitOptionsUIList[index]
                    )

                stringBuilder.append(formattedText)
            } else {
                stringBuilder.append(fitOptionsUIList[index])
            }
        }

        return stringBuilder.toString()
    }

    /**
     * Uses only the first current personalization option, and only when that option has a label;
     * otherwise it returns null. Availability depends on the selected color. currentSelectedItem
     * is -1, so no size is passed in as the selected one.
     */
    private fun getSizesTextOrNull(
        productDetailModel: ProductDetailModel,
        currentColorSelected: Int
    ): String? {
        val sizeOptions = productDetailUiMapper.getCurrentPersonalizationOptions(
            productDetailModel.personalizationOptions,
            currentFitSelected = 0
        )?.getOrNull(0)

        val sizeLabels = if (sizeOptions?.label != null) {
            val list = sizeOptions.options.orEmpty()
            val sizeAvailability = getSizeAvailability(productDetailModel, currentColorSelected)
            val sizeOptionsUIList = productOptionsUiMapper.toProductOptionsUIModel(
                list,
                currentPositionSelected = -1,
                availableOptionPositions = sizeAvailability
            )
            // Keeps sizes with a non-blank label whose state is NORMAL or SELECTED. If that
            // removes every size, all sizes are kept. For example, [S, M, L] with M in another
            // state gives S and L, while all three in other states gives S, M and L.
            val sizeOptionsFiltered = sizeOptionsUIList.filter { sizeOption ->
                sizeOption.label?.isNotBlank() == true && (ProductOptionAdapter.AdapterState.NORMAL == sizeOption.state
                        || ProductOptionAdapter.AdapterState.SELECTED == sizeOption.state)
            }.takeIf { it.isNotEmpty() } ?: sizeOptionsUIList

            sizeOptionsFiltered.mapNotNull { it.label }
        } else {
            null
        }

        val separator = contextRef.getStringOrEmpty(
            R.string.text_in_store_product_detail_fit_dash_item
        )

        // Labels are joined with the dash separator resource, so the result is null only when no
        // labelled size option exists.
        return sizeLabels?.joinToString(separator)
    }

    /**
     * Asks the shared mapper for availability of personalization 0 under the selected color, with
     * size 0 and no hidden selection. The resulting set feeds the size options mapping.
     */
    private fun getSizeAvailability(
        productDetail: ProductDetailModel,
        currentColorSelected: Int,
    ): Set<Int> {
        val stateList = productDetailUiMapper.getFitPersonalizationAvailability(
            optionIndex = 0,
            currentProductDetail = productDetail,
            currentColorSelected = currentColorSelected,
            currentFitSelected = 0,
            currentInseamSelected = null,
            currentSizeSelected = null,
            currentColorIdSelected = getAvailableColorOptionsModel(productDetail.personalizationOptions, productDetail.skus)
                .getOrNull(currentColorSelected)?.id
        )

        return stateList
    }

    /**
     * The histogram and count stay nullable. The average defaults to 0.0f, and the count is also
     * passed through orZero as a separate argument.
     */
    private fun getRatingInfoItem(reviewRating: ReviewRating?):
            InStoreProductDetailItem.InStoreProductDetailRatingInfo {
        val rollup = reviewRating?.results?.firstOrNull()?.rollup
        return InStoreProductDetailItem.InStoreProductDetailRatingInfo(
            rollup?.ratingHistogram,
            rollup?.ratingCount,
            rollup?.averageRating?.toFloat() ?: 0.0f,
            rollup?.ratingCount.orZero()
        )
    }

    /**
     * Returns null when there are no tabs. The care tab is found by exact equality with a
     * localized title, and which resource supplies that title depends on the current brand.
     */
    private fun getProductInfoItem(infoTabs: List<InfoTabsModel>?): InStoreProductDetailItem.InStoreProductInfo? {
        if (infoTabs == null) {
            return null
        }
        val materialsCareTitle = if (BrandManager.INSTANCE.getCurrentBrand() == Brand.OldNavy) {
            contextRef.getStringOrEmpty(
                R.string.materialsCare
            )
        } else {
            contextRef.getStringOrEmpty(
                R.string.fabricCare
            )
        }

        val actualInfoTabs =
            mutableListOf<InStoreProductItemsInfo>()

        //Show FabricCare / Materials & Care
        val materialsCareTab =
            infoTabs.firstOrNull { tab -> tab.title == materialsCareTitle }
        if (materialsCareTab != null) {
            actualInfoTabs.add(
                InStoreProductItemsInfo(
                    materialsCareTab.title,
                    getSectionForProductInfo(
                        materialsCareTab.sections
                    ),
                    isCollapsed = false
                )
            )
        }

        //Show the other tabs, except the last one, as separate items
        infoTabs.dropLast(1).forEach { itemTab ->
            if (itemTab.title != materialsCareTitle) {
                // Tabs with the care title are skipped here so the care tab is not added a second
                // time.
                actualInfoTabs.add(
                    InStoreProductItemsInfo(
                        itemTab.title,
                        getSectionForProductInfo(
                            itemTab.sections
                        ),
                        isCollapsed = true
                    )
                )
            }
        }

        // The tab list is paired with the localized product info header.
        return InStoreProductDetailItem.InStoreProductInfo(
            actualInfoTabs, contextRef.getStringOrEmpty(
                R.string.product_info
            )
        )
    }

    /**
     * Returns null for null input and an empty builder for an empty list. For one section titled
     * "Care" with no copy and bullets [a, b], the output is "Care\n", then a bullet line for a and
     * one for b, each ending in a newline.
     */
    private fun getSectionForProductInfo(sectionsList: List<SectionsModel>?): StringBuilder? {
        if (sectionsList == null) {
            return null
        }
        val sectionBuilder = StringBuilder()
        sectionsList.forEachIndexed { index, item ->

            if (item.title?.isNotBlank() == true) {
                sectionBuilder.append(item.title + "\n")
            }

            // Copy is followed by a blank line, which separates it from the bullets.
            if (item.copy?.isNotBlank() == true) {
                sectionBuilder.append(item.copy + "\n\n")
            }

            // Bullets get a bullet prefix and are joined by newlines. A trailing newline is
            // appended even when there are no bullets.
            sectionBuilder.append(item.bulletsList.joinToString(separator = "\n") {
                "\u2022 $it"
            } + "\n")

            // A blank line separates sections but is not added after the last one.
            if (index != sectionsList.lastIndex) {
                sectionBuilder.append("\n")
            }
        }

        return sectionBuilder
    }

    /**
     * Replaces only hero items with a copy built from the tapped index; every other item is passed
     * through unchanged. Name, rating, zoom list and ids are kept from the existing hero. The
     * index is used as it is, with no preselection lookup, so it must index the sorted, available
     * color list.
     */
    fun handleColorSelection(
        selectedColorIndex: Int,
        colorScrollXPosition: Int,
        uiItems: List<InStoreProductDetailItem>,
        productDetail: ProductDetailModel,
        placements: List<String>,
        productImagesList: List<ImageURLModel>,
        productColorsStartPositions: Map<String, Int>,
        videoPosition: String?,
        videoPlayerManager: VideoPlayerManager<MetaData>
    ): List<InStoreProductDetailItem> {

        return uiItems.map { uiItem ->
            when (uiItem) {
                is InStoreProductDetailItem.InStoreProductDetailHeroInfo -> {
                    val carouselImagePositionAccordingColor = getCarouselImagePositionAccordingColor(
                        productDetail.personalizationOptions, selectedColorIndex, placements,
                        productImagesList, productColorsStartPositions,
                        videoPosition, productDetail.skus
                    )
                    val colorOptionsModel =
                        getAvailableColorOptionsModel(productDetail.personalizationOptions, productDetail.skus)
                    val colorsUIModel =
                        productOptionsUiMapper.toProductOptionsUIModel(
                            colorOptionsModel, selectedColorIndex
                        )
                    val sizesText = getSizesTextOrNull(productDetail, selectedColorIndex)
                    val fitsText =
                        getFitsTextOrNull(productDetail.personalizationOptions)

                    // Looks up the color id at selectedColorIndex in colorOptionsModel. This is
                    // the same list the options row is built from, so the strip matches the color
                    // the user tapped.
                    val productHorizontalImages = getProductHorizontalImages(
                        productImagesList, videoPlayerManager, videoPosition, colorOptionsModel[selectedColorIndex].id
                    )

                    return@map uiItem.copy(
                        selectedImagePosition = carouselImagePositionAccordingColor,
                        carouselImages = productHorizontalImages,
                        colorOptions = colorsUIModel,
                        selectedColorPosition = selectedColorIndex,
                        colorScrollXPosition = colorScrollXPosition,
                        sizes = sizesText,
                        fitOptions = fitsText
                    )
                }
                else -> uiItem
            }
        }
    }

    /**
     * Keeps the product's color order (its options carry no sort order) and keeps a color only if
     * some SKU with its id has isAvailable true; the filter is skipped when skus is null or empty.
     * If the filter removes every color, the full list is returned. For example, with colors
     * [B, A] and only A available, the result is [A]; with none available, it is [B, A].
     */
    private fun getAvailableColorOptionsModel(
        personalizationOptions: List<PersonalizationOptionsModel>?,
        skus: List<SkuModel>?,
    ): List<ProductOptionsModel> {

        val colorsOptionsModel = productDetailUiMapper.getColorOptionsModel(personalizationOptions)

        return colorsOptionsModel
            .filter { color -> skus.isNullOrEmpty() || skus.any { sku -> sku.colorId == color.id && sku.isAvailable == true } }
            .ifEmpty { colorsOptionsModel }
    }
}
