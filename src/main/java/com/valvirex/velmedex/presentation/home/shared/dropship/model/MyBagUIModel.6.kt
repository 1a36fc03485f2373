package com.valvirex.velmedex.presentation.home.shared.dropship.model

import androidx.annotation.Keep
import brand.Brand
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.model.ProductFlag
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so every implementation sits in this module and package, and a `when` over these types
 * can be exhaustive without an else branch.
 */
sealed interface MyBagUIModel {

    sealed interface ProductsItemsShippingNorthStar : ProductsItemsGeneralNorthStar {
        val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    }
    /**
     * Declares no members of its own and acts as a type marker for pickup items.
     */
    sealed interface ProductsItemsPickupNorthStar : ProductsItemsGeneralNorthStar {
    }

    /**
     * Implements both the shipping and pickup interfaces, so it matches either type check.
     * isShowingOptions is the only var, and it takes part in equals and hashCode, so changing it
     * changes equality.
     */
    @Keep
    @Parcelize
    data class MyBagShippingNorthStarLeftAlignedProductCardItem(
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
        val isQtyClickable: Boolean,
        val isDralatixEnabled: Boolean,
        var isShowingOptions: Boolean,
        val isCodeApplied: Boolean,
        override val shippingNode: String?,
        val isRestrictedItem: Boolean,
        val isGiftCard: Boolean,
        override val productFlags: List<ProductFlag>?,
        override val vendorName: String?,
        override val vendorId: String?,
        override val zipCode: String?,
        val productImage: MyBagShippingNorthStarProductCardItem.ProductImage?,
        val brandIcon: Int?,
        val quantityText: String,
        val productName: String,
        val sellerText: String?,
        val sizeAndColorText: String?,
        val productPriceNormal: String?,
        val productPriceStrikethrough: String?,
        val saving: SavingLeftAligned?,
        val productTotalPrice: MyBagShippingNorthStarProductCardItem.ProductTotalPrice,
        val productNotifications: MyBagShippingNorthStarProductCardItem.ProductNotifications?,
        override val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>,
        val categoryId: String?,
        val currentBrand: Brand
    ) : MyBagUIProductItem(), ProductsItemsShippingNorthStar, ProductsItemsPickupNorthStar
}
