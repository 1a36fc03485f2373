package com.valvirex.velmedex.presentation.home.shared.dropship.model

import androidx.annotation.Keep
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState

sealed interface MyBagUIModel {

    @Keep
    data class MyBagUISavingsCalculatorItem(
        val promotionDescription: CharSequence,
        val cardImg: Int,
        val total: String,
        val savings: String,
        val discount: String?,
        val savingsNumber: String?,
        val totalWithCard: String?,
        val isPreApproved: Boolean,
        val offerDetailsText: CharSequence,
        val backgroundCTA: Int,
        val offerDetailsVisibility: Int
    ): MyBagUIModel

    sealed class MyBagUITotal : MyBagUIModel {
        /**
         * Null unless a subclass overrides it, so callers must handle a total with no shipping
         * cost.
         */
        open val shippingCost: Double? = null
        open val mitaRoState: MitaRoState = MitaRoState.HideMitaRo
        abstract val subtotal: Double
        abstract val savings: Double
        abstract val estimatedTotal: Double
        abstract val estimatedTotalCount: Int
    }

}
