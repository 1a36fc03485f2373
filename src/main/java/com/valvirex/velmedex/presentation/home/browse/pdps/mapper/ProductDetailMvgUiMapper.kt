/*
 * Declares only two file-private string constants, PIPE and REVIEW_SNIPPET.
 */
package com.valvirex.velmedex.presentation.home.browse.pdps.mapper

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.AttributeBucketsModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewRollUp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSummary
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.AttributeBuckets
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Badge
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Badges
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Crop
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Crops
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.CustomerChoice
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.CustomerChoices
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Default
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Image
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Images
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InventoryStatus
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.MarketingFlags
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.MvgMarketingFlags
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.MvgPrice
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.MvgRating
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Price
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailCapiModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailMvgModel
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.SizeDimensionList
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Sku
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.SkuPrice
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Skus
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Style
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Styles
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Variant
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Video
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.Videos
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero

private const val PIPE = "|"
private const val REVIEW_SNIPPET = "snippet"
/*
 * Builds a ProductDetailCapiModel holding one Style out of a ProductDetailMvgModel.
 * convertMvgToProductDetailCapiModel turns a null variant key into an empty one and hands off to
 * prepareProductDetailCapiModel. That method picks the display variant, finds the style whose key
 * ends with that variant's reviewId, and turns every variant sharing that reviewId into a Variant.
 * Private helpers then convert marketing flags, customer choices, SKUs, media, prices, badges and
 * review data. The mapper keeps no state, so each call depends only on its arguments, and an empty
 * variant key switches both the variant choice and the copy-header style to model defaults.
 */

/**
 * Has no fields, so one instance can serve any number of calls without them affecting each other.
 */
class ProductDetailMvgUiMapper {

    fun convertMvgToProductDetailCapiModel(
        mvgModel: ProductDetailMvgModel,
        selectedVariant: String? = null
    ): ProductDetailCapiModel {
        // A null selectedVariant becomes "", which prepareProductDetailCapiModel treats as no key
        // given: it falls back to displayVariantKey and to the universal-style-number lookup for
        // copy headers.
        return prepareProductDetailCapiModel(mvgModel, selectedVariant.orEmpty())
    }

    /**
     * Resolves the selected variant and style first, then builds the Variant list, then wraps
     * everything in a single Style. A non-null variants map must hold at least one entry, because
     * the fallback first() throws on an empty map. The style price comes from the selected variant's
     * price range.
     */
    @Suppress("LongMethod")
    fun prepareProductDetailCapiModel(
        mvgModel: ProductDetailMvgModel,
        variantKey: String = ""
    ): ProductDetailCapiModel {
        val style = ArrayList<Style>()
        val variants = ArrayList<Variant>()
        // The caller's key wins. Only an empty key falls back to the model's displayVariantKey.
        val selectedVariantKeyFromQuery =
            variantKey.ifEmpty { mvgModel.displayVariantKey }

        // Matches the key case-insensitively, so "Petite|X" finds "petite|x". If nothing matches,
        // the first variant entry is used, yet defaultVariant below still reports the unmatched
        // key.
        val displayVariantSet = (
            mvgModel.variants
                ?.entries
                ?.firstOrNull { it.key.equals(selectedVariantKeyFromQuery, ignoreCase = true) }
                ?: mvgModel.variants?.entries?.first()
            )

        // Variant keys are "|"-separated; a key "A|B" gives ["A", "B"], and only the first segment
        // is later compared with variant definition ids.
        val selectedVariantSet = displayVariantSet?.key?.split("|")
        val selectedVariant = displayVariantSet?.value

        // Matching is by suffix on the style key. If the variant's reviewId is null it becomes "",
        // and every key ends with "", so the first style entry is chosen.
        val selectedStyleEntry =
            mvgModel.styles?.entries?.firstOrNull { it.key.endsWith(selectedVariant?.reviewId.orEmpty()) } ?: mvgModel.styles?.entries?.first()

        /* The styleObject with reviewId mapping to selectedVariant */
        val selectedStyle = selectedStyleEntry?.value

        // Prefers the style whose styleId equals the selected style's primaryStyleId. It supplies
        // the legacy style number and the rating for the review snippet.
        val defaultStyleDescription =
            mvgModel.styles?.values?.firstOrNull { it.styleId == selectedStyle?.primaryStyleId }
                ?: selectedStyle

        // Only copyHeaderList comes from defaultStyle. With no key given, the style keyed by
        // inputAlternateIds.universalStyleNumber is used; otherwise the style is found through the
        // requested variant's reviewId.
        val defaultStyle =
            if (variantKey == "") {
                mvgModel.styles?.entries?.firstOrNull { it.key == mvgModel.inputAlternateIds?.universalStyleNumber }?.value
                    ?: selectedStyle
            } else {
                // Unlike displayVariantSet, there is no fall back to the first variant here, so an
                // unknown key leaves defaultStyle as selectedStyle.
                val selectedStyleEntryForCrossOverswatch = mvgModel.variants?.entries?.firstOrNull { it.key.equals(variantKey, ignoreCase = true) }?.value
                selectedStyleEntryForCrossOverswatch?.reviewId?.let { reviewId ->
                    mvgModel.styles?.entries?.firstOrNull { it.key.endsWith(reviewId) }?.value
                } ?: selectedStyle
            }

        // Only variants whose reviewId equals the selected one become Variant entries. The
        // selected variant always passes its own filter, so this list is non-empty whenever the
        // variants map is non-empty.
        mvgModel.variants?.entries?.filter { it.value.reviewId == selectedVariant?.reviewId }
            ?.forEach { item ->
                val rollupIdKey: String = item.key

                // The first key segment is looked up among the values of the first variant
                // definition only, whichever variant is selected.
                val rollupId = rollupIdKey.split("|")
                val presentStyle = item.value

                /*It should be first value independent of the selectedVariant*/
                val rollupVariantDefinitionValue =
                    mvgModel.variantDefinition?.first()?.values?.firstOrNull { it.id == rollupId.first() }

                val variantNumberValue: String
                val variantIdValue: String
                val variantNameValue: String
                val defaultVariantValue: Boolean

                // If no definition value has that id, the Variant still gets added, but with empty
                // id, number and name and defaultVariantValue false.
                if (rollupVariantDefinitionValue == null) {
                    variantNumberValue = ""
                    variantIdValue = ""
                    variantNameValue = ""
                    defaultVariantValue = false
                } else {
                    variantNumberValue = rollupVariantDefinitionValue.variantNumber.orEmpty()
                    variantIdValue = rollupVariantDefinitionValue.id.orEmpty()
                    variantNameValue = rollupVariantDefinitionValue.name.orEmpty()
                    // True only for the definition whose id equals the selected key's first
                    // segment, ignoring case. For example, the selected key "regular|1" and the id
                    // "Regular" give true.
                    defaultVariantValue = rollupVariantDefinitionValue.id.equals(selectedVariantSet?.first().orEmpty(), ignoreCase = true)
                }

                // The first size dimension list is always non-null, though it may be empty. The
                // second stays null when the source list is null, so callers can tell an absent
                // list from an empty one.
                val sizeDimension: ArrayList<SizeDimensionList> = arrayListOf()
                presentStyle?.sizeDimension1List?.forEach { sizeDimension.add(SizeDimensionList(it.dimension.orEmpty(), it.sortOrder.orZero())) }
                val twoSizeDimension: ArrayList<SizeDimensionList>? = presentStyle?.sizeDimension2List?.let { rollUpTwoSizeDimension ->
                    arrayListOf<SizeDimensionList>().also { twoDim ->
                        rollUpTwoSizeDimension.forEach { twoDim.add(SizeDimensionList(it.dimension.orEmpty(), it.sortOrder.orZero())) }
                    }
                }

                // Size data and customer choices come from each variant's own entry. The
                // description and marketing flags come from selectedStyle, so every Variant
                // carries the same ones.
                variants.add(
                    Variant(
                        variantId = variantIdValue,
                        variantNumber = variantNumberValue,
                        variantName = variantNameValue,
                        defaultCustomerChoiceId = presentStyle?.defaultCustomerChoiceId,
                        inventoryStatus = presentStyle?.inventoryStatus,
                        sizeDimension1LabelName = presentStyle?.sizeDimension1Label.orEmpty(),
                        sizeDimension2LabelName = presentStyle?.sizeDimension2Label,
                        sizeDimension1List = sizeDimension,
                        sizeDimension2List = twoSizeDimension,
                        styleDescription = selectedStyle?.description.orEmpty(),
                        marketingFlags = getCapiMarketingFlags(selectedStyle?.marketingFlags),
                        customerChoices = getCapiStyleVariantCustomerChoices(
                            presentStyle?.customerChoices,
                            mvgModel.customerChoices,
                            mvgModel.styles
                        ),
                        isSelected = defaultVariantValue
                    )
                )
            }
        // Holds one number per style, in map order, using legacyStyleNumber when present and the
        // style key otherwise.
        val styleNumber: List<String> =
            mvgModel.styles.orEmpty().map { it.value.alternateIds?.legacyStyleNumber ?: it.key }
        // Only the first review summary of the selected style is used; any others are dropped.
        val reviewSummary =
            selectedStyle?.reviewSummaries?.values?.firstOrNull()

        // Exactly one Style is built. Its identity and flags come from selectedStyle, its legacy
        // number and rating from defaultStyleDescription, and its copy headers from defaultStyle.
        style.add(
            Style(
                styleNumber = selectedStyle?.styleId ?: selectedStyleEntry?.key.orEmpty(),
                universalStyleNumber = selectedStyle?.alternateIds?.legacyStyleNumber.orEmpty(),
                legacyStyleNumber = defaultStyleDescription?.alternateIds?.legacyStyleNumber,
                styleDescription = selectedStyle?.description.orEmpty(),
                mergeType = null,
                isGiftCard = selectedStyle?.giftCard ?: false,
                productPageMaxQuantity = selectedStyle?.productPageMaxQuantity.orZero(),
                maxOrderQuantity = selectedStyle?.maxOrderQuantity.orZero(),
                sizeChartId = selectedStyle?.sizeChartId.orEmpty(),
                isExcludedFromPromotion = selectedStyle?.excludedFromPromotion ?: false,
                isMergedStyle = selectedStyle?.mergedStyle ?: false,
                webProductType = selectedStyle?.webProductType.orEmpty(),
                nonSizeSelectorLabelName = selectedStyle?.customerChoiceLabel.orEmpty(),
                oneSizeDimensionLabelName = selectedStyle?.oneSizeDimensionLabel.orEmpty(),
                twoSizeDimensionLabel1Name = selectedStyle?.twoSizeDimensionLabel1.orEmpty(),
                twoSizeDimensionLabel2Name = selectedStyle?.twoSizeDimensionLabel2.orEmpty(),
                copyHeaders = defaultStyle?.copyHeaders ?: emptyList(),
                price = getCapiStylePrice(selectedVariant?.price),
                variants =
                variants.sortedBy {
                    // Sorts numerically, and a non-numeric or empty variantNumber counts as 0.
                    // Numbers "2", "", "10" therefore sort as "", "2", "10". sortedBy is stable,
                    // so ties keep their filter order.
                    it.variantNumber.toIntOrNull().orZero()
                },
                review =
                defaultStyleDescription?.rating?.let {
                    // A snippet is made only when a rating exists. Its id is the legacy style
                    // number, or the selected style key if that is missing.
                    convertToReviewSnippet(
                        it,
                        defaultStyleDescription?.alternateIds?.legacyStyleNumber ?: selectedStyleEntry?.key.orEmpty()
                    )
                },
                reviewSummary = convertToReviewSummary(reviewSummary)
            )
        )

        // defaultVariant is the requested or display key as given, not the key of the variant
        // actually matched.
        val productDetailCapi =
            ProductDetailCapiModel(
                styles = style,
                displayVariantKey = selectedVariantKeyFromQuery,
                allMultiVariantKeys = mvgModel.variants?.keys?.toList(),
                variantDefinitions = mvgModel.variantDefinition,
                colorVariants = mvgModel.colorVariants,
                metadata = mvgModel.metadata,
                allStyleIds = styleNumber,
                inputId = mvgModel.inputId
            )

        return productDetailCapi
    }

    /**
     * Wraps the rating as the single result of a snippet of type "snippet", keyed by the given
     * style id.
     */
    private fun convertToReviewSnippet(mvgRating: MvgRating, styleId: String) =
        ReviewSnippet(
            name = "snippet",
            results = listOf(
                ReviewSnippetResult(
                    styleId,
                    ReviewRollUp(
                        averageRating = mvgRating.averageRating,
                        ratingCount = mvgRating.ratingCount,
                        answeredQuestions = null,
                        properties = null,
                        ratingHistogram = null,
                        media = null,
                        faceOffPositive = null,
                        faceOffNegative = null,
                        name = null,
                        nativeReviewCount = mvgRating.reviewCount,
                        syndicatedReviewCount = null
                    )
                )
            )
        )

    /**
     * A null summary maps to null rather than an empty ReviewSummary, so callers can tell that no
     * summary exists.
     */
    private fun convertToReviewSummary(default: Default?): ReviewSummary? {
        return if (default != null) {
            ReviewSummary(
                modelId = default.modelId,
                summary = default.summary,
                formattedSummary = default.formattedSummary,
                attributeBuckets = convertToAttributeBucket(default.attributeBuckets)
            )
        } else {
            null
        }
    }

    /**
     * A null bucket list gives an empty list. Labels and attributes pass through unchanged.
     */
    private fun convertToAttributeBucket(attributeBuckets: List<AttributeBuckets>?): List<AttributeBucketsModel> {
        return mutableListOf<AttributeBucketsModel>().also { attributeBucketModel ->
            attributeBuckets?.forEach {
                attributeBucketModel.add(
                    AttributeBucketsModel(it.bucketLabel, it.attributes)
                )
            }
        }
    }

    /**
     * Unlike most helpers here, a null input returns null, not an empty list. Missing content
     * becomes "" and a missing position becomes 0.
     */
    private fun getCapiMarketingFlags(marketingFlags: List<MvgMarketingFlags>?): List<MarketingFlags>? {
        marketingFlags ?: return null
        return arrayListOf<MarketingFlags>().also { flag ->
            for (it in marketingFlags) {
                flag += MarketingFlags(
                    flagContent = it.flagContent.orEmpty(),
                    positionNumber = it.positionNumber.orZero()
                )
            }
        }
    }

    /**
     * Takes the variant's own customer choices as the list to build. The outer map, looked up by
     * the same key, supplies the descriptive fields. The styles map supplies description1 through
     * each choice's styleId.
     */
    private fun getCapiStyleVariantCustomerChoices(
        mvgCustomerChoicesMap: Map<String, CustomerChoices>?,
        outerMvgCustomerChoicesMap: Map<String, CustomerChoices>?,
        styles: Map<String, Styles>?
    ): List<CustomerChoice> {
        // A variant with no customer choices gets an empty list, not null.
        mvgCustomerChoicesMap ?: return emptyList()

        val capiCustomerChoices = arrayListOf<CustomerChoice>()
        mvgCustomerChoicesMap.entries.forEach { mvgCustomerChoiceMap ->
            val mvgCustomerChoice = mvgCustomerChoiceMap.value
            val mvgCustomerChoiceSkus = arrayListOf<Sku>().also { sku ->
                mvgCustomerChoice.skus.forEach {
                    sku.add(getCapiStyleVariantCustomerChoiceSku(it))
                }
            }
            // When the outer map has no entry for this key, the id falls back to the key itself.
            // The descriptive fields then default to "", false or 0, and the media and badge lists
            // come out empty.
            val customerChoiceFromOuterMVGCustomerChoices = outerMvgCustomerChoicesMap?.get(mvgCustomerChoiceMap.key)
            capiCustomerChoices.add(
                CustomerChoice(
                    customerChoiceNumber = customerChoiceFromOuterMVGCustomerChoices?.customerChoiceId ?: mvgCustomerChoiceMap.key,
                    inventoryStatus = mvgCustomerChoice.inventoryStatus.orEmpty(),
                    colorDescription = customerChoiceFromOuterMVGCustomerChoices?.description.orEmpty(),
                    seasonCode = customerChoiceFromOuterMVGCustomerChoices?.seasonCode.orEmpty(),
                    seasonYear = customerChoiceFromOuterMVGCustomerChoices?.seasonYear.orEmpty(),
                    colorPaletteSeasonCode = customerChoiceFromOuterMVGCustomerChoices?.colorPaletteSeasonCode.orEmpty(),
                    colorPaletteSeasonYear = customerChoiceFromOuterMVGCustomerChoices?.colorPaletteSeasonYear.orEmpty(),
                    vendorName = customerChoiceFromOuterMVGCustomerChoices?.vendorDetails?.vendorName.orEmpty(),
                    vendorNumber = customerChoiceFromOuterMVGCustomerChoices?.vendorDetails?.vendorNumber.orEmpty(),
                    isBackorderable = customerChoiceFromOuterMVGCustomerChoices?.backorderable ?: false,
                    isDralatixEligible = customerChoiceFromOuterMVGCustomerChoices?.dralatixEligible ?: false,
                    sortOrder = customerChoiceFromOuterMVGCustomerChoices?.sortOrder.orZero(),
                    searchColor = customerChoiceFromOuterMVGCustomerChoices?.searchColor,
                    marketingFlags = getCapiMarketingFlags(customerChoiceFromOuterMVGCustomerChoices?.marketingFlags),
                    price = getCapiStyleVariantCustomerChoicePrice(mvgCustomerChoice.price),
                    images = getCapiStyleVariantCustomerChoiceImages(customerChoiceFromOuterMVGCustomerChoices?.images),
                    videos = getCapiStyleVariantCustomerChoiceVideo(customerChoiceFromOuterMVGCustomerChoices?.videos),
                    skus = mvgCustomerChoiceSkus.sortedBy { it.sizeDimension1 },
                    badges = getCapiStyleVariantCustomerChoiceBadges(customerChoiceFromOuterMVGCustomerChoices?.badges),
                    manufacturingStyleDescription = styles?.get(mvgCustomerChoice.styleId)?.description
                )
            )
        }
        // Entries come out in the inner map's iteration order, with no sorting by sortOrder. SKUs
        // inside each choice are sorted as strings by sizeCode, so "10" comes before "9".
        return capiCustomerChoices
    }

    /**
     * Prefers onlineLegacySkuNumber over skuId. sizeDimension1 becomes sizeCode, sizeDimension2
     * becomes sizeCodeName, and a missing inventory status becomes "".
     */
    private fun getCapiStyleVariantCustomerChoiceSku(mvgCustomerChoiceSku: Skus): Sku {
        return Sku(
            skuNumber = mvgCustomerChoiceSku.alternateIds?.onlineLegacySkuNumber ?: mvgCustomerChoiceSku.skuId.orEmpty(),
            sizeDimension1 = mvgCustomerChoiceSku.sizeDimension1.orEmpty(),
            sizeDimension2 = mvgCustomerChoiceSku.sizeDimension2.orEmpty(),
            inventoryStatus = InventoryStatus(
                status = mvgCustomerChoiceSku.inventoryStatus?.status ?: "",
                estimatedShipTs = mvgCustomerChoiceSku.inventoryStatus?.estimatedShipTs
            ),
            price = getCapiStyleVariantCustomerChoiceSkuPrice(mvgCustomerChoiceSku.price)
        )
    }

    /**
     * A null crop list gives an empty list. Missing strings become "" and missing dimensions
     * become 0.
     */
    private fun getCapiImageCrops(crops: List<Crops>?): List<Crop> {
        return mutableListOf<Crop>().also { cropsList ->
            crops?.forEach {
                cropsList.add(
                    Crop(
                        id = it.id.orEmpty(),
                        type = it.type.orEmpty(),
                        legacyType = it.legacyType.orEmpty(),
                        url = it.url.orEmpty(),
                        mediaType = it.mediaType.orEmpty(),
                        width = it.width.orZero(),
                        height = it.height.orZero()
                    )
                )
            }
        }
    }

    /**
     * Pristine URL and media type stay nullable. Sequence, placement and crops are defaulted.
     */
    private fun getCapiStyleVariantCustomerChoiceImages(images: List<Images>?): List<Image> {
        return mutableListOf<Image>().also { listOfImage ->
            images?.forEach {
                listOfImage.add(
                    Image(
                        sequenceNumber = it.sequenceNumber.orZero(),
                        legacyPlacement = it.legacyPlacement.orEmpty(),
                        pristineUrl = it.pristineUrl,
                        pristineMediaType = it.pristineMediaType,
                        crops = getCapiImageCrops(it.crops)
                    )
                )
            }
        }
    }

    /**
     * A thumbnail Image is always built, even when the video has no image, and then holds sequence
     * 0, an empty placement, null pristine fields and no crops.
     */
    private fun getCapiStyleVariantCustomerChoiceVideo(videos: List<Videos>?): List<Video> {
        return mutableListOf<Video>().also { listOfVideo ->
            videos?.forEach {
                val video =
                    Video(
                        sequenceNumber = it.sequenceNumber.orZero(),
                        id = it.id.orEmpty(),
                        type = it.type.orEmpty(),
                        url = it.url.orEmpty(),
                        mediaType = it.mediaType.orEmpty(),
                        thumbnailImageUrl = it.thumbnailImageUrl.orEmpty(),
                        thumbnailImageType = it.thumbnailImageType.orEmpty(),
                        image = Image(
                            sequenceNumber = it.image?.sequenceNumber.orZero(),
                            legacyPlacement = it.image?.legacyPlacement.orEmpty(),
                            pristineUrl = it.image?.pristineUrl,
                            pristineMediaType = it.image?.pristineMediaType,
                            crops = getCapiImageCrops(it.image?.crops)
                        )
                    )
                listOfVideo.add(video)
            }
        }
    }

    /**
     * Copies the style-level price range with null fields defaulted. Unlike the customer-choice
     * price, it leaves out priceTypes.
     */
    private fun getCapiStylePrice(price: MvgPrice?): Price {
        return Price(
            currency = price?.currency.orEmpty(),
            maxEffectivePrice = price?.maxEffectivePrice.orZero(),
            minEffectivePrice = price?.minEffectivePrice.orZero(),
            maxRegularPrice = price?.maxRegularPrice.orZero(),
            minRegularPrice = price?.minRegularPrice.orZero()
        )
    }

    /**
     * Same range mapping as getCapiStylePrice, plus priceTypes passed through as is, which may be
     * null.
     */
    private fun getCapiStyleVariantCustomerChoicePrice(price: MvgPrice?): Price {
        return Price(
            currency = price?.currency.orEmpty(),
            maxEffectivePrice = price?.maxEffectivePrice.orZero(),
            minEffectivePrice = price?.minEffectivePrice.orZero(),
            maxRegularPrice = price?.maxRegularPrice.orZero(),
            minRegularPrice = price?.minRegularPrice.orZero(),
            priceTypes = price?.priceTypes
        )
    }

    /**
     * The effective price is read from the price itself. Regular price, markdown price and
     * discount come from priceDetails, and each missing value becomes 0.
     */
    private fun getCapiStyleVariantCustomerChoiceSkuPrice(price: MvgPrice?): SkuPrice {
        return SkuPrice(
            priceType = price?.priceType.toString(),
            currency = price?.currency.orEmpty(),
            effectivePrice = price?.effectivePrice.orZero(),
            regularPrice = price?.priceDetails?.regularPrice.orZero(),
            markdownPrice = price?.priceDetails?.markdownPrice.orZero(),
            discountPercentage = price?.priceDetails?.discountPercentage.orZero()
        )
    }

    /**
     * A null badge list gives an empty list. Content, type and dynamic id pass through as is, and
     * only the position is defaulted to 0.
     */
    private fun getCapiStyleVariantCustomerChoiceBadges(badges: List<Badges>?): List<Badge> {
        return badges?.map {
            Badge(
                content = it.badgeContent,
                type = it.badgeType,
                dynamicId = it.dynamicId,
                positionNumber = it.positionNumber.orZero()
            )
        } ?: emptyList()
    }
}
