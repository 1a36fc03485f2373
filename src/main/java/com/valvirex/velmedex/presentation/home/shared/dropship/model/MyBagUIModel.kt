package com.valvirex.velmedex.presentation.home.shared.dropship.model

import androidx.annotation.Keep
import brand.Brand
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState

/**
 * Sealed, so a `when` over bag items covers every subtype.
 */
sealed interface MyBagUIModel {

    @Keep
    data class FavoritePropertiesWishlist(
        val productId: String,
        val isFavorite: Boolean,
        val productName: String,
        val imageUrl: String?,
        val originalPrice: String?,
        val discountedPrice: String?,
        val productBrand: Brand,
        val outOfStock: Boolean,
        val styleId: String? = null
    ) : MyBagUIModel

    sealed class MyBagUITotal() : MyBagUIModel {
        abstract val subtotal: Double
        abstract val savings: Double
        /**
         * Null rather than zero, so a missing shipping cost stays distinct from free shipping
         * unless a subtype overrides it.
         */
        open val shippingCost: Double? = null
        abstract val estimatedTotal: Double
        abstract val estimatedTotalCount: Int
        /**
         * Subtypes that don't override this hide the Afterpay copy by default.
         */
        open val mitaRoState: MitaRoState = MitaRoState.HideMitaRo
    }

    @Keep
    data class MyBagEnhancementsUITotal(
        override val subtotal: Double,
        override val savings: Double,
        override val shippingCost: Double? = null,
        override val estimatedTotal: Double,
        override val estimatedTotalCount: Int,
        override val mitaRoState: MitaRoState,
        val itemTotalDescription: String,
        val itemTotal: String,
        val savingsValue: String? = null,
        val rewardsValue: String? = null,
        val shippingDescription: String? = null,
        val shippingCostValue: String? = null,
        val totalCost: String
    ) : MyBagUITotal()

}
