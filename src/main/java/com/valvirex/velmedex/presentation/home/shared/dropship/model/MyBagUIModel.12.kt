package com.valvirex.velmedex.presentation.home.shared.dropship.model

import android.os.Parcelable
import androidx.annotation.Keep
import brand.Brand
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.model.ProductFlag
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.velmedex.presentation.home.buy.bag.model.BagRecommendationUIModel

sealed interface MyBagUIModel {

    /**
     * Sealed, so a `when` over totals must handle every subclass.
     */
    sealed class MyBagUITotal : MyBagUIModel {
        /**
         * Defaults to null for totals that carry no shipping cost; subclasses override it to
         * supply one.
         */
        open val shippingCost: Double? = null
        abstract val subtotal: Double
        abstract val savings: Double
        abstract val estimatedTotal: Double
        abstract val estimatedTotalCount: Int
        /**
         * Afterpay copy stays hidden unless a subclass overrides this.
         */
        open val mitaRoState: MitaRoState = MitaRoState.HideMitaRo
    }

    @Keep
    data class MyBagTenderShiftUITotalWithSavingsBreakdown(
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
        val tenderShiftMessage: CharSequence
    ) : MyBagUITotal()

    // For Certona
    @Keep
    data class MyBagUICertonaRecommendationsItem(
        val boxTitle: String,
        val recommendationUIModelList: List<BagRecommendationUIModel.BagRecommendationContentsUIModel>
    ) : MyBagUIModel

    /**
     * Only product items are Parcelable; totals and recommendation rows are not.
     */
    @Keep
    sealed class MyBagUIProductItem : MyBagUIModel, Parcelable {
        abstract val productId: String
        abstract val skuId: String
        abstract val name: String
        abstract val colorName: String
        abstract val price: Double
        abstract val discountedPrice: Double?
        abstract val salePrice: Double?
        abstract val imageUrl: String?
        abstract val isQtyClickable: Boolean
        /**
         * Declared var, unlike every other member here, so this flag can change on an item after
         * it is built; each subclass must expose it as mutable.
         */
        abstract var isShowingOptions: Boolean
        abstract val quantity: Int
        abstract val maxAllowedQuantity: Int
        abstract val brand: Brand
        abstract val isGiftCard: Boolean
        abstract val id: String
        abstract val size: String?
        abstract val vendorId: String?
        abstract val styleId: String?
        abstract val vendorName: String?
        abstract val shippingNode: String?
        abstract val zipCode: String?
        abstract val isCodeApplied: Boolean
        abstract val isRestrictedItem: Boolean
        abstract val isDralatixEnabled: Boolean
        abstract val adjustments: List<Adjustment>
        abstract val productFlags: List<ProductFlag>?
    }
}
