/*
 * Defines the row models for a product listing: a category header, a product item, and two content
 * blocks built from ContentModel. Each variant passes a fixed itemId to the sealed parent: 0 for
 * the header and 1 for every other variant. Both content variants have identical fields and
 * identical from() mappings, which replace null input or null fields with an empty string, a NONE
 * enum value or an empty list. Several product item fields are var, so those values can change
 * after construction.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model

import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.domain.ams.model.ElementTypeEnum
import com.valvirex.velmedex.domain.ams.model.LinkTypeEnum
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.cdp.model.PriceRange

/**
 * itemId is set only by the subclass constructors. The item and both content variants all pass 1,
 * so itemId tells only the header apart from the rest.
 */
sealed class ProductUiModel(val itemId: Int) {
    data class ProductCategoryUiModel(
        val description: String,
        val showDivider: Boolean
    ) : ProductUiModel(0)

    /**
     * imageUrl, isFavorite, isLongPress and outOfStockBannerShowed are var constructor properties.
     * The generated equals and hashCode include them, so changing one alters the object's equality
     * and its hash while it is stored in a set or used as a map key.
     */
    data class ProductItemUiModel(
        val id: String,
        val styleId: String?,
        val name: String,
        val priceRange: PriceRange,
        val description: String? = null,
        var imageUrl: String? = null,
        var isFavorite: Boolean = false,
        val allSizePlacement: String? = null,
        val reviewScore: Float = 0f,
        val reviewCount: String? = null,
        val isReviewScoreAvailable: Boolean = false,
        val tags: ArrayList<String>? = null,
        val imageCornerRadius: Int? = null,
        val categoryIds: ArrayList<String>,
        var isLongPress: Boolean = false,
        val colors: List<ColorModel>,
        val outOfStock: Boolean = false,
        var outOfStockBannerShowed: Boolean = false,

        val imageIds: Map<String, List<String>> = emptyMap(),
        val webProductType: String? = null,
        val marketingFlag: String? = null,
        val isExcludedFromPromotion: Boolean? = null,
        val productDefaultSizeVariantId: String? = null
    ) : ProductUiModel(1)

    data class ProductAmsFullUiModel(
        val title: String,
        val elementType: ElementTypeEnum,
        val imageUrl: String,
        val linkType: LinkTypeEnum,
        val categoryId: String,
        val subCategoryId: String,
        val row: String,
        val position: String,
        val trackingId: String,
        val accessibilityAltText: String,
        val tags: List<String>
    ) : ProductUiModel(1) {
        companion object {
            /**
             * A null contentModel still yields a full instance, not null. For example, from(null)
             * gives title "", elementType NONE, linkType NONE and tags emptyList().
             */
            fun from(contentModel: ContentModel?): ProductAmsFullUiModel {
                return ProductAmsFullUiModel(
                    title = contentModel?.title ?: "",
                    elementType = contentModel?.elementType ?: ElementTypeEnum.NONE,
                    imageUrl = contentModel?.imageUrl ?: "",
                    linkType = contentModel?.linkType ?: LinkTypeEnum.NONE,
                    categoryId = contentModel?.categoryId ?: "",
                    subCategoryId = contentModel?.subCategoryId ?: "",
                    row = contentModel?.row ?: "",
                    position = contentModel?.position ?: "",
                    trackingId = contentModel?.trackingId ?: "",
                    accessibilityAltText = contentModel?.accessibilityAltText ?: "",
                    tags = contentModel?.tags ?: emptyList()
                )
            }
        }
    }

    /**
     * Has the same fields and mapping as ProductAmsFullUiModel, so the two differ only by class.
     * Any change to one from() must be repeated in the other to keep them aligned.
     */
    data class ProductAmsSingleUiModel(
        val title: String,
        val elementType: ElementTypeEnum,
        val imageUrl: String,
        val linkType: LinkTypeEnum,
        val categoryId: String,
        val subCategoryId: String,
        val row: String,
        val position: String,
        val trackingId: String,
        val accessibilityAltText: String,
        val tags: List<String>
    ) : ProductUiModel(1) {
        companion object {
            fun from(contentModel: ContentModel?): ProductAmsSingleUiModel {
                return ProductAmsSingleUiModel(
                    title = contentModel?.title ?: "",
                    elementType = contentModel?.elementType ?: ElementTypeEnum.NONE,
                    imageUrl = contentModel?.imageUrl ?: "",
                    linkType = contentModel?.linkType ?: LinkTypeEnum.NONE,
                    categoryId = contentModel?.categoryId ?: "",
                    subCategoryId = contentModel?.subCategoryId ?: "",
                    row = contentModel?.row ?: "",
                    position = contentModel?.position ?: "",
                    trackingId = contentModel?.trackingId ?: "",
                    accessibilityAltText = contentModel?.accessibilityAltText ?: "",
                    tags = contentModel?.tags ?: emptyList()
                )
            }
        }
    }
}
