/*
 * Defines the immutable shopping-bag data that the buy flow passes around: line items, the bag
 * total with its savings breakdown, and card-promotion data. MyBagItem, MyBagTotal and
 * CardPromoItem extend the sealed MyBagModel. MyBagSavings, MyBagCardPromo and CardPromo are
 * nested here but do not extend it. They are reached only through fields:
 * MyBagTotal.savingsSummary holds a MyBagSavings, and MyBagCardPromo wraps a CardPromo.
 */
package com.valvirex.velmedex.domain.home.buy.model

import brand.Brand
import com.valvirex.velmedex.domain.home.buy.cart.model.PricesData
import com.valvirex.velmedex.domain.home.buy.cart.model.TotalPriceAndPoints
import com.valvirex.velmedex.domain.home.buy.checkout.model.ItemSavings
import com.valvirex.velmedex.domain.home.buy.checkout.model.Adjustment
import com.valvirex.velmedex.domain.home.buy.checkout.model.Savings
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState

/**
 * Because the class is sealed, a when over MyBagModel that covers every subtype needs no else
 * branch.
 */
sealed class MyBagModel {
  data class MyBagItem(
    val id: String,
    val imageUrl: String?,
    val brand: Brand,
    val name: String,
    val skuId: String,
    val styleId: String?,
    val colorName: String,
    val size: String?,
    val quantity: Int,
    val maxAllowedQuantity: Int,
    val price: Double,
    val discountedPrice: Double?,
    val salePrice: Double?,
    val productId: String,
    val adjustments: List<Adjustment>,
    val isQtyClickable: Boolean = false,
    val isDralatixEnabled: Boolean = false,
    @Volatile
    var isShowingOptions: Boolean = false,
    val isCodeApplied: Boolean = false,
    val shippingNode: String? = null,
    val isRestrictedItem: Boolean,
    val productFlags: List<ProductFlag>?,
    val isGiftCard: Boolean,
    val vendorName: String?,
    val vendorId: String?,
    val factoryWebViewUrl: String?,
    val savings: Savings?,
    val totalPrice: Double,
    val isDralatixEligible: Boolean,
    val categoryId: String?,
    val currentBrand: Brand,
    // Read by the price-corn and marketplace product cards; null when the cart gave none.
    val prices: PricesData? = null,
    val itemSavings: ItemSavings? = null,
    val totalPriceAndPoints: TotalPriceAndPoints? = null,
  ) : MyBagModel()

  /**
   * Most display fields have defaults, so callers pass only the totals and savingsSummary.
   * mitaRoState defaults to HideMitaRo.
   */
  data class MyBagTotal(
    val subtotal: Double,
    val savings: Double,
    val shippingCost: Double? = null,
    val estimatedTotal: Double,
    val estimatedTotalCount: Int,
    val freeShippingThreshold: Double?,
    val mitaRoState: MitaRoState = MitaRoState.HideMitaRo,
    val shippingOption: String? = null,
    val savingsSummary: MyBagSavings,
    val freeShippingProgress: Double? = null,
    val shippingHeader: CharSequence? = null,
    val subTotalDescription: String = "",
    val isSubtotalProcessingIconEnabled: Boolean = false,
    val subtotalDollarValue: String = "",
    val estimatedTotalDollarValue: String = "",
  ) : MyBagModel()

  /**
   * The last three amounts default to 0.0, so a caller can build this from only the markdown,
   * promo and reward values.
   */
  data class MyBagSavings(
    val markdownSavings: Double,
    val promoSavings: Double,
    val promoCount: Int,
    val rewardSavings: Double,
    val discountPricingSavings: Double = 0.0,
    val promotionSavings: Double = 0.0,
    val markdownAndPromoSavings: Double = 0.0,
  )

  /**
   * The total and totalWithCard amounts are held as Strings, while savingsWithCard stays a
   * nullable Double.
   */
  data class CardPromoItem(
    val promotionDescription: CharSequence,
    val cardImg: Int,
    val legalDetails: String?,
    val total: String,
    val savingsWithCard: Double?,
    val totalWithCard: String?,
    val isPreApproved: Boolean,
    val backgroundCTA: Int,
    val brand: String,
  ) : MyBagModel()

  /**
   * This is not a MyBagModel subtype, so it cannot be used where a MyBagModel is expected.
   */
  data class MyBagCardPromo(val cardPromo: CardPromo)

  /**
   * Unlike CardPromoItem, cardImg here is a nullable String rather than an Int.
   */
  data class CardPromo(
    val showSavingsDetails: Boolean,
    val savingsThreshold: Double,
    val offerDescriptionEmphasis: String,
    val offerDescription: String,
    val cardImg: String?,
    val beforeOrderTotal: Double,
    val estimatedSavings: Double?,
    val estimatedSubTotal: Double?,
    val isPreApproved: Boolean,
  )
}
