package com.valvirex.velmedex.presentation.home.shared.dropship.model

import androidx.annotation.Keep
import brand.Brand
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel
import bralevel.BraleVelContract

/**
 * Being sealed, a when over these rows is exhaustive without an else branch.
 */
sealed interface MyBagUIModel {

    interface NorthStarContentProducts {
        val items: List<ProductsItemsShippingNorthStar>
        val shippingHeader: CharSequence
    }

    /**
     * Overriding items with a narrower type compiles because List is covariant, so
     * MyBagShippingNorthStarProductCardItem must be a ProductsItemsShippingNorthStar.
     */
    data class MyBagNorthStarShippingItem(
        override val shippingHeader: CharSequence,
        override val items: List<MyBagShippingNorthStarProductCardItem>
    ):MyBagUIModel, NorthStarContentProducts

    @Keep
    data class MyBagPotentialRewardsItem(
        val potentialPointsCopy: String,
        val brand: Brand,
        val cornerRadiusButton: Int? = null
    ): MyBagUIModel

    data class MyBagPromosAndBonusCashItem(
        val appliedPromos: List<PromoRewardsModel>,
        val appliedPromosQuantity: String,
        val availableBonusCash: List<PromoRewardsModel>,
        val totalSavingsQuantity: String,
        val isEnterPromoButtonUnderlined: Boolean,
        val promoCodes: List<Adjustment>,
        val longestProductBonusCashName: String?,
        val isThereProductBonusCashImage: Boolean
    ): MyBagUIModel

    /**
     * Subclasses must be declared in this module and package, and each is both a bag row and a
     * BraleVelContract.
     */
    sealed class MyBagRewardsItem : MyBagUIModel, BraleVelContract {}

}
