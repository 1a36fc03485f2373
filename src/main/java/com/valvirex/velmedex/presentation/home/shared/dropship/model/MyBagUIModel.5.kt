package com.valvirex.velmedex.presentation.home.shared.dropship.model

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import brand.Brand
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.model.ProductFlag
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import kotlinx.parcelize.Parcelize
import bralevel.BraleVelContract

/**
 * Sealed, so every direct subtype is known at compile time and a `when` over the bag rows can be
 * exhaustive without an else branch.
 */
sealed interface MyBagUIModel {
    @Keep
    data class MyBagScarcityBannerMessageItem(
        val text: String,
        val icon: Int
    ) : MyBagUIModel
    sealed class MyBagRewardsItem : MyBagUIModel, BraleVelContract {

        @Keep
        data class MyBagRewardsInactiveItem(
            override val pointsTotalActive: Int,
            override val remainingBalancePoints: CharSequence,
            override val isRedeemSelectorEnabled: Boolean,
            override val arePointsApplied: Boolean,
            override val selectedItemLabel: CharSequence,
            override val backgroundSelector: Int,
            override val rewardsCheckboxDrawable: Drawable?
        ) : MyBagRewardsItem(), BraleVelContract.BraleVelDisplay

    }

    /**
     * Holds any rewards variant plus the tender-shift message, but is not itself a
     * MyBagRewardsItem.
     */
    @Keep
    data class MyBagRewardsTenderShiftItem(
        override val rewardsStateItem: MyBagRewardsItem,
        override val tenderShiftMessage: CharSequence
    ) : MyBagUIModel, BraleVelContract.BraleVelWrapper

    /**
     * Parcelize writes only the primary-constructor properties, so every parameter type here must
     * be parcelable. isShowingOptions is a var, so the parcel carries its value at write time.
     */
    @Keep
    @Parcelize
    class MyBagShippingNorthStarLeftAlignedProductCardItem(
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
        override val productImage: MyBagShippingNorthStarProductCardItem.ProductImage?,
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
        override val currentBrand: Brand
    ) : MyBagUIProductItem(), ProductsItemsShippingNorthStar, ProductsItemsPickupNorthStar
    /**
     * The pickup contract adds nothing beyond the general one. The shipping contract also requires
     * menuOptions, which the left-aligned card supplies so it can serve both lists.
     */
    interface ProductsItemsPickupNorthStar : ProductsItemsGeneralNorthStar
    interface ProductsItemsShippingNorthStar : ProductsItemsGeneralNorthStar {
        val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    }
}
