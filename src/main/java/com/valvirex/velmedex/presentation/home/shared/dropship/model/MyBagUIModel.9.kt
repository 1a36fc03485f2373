package com.valvirex.velmedex.presentation.home.shared.dropship.model

import androidx.annotation.Keep
import brand.Brand
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.model.ProductFlag
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import kotlinx.parcelize.Parcelize

interface MyBagUIModel {

    /**
     * Declares no members beyond ProductsItemsGeneralNorthStar, so it acts only as a type marker
     * for pickup items.
     */
    interface ProductsItemsPickupNorthStar: ProductsItemsGeneralNorthStar {

    }
    /**
     * Shipping items also carry the card's menu options.
     */
    interface ProductsItemsShippingNorthStar: ProductsItemsGeneralNorthStar {
        val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    }

    @Keep
    @Parcelize
    data class MyBagShippingNorthStarProductCardItem(
        override val id: String,
        override val imageUrl: String?,
        override val brand: Brand,
        override val name: String,
        override val skuId: String,
        override val styleId: String?,
        override val colorName: String,
        override val size: String?,
        override val quantity: Int,
        override val maxAllowedQuantity: Int,
        override val price: Double,
        override val discountedPrice: Double?,
        override val salePrice: Double?,
        override val productId: String,
        override val adjustments: List<Adjustment>,
        override val isQtyClickable: Boolean,
        override val isDralatixEnabled: Boolean,
        override var isShowingOptions: Boolean,
        override val isCodeApplied: Boolean,
        override val shippingNode: String?,
        override val isRestrictedItem: Boolean,
        override val isGiftCard: Boolean,
        override val productFlags: List<ProductFlag>?,
        override val vendorName: String?,
        override val vendorId: String?,
        override val zipCode: String?,
        val productImage: ProductImage?,
        val brandIcon: Int?,
        val quantityText: String,
        val productName: String,
        val sellerText: String?,
        val sizeAndColorText: String?,
        val appliedPromosText: CharSequence?,
        val productPriceNormal: String?,
        val productPriceStrikethrough: String?,
        val saving: Saving?,
        val productTotalPrice: ProductTotalPrice,
        val productNotifications: ProductNotifications?,
        val categoryId: String?,
        val currentBrand: Brand,
        override val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>,
    ): MyBagUIProductItem(), ProductsItemsShippingNorthStar, ProductsItemsPickupNorthStar
}
