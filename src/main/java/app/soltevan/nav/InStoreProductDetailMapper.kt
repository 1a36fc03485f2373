/*
 * Turns a product detail model and its review data into the ordered list of in-store product
 * detail UI items, and rebuilds the hero item when the shopper picks another color. buildItems
 * assembles the list once, and updateSelectedColor later maps over that list, replacing only the
 * hero item and passing every other item through untouched. Turning options into UI models and
 * choosing images are handed to the injected ProductImageSelector and ProductOptionsUIMapper.
 * String resources are read through a WeakReference to the Context, so the mapper does not keep
 * the Context reachable on its own.
 */
package app.soltevan.nav

import android.content.Context
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.orZeroFloat
import app.ext.orZeroInt
import app.pdp.ProductImageSelector
import app.player.PlayerCommands
import app.productcarousel.ProductHorizontalItem
import app.ui.common2.BrandConfig
import playerevents.ProductDetailEvent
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
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIMapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.InStoreProductItemsInfo
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem.InStoreProductDetailHeroInfo
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem.InStoreProductDetailRatingInfo
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductOptionsAdapter2
import extensions.getFormattedStringOrEmpty
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import java.lang.ref.WeakReference

/**
 * Stateless apart from the weakly held Context, so the same instance can build the list and later
 * re-map it after each color change.
 */
class InStoreProductDetailMapper(
    context: Context,
    private val productDetailUiMapper: ProductImageSelector,
    private val productOptionsUiMapper: ProductOptionsUIMapper
) {
    /**
     * Only the reference is stored, and the string helpers below are called on the reference
     * itself rather than on a resolved Context.
     */
    private val contextRef = WeakReference(context)

    /**
     * Rebuilds the hero item for a newly chosen color: it recomputes the image position, the color
     * option UI with the new selection, the fit description and the fit summary, and stores the
     * given scroll offset. All other item types are returned as they are, in their original order.
     */
    fun updateSelectedColor(
        selectedColorIndex: Int,
        colorScrollXPosition: Int,
        uiItems: List<InStoreProductDetailItem>,
        productDetail: ProductDetailModel,
        placements: List<String>,
        productImagesList: List<ImageURLModel>,
        productColorsStartPositions: Map<String, Int>,
        videoPosition: String?,
    ): List<InStoreProductDetailItem> =
        uiItems.map { item ->
            when (item) {
                is InStoreProductDetailHeroInfo -> {
                    // The image position is looked up for the new color, so the hero pager can
                    // move to that color's media.
                    val imagePos = findImagePosition(
                        productDetail.personalizationOptions, selectedColorIndex, placements, productImagesList, productColorsStartPositions,
                        videoPosition
                    )
                    val personalizationOptions = productDetail.personalizationOptions
                    val sizeFitColorOptions = productDetailUiMapper.getColorOptions(personalizationOptions)
                    val colorOptions = productOptionsUiMapper.toProductOptionsUIModel(sizeFitColorOptions, selectedColorIndex)
                    // The fit description depends on the color because the disabled sizes are
                    // taken from the selected color index, while the fit summary below uses only
                    // the personalization options.
                    val fitDescription = buildFitDescription(productDetail, selectedColorIndex)
                    val fitSummary = buildFitSummary(personalizationOptions)
                    // copy keeps the title, media, rating and other hero fields from the existing
                    // item and overwrites only the color-dependent ones.
                    item.copy(
                        imagePosition = imagePos,
                        colorOptions = colorOptions,
                        selectedColorIndex = selectedColorIndex,
                        colorScrollXPosition = colorScrollXPosition,
                        fitDescription = fitDescription,
                        fitSummary = fitSummary
                    )
                }

                else -> item

            }
        }

    /**
     * Produces the items in a fixed order: hero first, then product info only when infoTabs is
     * non-null, then the shop-online item, then rating info. The hero, shop-online and rating
     * items are added even when no review data is passed.
     */
    fun buildItems(
        productDetail: ProductDetailModel,
        reviewSnippet: ReviewSnippet?,
        reviewRating: ReviewRating?,
        productImageUrlList: List<ImageURLModel>,
        videoPlayerManager: PlayerCommands<ProductDetailEvent>,
        placements: List<String>,
        productColorsStartPositions: Map<String, Int>,
        videoPosition: String?
    ): List<InStoreProductDetailItem> {

        val productUIModel = mutableListOf<InStoreProductDetailItem>()

        // Only the rollup of the first result is used; a null at any step leaves reviewRollUp
        // null, so the hero shows no stars, a "0.0" label and a zero review count.
        val reviewRollUp = reviewSnippet?.results?.firstOrNull()?.rollup
        productUIModel += buildHeroInfo(
            productDetail,
            reviewRollUp,
            productImageUrlList,
            videoPlayerManager,
            placements,
            productColorsStartPositions,
            videoPosition
        )
        // buildProductInfo returns null only when infoTabs is null; an empty tab list still adds a
        // product info item with an empty list.
        buildProductInfo(productDetail.infoTabs)?.let { productUIModel += it }

        productUIModel += InStoreProductDetailItem.InStoreShopProductOnline

        productUIModel += buildRatingInfo(reviewRating)

        return productUIModel
    }

    /**
     * Returns null for a null list. For each section it appends the title line if it is not blank,
     * then the copy followed by a blank line, then each bullet on its own line prefixed with the
     * bullet character. A blank line separates sections, with none after the last. Example: one
     * section with title "Care", no copy and bullets "Wash" and "Dry" gives "Care\n• Wash\n•
     * Dry\n".
     */
    private fun buildSectionsText(sectionsList: List<SectionsModel>?): StringBuilder? =
        sectionsList?.let {
            val sb = StringBuilder()
            val lastSectionIndex = it.lastIndex

            it.forEachIndexed { sectionIndex, currentSection ->

                if (!currentSection.title.isNullOrBlank()) {
                    sb.append("${currentSection.title}\n")
                }
                if (!currentSection.copy.isNullOrBlank()) {
                    sb.append("${currentSection.copy}\n\n")
                }
                // The bullet block is appended even when bulletsList is empty, which adds a lone
                // newline for that section.
                sb.append("${currentSection.bulletsList.joinToString("\n") { bullet -> "${BRICK_BULLET_CHAR} $bullet" }}\n")

                // Skipping the separator after the last section keeps the text from ending in an
                // extra blank line.
                if (sectionIndex != lastSectionIndex) {
                    sb.append("\n")
                }
            }
            sb
        }

    /**
     * The care tab title is chosen per brand and matched against tab titles by exact equality. The
     * first matching tab goes first with the flag true. drop(1) then leaves out the first tab in
     * every case, and the filter removes any tab with the care title, so the care tab is never
     * listed twice. Example: tabs A, Care, B give Care (true) followed by B (false), and A does
     * not appear.
     */
    private fun buildProductInfo(infoTabs: List<InfoTabsModel>?): InStoreProductDetailItem.InStoreProductInfo? =
        infoTabs?.let { tabs ->
            val careText = if (BrandConfig.get().brand == Brand.OldNavy) contextRef.getStringOrEmpty(
                R.string.materialsCare
            ) else contextRef.getStringOrEmpty(R.string.fabricCare)
            val itemsInfoList = mutableListOf<InStoreProductItemsInfo>()
            tabs.firstOrNull { careText == it.title }?.let { careTab ->
                itemsInfoList += InStoreProductItemsInfo(
                    careTab.title,
                    buildSectionsText(careTab.sections),
                    true
                )
            }
            tabs.drop(1).filter { info ->
                info.title != careText
            }.forEach {
                itemsInfoList += InStoreProductItemsInfo(it.title, buildSectionsText(it.sections), false)
            }
            InStoreProductDetailItem.InStoreProductInfo(
                itemsInfoList,
                contextRef.getStringOrEmpty(R.string.product_info)
            )
        }

    private companion object {
        /**
         * Prefixes each bullet line built in buildSectionsText.
         */
        const val BRICK_BULLET_CHAR = "\u2022"
    }

    /**
     * Uses a plain let rather than ?.let, so a rating item is always returned. With no rollup, the
     * histogram and the first count are null, the average is 0F and the last count is 0.
     */
    private fun buildRatingInfo(reviewRating: ReviewRating?): InStoreProductDetailRatingInfo =
        reviewRating?.results?.firstOrNull()?.rollup.let { rollup ->
            InStoreProductDetailRatingInfo(
                rollup?.ratingHistogram,
                rollup?.ratingCount,
                rollup?.averageRating?.toFloat() ?: 0F,
                rollup?.ratingCount.orZeroInt()
            )
        }


    /**
     * Resolves the selected color's id by converting the color options with colorIndex selected
     * and reading the option at that index. An index outside the list, such as -1 from
     * findSelectedColorIndex, gives an empty id, which is then searched for among the large and
     * video images.
     */
    private fun findImagePosition(
        personalizationOptions: List<PersonalizationOptionsModel>?,
        colorIndex: Int,
        thumbMediumPlacements: List<String>,
        productImages: List<ImageURLModel>,
        colorMediaMapping: Map<String, Int>,
        previousVideoPosition: String?
    ): Int {
        val sizeFitColorOptions = productDetailUiMapper.getColorOptions(personalizationOptions)
        val selectedColorId = productOptionsUiMapper.toProductOptionsUIModel(sizeFitColorOptions, colorIndex)
            .getOrNull(colorIndex)?.id.orEmpty()
        // The large and video images are searched here, the same list buildMediaItems turns into
        // hero media, so the returned index points into that media.
        val colorLgVideoImages = productDetailUiMapper.getLargeVideoImages(productImages)
        val selectedImageIndex = productDetailUiMapper.findImageIndex(
            thumbMediumPlacements,
            colorLgVideoImages,
            selectedColorId,
            previousVideoPosition,
            null,
            true
        )
        // Falls back to the color's first media position, or 1 when the color has no entry
        return if (selectedImageIndex != -1) selectedImageIndex else colorMediaMapping.getOrDefault(selectedColorId, 1)
    }

    /**
     * Collects the non-null size labels and joins them for display, returning null when there are
     * none. Each item before the second-last is formatted with the comma pattern, the second-last
     * with the ampersand pattern, and the last is appended as is. Example: S, M, L gives comma(S)
     * + ampersand(M) + "L"; a single S gives just "S".
     */
    private fun buildFitSummary(personalizationOptions: List<PersonalizationOptionsModel>?): String? {
        val sizeOptions = productDetailUiMapper.getSizeOptions(personalizationOptions)
        val rawSizeFitUIModel = productOptionsUiMapper.toProductOptionsUIModel(sizeOptions, 0)
        val ordinarySizesList = mutableListOf<String>()
        rawSizeFitUIModel.forEach { uiModel ->
            uiModel.label?.let {
                ordinarySizesList.add(it)
            }
        }

        if (ordinarySizesList.isEmpty()) {
            return null
        }

        // This holds the size rather than the last index, because index is incremented before each
        // comparison, so it runs from 1 to size.
        val lastIndex = ordinarySizesList.size
        var index = 0
        // Both patterns are format strings that take the size label as their single argument.
        val placeholderString = contextRef.getStringOrEmpty(R.string.text_in_store_product_detail_fit_comma_item)
        val placeholderFinalString = contextRef.getStringOrEmpty(R.string.text_in_store_product_detail_fit_ampersand_item)
        // Iterate over the list and append each item in the final string
        return buildString {
            ordinarySizesList.forEach { item ->
                index++
                if (index < lastIndex) {
                    if (index < lastIndex - 1) {
                        append(String.format(placeholderString, item))
                    } else {
                        append(String.format(placeholderFinalString, item))
                    }
                } else {
                    append(item)
                }
            }
        }
    }

    /**
     * Uses the first fit option group and returns null when that group is missing or has no label.
     * Its sizes are converted with no selection (-1) and with the disabled set for the chosen
     * color. Only sizes with a non-blank label in the NORMAL or SELECTED state are kept and then
     * joined with the dash separator string. If no size survives the filter, the result is an
     * empty string rather than null.
     */
    private fun buildFitDescription(
        productInfo: ProductDetailModel,
        selectedColorIndex: Int
    ): String? {
        val sizeFitOptions = productDetailUiMapper.getOptionsForFit(productInfo.personalizationOptions, 0)
        val sizeFitOrdinarySizes = sizeFitOptions?.getOrNull(0)
        val ordinarySizesList = if (sizeFitOrdinarySizes?.label == null) {
            null
        } else {
            val ordinaryListSizes = sizeFitOrdinarySizes.options ?: listOf()
            val disabledColorOptions = getDisabledColorIndices(productInfo, selectedColorIndex)
            val rawSizeFitUIModel = productOptionsUiMapper.toProductOptionsUIModel(ordinaryListSizes, -1, disabledColorOptions)

            val sizeFitVisibleSizesUIModel = mutableListOf<ProductOptionsUIModel>()
            rawSizeFitUIModel.forEach { uiModel ->
                if (!uiModel.label.isNullOrBlank() &&
                    (uiModel.state == ProductOptionsAdapter2.OptionState.NORMAL || uiModel.state == ProductOptionsAdapter2.OptionState.SELECTED)
                ) {
                    sizeFitVisibleSizesUIModel.add(uiModel)
                }
            }

            sizeFitVisibleSizesUIModel.mapNotNull { it.label }
        }
        return ordinarySizesList?.joinToString(contextRef.getStringOrEmpty(R.string.text_in_store_product_detail_fit_dash_item))
    }

    /**
     * Its result is passed as the disabled set when buildFitDescription converts the fit sizes, so
     * the sizes shown change with the selected color.
     */
    private fun getDisabledColorIndices(productInfo: ProductDetailModel, colorIndex: Int): Set<Int> =
        productDetailUiMapper.getAvailableOptionIndices(0, productInfo, colorIndex, 0, null, null)

    /**
     * Builds the initial UI model for the Hero Info section.
     */
    private fun buildHeroInfo(
        productInfo: ProductDetailModel,
        reviewRollUp: ReviewRollUp?,
        productImages: List<ImageURLModel>,
        videoPlayerManager: PlayerCommands<ProductDetailEvent>,
        thumbMediumPlacements: List<String>,
        colorMediaMapping: Map<String, Int>,
        previousVideoPosition: String?
    ): InStoreProductDetailHeroInfo {

        val colorOptions = productDetailUiMapper.getColorOptions(productInfo.personalizationOptions)
        // The initial color comes from the product id and SKUs: it is 0 when no color id is found
        // and -1 when the id matches no option.
        val selectedProductColorIndex = findSelectedColorIndex(productInfo.id, productInfo.skus, colorOptions)
        val colorOptionsUI = productOptionsUiMapper.toProductOptionsUIModel(colorOptions, selectedProductColorIndex)
        val imagePosition = findImagePosition(
            productInfo.personalizationOptions,
            selectedProductColorIndex,
            thumbMediumPlacements,
            productImages,
            colorMediaMapping,
            previousVideoPosition
        )

        // The scroll offset starts at 0. ratingStars stays null without a rollup, while
        // ratingLabel falls back to "0.0"; for example, an average of 4.5 gives the label "4.5".
        return InStoreProductDetailHeroInfo(
            title = productInfo.name.orEmpty(),
            id = productInfo.id,
            ratingStars = reviewRollUp?.averageRating?.toFloat(),
            ratingLabel = formatAverageRating(reviewRollUp?.averageRating?.toFloat()),
            reviewsCount = formatReviewsCount(reviewRollUp?.ratingCount.orZeroInt()),
            imagePosition = imagePosition,
            media = buildMediaItems(productImages, videoPlayerManager, previousVideoPosition),
            imagePagerItems = buildImagePagerItems(productImages),
            colorOptions = colorOptionsUI,
            selectedColorIndex = selectedProductColorIndex,
            colorScrollXPosition = 0,
            fitDescription = buildFitDescription(productInfo, selectedProductColorIndex),
            fitSummary = buildFitSummary(productInfo.personalizationOptions),
            brandCode = BrandConfig.get().brand.brandCode,
            mergeType = productInfo.mergeType
        )
    }

    /**
     * Builds the list of media items for the hero section.
     */
    private fun buildMediaItems(
        productImages: List<ImageURLModel>,
        videoPlayerManager: PlayerCommands<ProductDetailEvent>,
        previousVideoPosition: String?
    ): List<ProductHorizontalItem> =
        productDetailUiMapper.buildImageItems(productDetailUiMapper.getLargeVideoImages(productImages), videoPlayerManager, previousVideoPosition)

    /**
     * Builds the list of image pager items for the hero section.
     */
    private fun buildImagePagerItems(productImages: List<ImageURLModel>): List<ProductViewPagerItem> =
        productDetailUiMapper.toViewPagerItems(productDetailUiMapper.getZoomImages(productImages))

    /**
     * Formats the average rating for display.
     */
    private fun formatAverageRating(averageRating: Float?): String =
        averageRating.orZeroFloat().toString()

    /**
     * Formats the reviews count for display.
     */
    private fun formatReviewsCount(reviewsCount: Int): String =
        contextRef.getFormattedStringOrEmpty(R.string.text_in_store_product_detail_hero_info_reviews_counter, reviewsCount)


    /**
     * Finds the index of the currently selected color in the list of color options.
     */
    private fun findSelectedColorIndex(
        currentProductId: String,
        skus: List<SkuModel?>?,
        colorOptions: List<ProductOptionsModel>
    ): Int {
        // When no color id can be derived, the first color is treated as selected.
        val selectedColorId = productDetailUiMapper.getColorIdForProduct(currentProductId, skus)
            ?: return 0
        // Returns the first option whose id matches, so with duplicate ids the earlier index wins;
        // -1 below means the id is not among the options.
        colorOptions.forEachIndexed { index, option ->
            if (option.id == selectedColorId) return index
        }
        return -1
    }

}
