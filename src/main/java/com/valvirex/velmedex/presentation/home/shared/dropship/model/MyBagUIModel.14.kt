package com.valvirex.velmedex.presentation.home.shared.dropship.model

import androidx.annotation.Keep
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper

interface MyBagUIModel {

    /**
     * Sealed, so a `when` over totals can be exhaustive, and any new subclass must be declared in
     * this same package and module.
     */
    sealed class MyBagUITotal : MyBagUIModel {

        abstract val subtotal: Double
        abstract val savings: Double
        /**
         * Null unless a subclass overrides it.
         */
        open val shippingCost: Double? = null
        abstract val estimatedTotal: Double
        abstract val estimatedTotalCount: Int
        /**
         * Hides Afterpay copy by default, but the savings-breakdown subclass requires this value
         * as a constructor argument.
         */
        open val mitaRoState: MitaRoState = MitaRoState.HideMitaRo

    }

    @Keep
    data class MyBagUITotalWithSavingsBreakdown(
        override val subtotal: Double,
        override val savings: Double,
        override val shippingCost: Double? = null,
        override val estimatedTotal: Double,
        override val estimatedTotalCount: Int,
        override val mitaRoState: MitaRoState,
        val itemTotalDescription: String,
        val itemTotal: String,
        val savingsValue: String? = null,
        val discountPricing: String? = null,
        val promosDescription: String? = null,
        val promosValue: String? = null,
        val rewardsValue: String? = null,
        val shippingDescription: String? = null,
        val shippingCostValue: String? = null,
        val totalCost: String,
    ) : MyBagUITotal()

    interface NorthStarContentProducts {
        val shippingHeader: CharSequence
        val items: List<ProductsItemsShippingNorthStar>
    }

    interface ProductsItemsShippingNorthStar : ProductsItemsGeneralNorthStar {
        val menuOptions: List<ProductCardMenuOptionsUIMapper.ProductCardMenuOption>
    }

    interface NorthStarContentPickupProducts {
        val storeBrand: String
        val storeName: CharSequence
        val items: List<ProductsItemsPickupNorthStar>
        val message: String
    }

    /**
     * Unlike shipping items, pickup items add no menu options.
     */
    interface ProductsItemsPickupNorthStar : ProductsItemsGeneralNorthStar

    interface ProductsItemsGeneralNorthStar
}
