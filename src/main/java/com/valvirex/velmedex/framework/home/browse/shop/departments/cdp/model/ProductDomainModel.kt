/*
 * Defines the entries a product list can hold: a category heading, a priced product item, and two
 * kinds of content banner. The banner types are built from a possibly null ContentModel through
 * their from factories. Those factories replace every missing value with an empty string, a NONE
 * enum or an empty list. Because of this the banner fields are all non-null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.model

import com.valvirex.velmedex.domain.ams.model.ContentModel
import com.valvirex.velmedex.domain.ams.model.ElementTypeEnum
import com.valvirex.velmedex.domain.ams.model.LinkTypeEnum
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel

/**
 * Being sealed, the class has only the four subclasses declared below, so a when over them can be
 * exhaustive without an else branch.
 */
sealed class ProductDomainModel {
    /**
     * A category entry carries only its description text, and nothing else ties it to the items
     * that follow it.
     */
    data class ProductCategoryDomainModel(val description: String) : ProductDomainModel()
    /**
     * Each price comes in pairs, min and current, and nothing here checks the order between them.
     * categoryIds and colors have no defaults, so every caller must supply them. tags and
     * categoryIds are ArrayList, so data-class equality compares their elements.
     */
    data class ProductItemDomainModel(
        val id: String,
        val styleId: String?,
        val name: String,
        val minPrice: Double,
        val price: Double,
        val minDiscountedPrice: Double,
        val discountedPrice: Double,
        val description: String? = null,
        val imageUrl: String? = null,
        val allSizePlacement: String? = null,
        val reviewScore: String? = null,
        val reviewCount: String? = null,
        val tags: ArrayList<String>? = null,
        val categoryIds: ArrayList<String>,
        val colors: List<ColorModel>,
        val outOfStock: Boolean = false,
        val imageResUrl: Map<String, List<String>> = mapOf(),
        val webProductType: String? = null,
        val isExcludedFromPromotion: Boolean? = null,
        val productDefaultSizeVariantId: String? = null
    ) : ProductDomainModel()

    /**
     * Has the same fields as ProductAmsFullUiModel. Only the class tells the two apart, and equal
     * field values in the two classes still compare unequal.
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
    ) : ProductDomainModel() {
        companion object {
            /**
             * A null contentModel yields title "", elementType NONE, linkType NONE and empty tags
             * instead of throwing. A non-null model with a null title gets "" for that field
             * alone.
             */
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
                    tags = contentModel?.tags ?: kotlin.collections.emptyList()
                )
            }
        }
    }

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
    ) : ProductDomainModel() {
        companion object {
            /**
             * Uses the same field-by-field fallbacks as ProductAmsSingleUiModel.from, so any
             * change to one mapping must be made in the other to keep them matched.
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
                    tags = contentModel?.tags ?: kotlin.collections.emptyList()
                )
            }
        }
    }
}
