package com.valvirex.velmedex.presentation.home.shared.dropship.model

import android.os.Parcelable
import androidx.annotation.Keep
import brand.Brand
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.model.ProductFlag
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so direct implementations must share this module and package.
 */
sealed interface MyBagUIModel {

    /**
     * Shipping cards add menuOptions on top of the general contract.
     */
    interface ProductsItemsShippingNorthStar : ProductsItemsGeneralNorthStar {
        val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    }

    /**
     * Pickup cards add nothing beyond the general contract.
     */
    interface ProductsItemsPickupNorthStar : ProductsItemsGeneralNorthStar

    @Keep
    @Parcelize
    data class MyBagShippingNorthStarLeftAlignedProductCardItem(
        override val id: String,
        override val imageUrl: String?,
        override val brand: Brand,
        override val name: String,
        val skuId: String,
        val styleId: String?,
        val colorName: String,
        val size: String?,
        override val quantity: Int,
        override val maxAllowedQuantity: Int,
        val price: Double,
        val discountedPrice: Double?,
        val salePrice: Double?,
        val productId: String,
        val adjustments: List<Adjustment>,
        override val isQtyClickable: Boolean = false,
        override val isDralatixEnabled: Boolean,
        override var isShowingOptions: Boolean,
        override val isCodeApplied: Boolean,
        val shippingNode: String?,
        override val isRestrictedItem: Boolean = false,
        override val isGiftCard: Boolean,
        val productFlags: List<ProductFlag>?,
        val vendorName: String?,
        val vendorId: String?,
        override val zipCode: String?,
        val productImage: MyBagShippingNorthStarProductCardItem.ProductImage?,
        override val brandIcon: Int?,
        override val quantityText: String,
        override val productName: String,
        override val sellerText: String?,
        override val sizeAndColorText: String?,
        override val productPriceNormal: String?,
        override val productPriceStrikethrough: String?,
        override val saving: SavingLeftAligned?,
        override val productTotalPrice: MyBagShippingNorthStarProductCardItem.ProductTotalPrice,
        override val productNotifications: MyBagShippingNorthStarProductCardItem.ProductNotifications?,
        override val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>,
        override val categoryId: String?,
        override val currentBrand: Brand,
    ) : MyBagUIProductItem(), ProductsItemsShippingNorthStar, ProductsItemsPickupNorthStar {

        // savingCode defaults to null, so a saving can be built from a name and value alone.
        @Parcelize
        data class SavingItem(
            val savingName: String,
            val savingValue: Double,
            val savingCode: String? = null
        ) : Parcelable
    }
}
