/*
 * Defines the checkout analytics events as a closed set of AnalyticsEvent subtypes, each exposing
 * a fixed event name and a properties map that is rebuilt on every read. Every event object starts
 * with its own common map holding the current FS session id and a page type of "Checkout", and
 * setPageName or setPageType can change that map before the event is read. Each subtype's
 * properties getter merges a read-only copy of the common values with its own keys. In Kotlin map
 * addition the right-hand value wins, so event-specific keys override common keys of the same
 * name. Imported helpers format error codes, add optional discount keys and derive per-brand order
 * attributes.
 */
package com.valvirex.velmedex.framework.home.buy.checkout.analytics

import com.fullstory.FS
import com.valvirex.analytics.AnalyticsEvent
import com.valvirex.velmedex.framework.analytics.formatErrorCodeAndErrorMessage
import com.valvirex.velmedex.framework.utils.transformMapToIndexPositions

/**
 * Sealed, so every checkout event is one of the subtypes below. The common map is per-instance
 * state filled when each event object is constructed, so the FS session id sent is the one current
 * at construction, not when the event is later read.
 */
sealed class CheckoutEvent : AnalyticsEvent {

    /**
     *  variables for common properties
     *  @property  page_type_app   Page type app
     *  @property  fs_session_id_app  Session Id to track fullStory session
     */
    private val _commonEventProperties: HashMap<String, String> =
        hashMapOf(
            "fs_session_id_app" to FS.getCurrentSession(),
            "page_type_app" to "Checkout"
        )

    /**
     * Returns a fresh immutable copy on each read, so subtypes can merge it without touching the
     * backing map. Changes made through the setters show only in properties read after the change.
     */
    protected val commonEventProperties: Map<String, String>
        get() = _commonEventProperties.toMap()

    /**
     * Adds or replaces page_name_app in this event's own common map. It takes effect only if
     * called before properties is read, and a subtype that supplies its own page_name_app, such as
     * the gift message events, overrides it.
     */
    fun setPageName(pageName: String) {
        _commonEventProperties["page_name_app"] = pageName
    }

    /**
     * Replaces the default "Checkout" page type for this instance only; other event objects keep
     * their own default.
     */
    fun setPageType(pageType: String) {
        _commonEventProperties["page_type_app"] = pageType
    }

    /**
     *  Data Classes for checkout analytics events
     */
    data class AddPromo(
        val screen: String
    ) : CheckoutEvent() {
        override val name: String
            get() = "Add - Promo and Bonus Cash"

        /**
         * screen_app is the only event-specific key, so the result is the common keys plus this
         * one.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("screen_app" to screen)
    }

    data class CouponApplied(
        val couponId: String,
        val screenApp: String
    ) : CheckoutEvent() {
        override val name: String
            get() = "Coupon Applied"

        /**
         * Adds the coupon id and screen on top of the common keys; neither value is checked or
         * transformed.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "coupon_id_app" to couponId,
                "screen_app" to screenApp
            )
    }

    data class CouponDenied(
        val couponId: String,
        val errorCode: String,
        val reason: String,
        val screenApp: String
    ) : CheckoutEvent() {
        override val name: String
            get() = "Coupon Denied"

        /**
         * error_code_app joins code and reason with " | ", so errorCode "E42" with reason
         * "expired" becomes "E42 | expired", while reason_app repeats the reason alone.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "coupon_id_app" to couponId,
                "error_code_app" to "$errorCode | $reason",
                "reason_app" to reason,
                "screen_app" to screenApp
            )
    }

    data class EditGiftMessageTapped(
        val pageName: String
    ) : CheckoutEvent() {
        override val name: String
            get() = "Edit Gift Message Tapped"

        /**
         * The constructor value is on the right of the plus, so it replaces any page_name_app set
         * earlier through setPageName.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("page_name_app" to pageName)
    }

    data class AddGiftMessageTapped(
        val pageName: String
    ) : CheckoutEvent() {
        override val name: String
            get() = "Add Gift Message Tapped"

        /**
         * Built the same way as the edit event, so the constructor page name again wins over
         * setPageName; only the event name differs.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("page_name_app" to pageName)
    }

    data class CheckoutReviewEdited(
        val editContainer: String
    ) : CheckoutEvent() {
        override val name: String
            get() = "Checkout Review Edited"

        /**
         * Adds edit_container_app with the given value on top of the common keys.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf("edit_container_app" to editContainer)
    }

    data class MemberExclusiveRedeemCodeTapped(
        val loyaltyTierStatus: String,
        val screen: String,
        val sessionRecognitionStatus: String
    ) : CheckoutEvent() {
        override val name: String
            get() = "Member Exclusive Redeem Code Tapped"

        /**
         * Adds the loyalty tier, screen and session recognition status to the common keys.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "loyalty_tier_status_app" to loyaltyTierStatus,
                "screen_app" to screen,
                "session_recognition_status_app" to sessionRecognitionStatus,
            )
    }

    data class PaymentErrorViewed(
        val errorCode: String,
        val errorMessage: String,
        val navigationFrom: String
    ) : CheckoutEvent() {
        override val name: String
            get() = "Error State Viewed"

        /**
         * error_code_app comes from formatErrorCodeAndErrorMessage applied to both inputs,
         * error_type_app carries the message alone, and screen_app takes navigationFrom.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "error_code_app" to formatErrorCodeAndErrorMessage(errorCode, errorMessage),
                "error_type_app" to errorMessage,
                "screen_app" to navigationFrom
            )
    }

    /**
     * Most list fields are sent as they are, as list values. The three nullable discount lists
     * default to null and reach the output only through buildOptionalProperties.
     */
    data class CheckoutStarted(
        val dralatix: List<String>,
        val brands: Set<String>,
        val category: List<String>,
        val checkoutBrand: String,
        val currencyCode: String,
        val discount: String,
        val names: List<String>,
        val orderPromoCode: List<String>,
        val orderQuantity: List<String>,
        val orderShipping: String,
        val orderShippingType: String,
        val orderTax: String,
        val orderType: String,
        val price: List<String>,
        val productColor: List<String>,
        val productFit: List<String>,
        val productId: List<String>,
        val productSize: List<String>,
        val quantity: List<String>,
        val sku: List<String>,
        val skuAppString: String,
        val productLineAndBrandLevelDiscount: List<String>? = null,
        val productOrderLevelDiscount: List<String>? = null,
        val productPlccLevelDiscount: List<String>? = null,
        val productDropship: List<String>,
        val productFinalSale: List<String>,
        val productMadeToOrder: List<String>,
        val productSellerName: List<String>,
        val productSellerId: List<String>,
        val checkoutType: String
    ) : CheckoutEvent() {
        override val name: String
            get() = "Checkout Started"

        override val properties: Map<String, Any>
            get() {
                // Mutable so the optional discount keys can be added after it is built.
                // quantity_app converts each entry with toInt, so ["2", "1"] becomes [2, 1], and
                // an entry that is not a plain integer string, such as "1.0", throws
                // NumberFormatException when properties is read.
                val commonCheckoutProperties: MutableMap<String, Any> = mutableMapOf(
                    "dralatix_app" to dralatix,
                    "brands_app" to brands,
                    "category_app" to category,
                    "checkout_brand_app" to checkoutBrand,
                    "currency_code_app" to currencyCode,
                    "discount_app" to discount,
                    "name_app" to names,
                    "order_promo_code_app" to orderPromoCode,
                    "order_quantity_app" to orderQuantity,
                    "order_shipping_app" to orderShipping,
                    "order_shipping_type_app" to orderShippingType,
                    "order_tax_app" to orderTax,
                    "order_type_app" to orderType,
                    "price_app" to price,
                    "product_color_app" to productColor,
                    "product_fit_app" to productFit,
                    "product_id_app" to productId,
                    "product_size_app" to productSize,
                    "quantity_app" to quantity.map { eachQty -> eachQty.toInt() },
                    "sku_app" to sku,
                    "sku_app_string" to skuAppString,
                    "product_dropship_app" to productDropship,
                    "product_final_sale_app" to productFinalSale,
                    "product_made_to_order_app" to productMadeToOrder,
                    "product_seller_name_app" to productSellerName,
                    "product_seller_id_app" to productSellerId,
                    "checkout_type_app" to checkoutType
                )
                val commonDiscountLevelProperties = buildOptionalProperties(
                    productPlccLevelDiscount,
                    productOrderLevelDiscount,
                    productLineAndBrandLevelDiscount
                )
                // A null result from buildOptionalProperties becomes an empty map, so nothing is
                // added. Keys it does return overwrite any same-named key already in the map.
                commonCheckoutProperties.putAll(commonDiscountLevelProperties ?: mapOf())

                // Common keys go on the left and checkout keys on the right, so on a clash the
                // checkout value wins.
                return commonEventProperties + commonCheckoutProperties
            }
    }

    /**
     * Carries the whole order snapshot. The nullable fields are optional and add keys only when
     * present, and the same three discount lists as in CheckoutStarted go through
     * buildOptionalProperties.
     */
    data class OrderCompleted(
        val atolNetDemandTotal: String,
        val dralatix: List<String>,
        val brNetDemandTotal: String,
        val brands: Set<String>,
        val category: List<String>,
        val checkoutBrand: String,
        val currencyCode: String,
        val discount: String,
        val gapNetDemandTotal: String,
        val names: List<String>,
        val onNetDemandTotal: String,
        val orderId: String,
        val orderPaymentType: String,
        val orderPromoCode: List<String>,
        val orderQuantity: List<String>,
        val orderShipping: String,
        val orderShippingType: String,
        val orderTax: String,
        val orderType: String,
        val price: List<String>,
        val priceTotal: List<String>,
        val productColor: List<String>,
        val productFit: List<String>,
        val productPageType: List<String>,
        val productSize: List<String>,
        val quantity: List<String>,
        val revenue: String,
        val sku: List<String>,
        val skuAppString: String,
        val storeId: List<String>,
        val productLineAndBrandLevelDiscount: List<String>? = null,
        val productOrderLevelDiscount: List<String>? = null,
        val productPlccLevelDiscount: List<String>? = null,
        val productDropship: List<String>,
        val productFinalSale: List<String>,
        val productMadeToOrder: List<String>,
        val productSellerName: List<String>,
        val productSellerId: List<String>,
        val productShippingOptions: List<String>,
        val productShippingCost: List<String>,
        val orderSellerType: String,
        val productPwpLevelDiscountApp: List<String>? = null,
        val productMarkdownAmount: List<String>? = null,
        val multipleUnitPriceDiscount: List<String>? = null,
        val lantaViaFeeApp:String,
        val styleId:List<String>,
        val productsCCIdApp:List<String>,
        val loyaltyTierStatus:String?,
        val productVariantIds:List<String>,
        val productVariantKeys:List<String>,
        val checkoutType: String
    ) : CheckoutEvent() {
        override val name: String
            get() = "Order Completed"

        override val properties: Map<String, Any>
            get() {
                // product_id_app is filled from styleId and product_cc_id_app from productsCCIdApp.
                // revenue_integer_app is the revenue parsed as a Double when possible, so "59.99"
                // is sent as 59.99 while "n/a" stays the string "n/a", and the value's type
                // depends on the input. quantity_app throws on non-integer strings, as in
                // CheckoutStarted.
                val orderCompletedProperties: MutableMap<String, Any> = mutableMapOf(
                    "at_net_demand_total_app" to atolNetDemandTotal,
                    "dralatix_app" to dralatix,
                    "br_net_demand_total_app" to brNetDemandTotal,
                    "brands_app" to brands,
                    "category_app" to category,
                    "checkout_brand_app" to checkoutBrand,
                    "currency_code_app" to currencyCode,
                    "discount_app" to discount,
                    "gap_net_demand_total_app" to gapNetDemandTotal,
                    "name_app" to names,
                    "on_net_demand_total_app" to onNetDemandTotal,
                    "order_id_app" to orderId,
                    "order_payment_type_app" to orderPaymentType,
                    "order_promo_code_app" to orderPromoCode,
                    "order_quantity_app" to orderQuantity,
                    "order_shipping_app" to orderShipping,
                    "order_shipping_type_app" to orderShippingType,
                    "order_tax_app" to orderTax,
                    "order_type_app" to orderType,
                    "price_app" to price,
                    "price_total_app" to priceTotal,
                    "product_color_app" to productColor,
                    "product_fit_app" to productFit,
                    "product_page_type_app" to productPageType,
                    "product_id_app" to styleId,
                    "product_cc_id_app" to productsCCIdApp,
                    "product_size_app" to productSize,
                    "quantity_app" to quantity.map { eachQty -> eachQty.toInt() },
                    "revenue_app" to revenue,
                    "revenue_integer_app" to (revenue.toDoubleOrNull() ?: revenue),
                    "sku_app" to sku,
                    "sku_app_string" to skuAppString,
                    "store_id_app" to storeId,
                    "product_dropship_app" to productDropship,
                    "product_final_sale_app" to productFinalSale,
                    "product_made_to_order_app" to productMadeToOrder,
                    "product_seller_name_app" to productSellerName,
                    "product_seller_id_app" to productSellerId,
                    "product_shipping_options_app" to productShippingOptions,
                    "product_shipping_cost_app" to productShippingCost,
                    "order_seller_type_app" to orderSellerType,
                    "product_mvg_id_app" to productVariantIds,
                    "product_variant_selected_app" to productVariantKeys,
                    "checkout_type_app" to checkoutType
                )
                // Each nullable field here is added only when non-null, so a null leaves the key
                // absent instead of sending a null value, which Map<String, Any> cannot hold.
                if (loyaltyTierStatus != null) {
                    orderCompletedProperties.putAll(
                        mapOf("loyalty_tier_status_app" to loyaltyTierStatus)
                    )
                }
                if (productPwpLevelDiscountApp != null) {
                    orderCompletedProperties.putAll(
                        mapOf("product_pwp_level_discount_app" to productPwpLevelDiscountApp)
                    )
                }
                // The key is product_markdown_amount, without the _app suffix the other keys
                // carry.
                if (productMarkdownAmount != null) {
                    orderCompletedProperties.putAll(
                        mapOf("product_markdown_amount" to productMarkdownAmount)
                    )
                }
                if (multipleUnitPriceDiscount != null) {
                    orderCompletedProperties.putAll(
                        mapOf("multiple_unit_price_discount_app" to multipleUnitPriceDiscount)
                    )
                }
                // Always added, even when the fee string is empty.
                orderCompletedProperties.putAll(
                    mapOf("state_regulatory_fee_app" to lantaViaFeeApp)
                )
                // Uses the same discount helper as CheckoutStarted, and a null result adds
                // nothing.
                val commonDiscountLevelProperties = buildOptionalProperties(
                    productPlccLevelDiscount,
                    productOrderLevelDiscount,
                    productLineAndBrandLevelDiscount
                )

                orderCompletedProperties.putAll(commonDiscountLevelProperties ?: mapOf())
                // Applied last, so any key it returns replaces a same-named key set earlier in
                // this getter, including discount and quantity keys.
                orderCompletedProperties.putAll(
                    addBrandBasedAttributesForOrderCompletedEvent()
                )

                // Order-specific keys go on the right, so they win over the common ones.
                return commonEventProperties + orderCompletedProperties
            }

        // Hands generateBrandBasedPropertiesForOrderCompleted two views of the order lines: index
        // positions derived from category through transformMapToIndexPositions, and the raw
        // category, sku, quantity and price_total lists. It also passes all six optional discount
        // lists, any of which may be null. quantity goes in here as the original strings, not the
        // integers sent as quantity_app.
        private fun addBrandBasedAttributesForOrderCompletedEvent(): Map<String, List<Any>> {
            return mapOf("category_app" to category).transformMapToIndexPositions().generateBrandBasedPropertiesForOrderCompleted(
                mapOf(
                    "category_app" to category,
                    "sku_app" to sku,
                    "quantity_app" to quantity,
                    "price_total_app" to priceTotal
                ),
                productLineAndBrandLevelDiscount,
                productOrderLevelDiscount,
                productPlccLevelDiscount,
                productPwpLevelDiscountApp,
                productMarkdownAmount,
                multipleUnitPriceDiscount
            )
        }
    }

    data class CheckoutTypeSelected(
        val checkoutType:String
    ):CheckoutEvent(){
        override val name: String
            get() = "Checkout Type Selected"

        /**
         * Adds the checkout type on its own on top of the common keys.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties+ mapOf("checkout_type_app" to checkoutType)
    }

    data class RewardsRedemptionSuccess(
        val loyaltyTierStatus: String,
        val rewardsType: RewardsTypeAnalytic,
        val screen: String
    ):CheckoutEvent(){
        override val name: String
            get() = "Rewards Redemption Success"

        override val properties: Map<String, Any>
            get() {
                // The three rewards events give the same three named arguments to
                // createMapRewards, so their event-specific keys come from one place, merged after
                // the common keys.
                return commonEventProperties+createMapRewards(
                    loyaltyTierStatus= loyaltyTierStatus,
                    rewardsType = rewardsType,
                    screen = screen)
            }
    }

    data class RedeemRewardsTapped(
        val loyaltyTierStatus: String,
        val rewardsType: RewardsTypeAnalytic,
        val screen: String
    ):CheckoutEvent(){
        override val name: String
            get() = "Redeem Rewards Tapped"

        override val properties: Map<String, Any>
            get() {
                // Same createMapRewards call as the success event; only the event name differs.
                return commonEventProperties+createMapRewards(
                loyaltyTierStatus=loyaltyTierStatus,
                rewardsType = rewardsType,
                screen = screen)
            }
    }

    data class RedeemRewardsCanceled(
        val loyaltyTierStatus:String,
        val rewardsType: RewardsTypeAnalytic,
        val screen:String
    ):CheckoutEvent(){
        override val name: String
            get() = "Redeem Rewards Canceled Tapped"

        override val properties: Map<String, Any>
            get() {
                // Same createMapRewards call again; the event name ends in "Canceled Tapped".
                return commonEventProperties+createMapRewards(
                    loyaltyTierStatus=loyaltyTierStatus,
                    rewardsType = rewardsType,
                    screen = screen)
            }
    }

    data class RewardsRedemptionFailure(
        val errorCode: String,
        val loyaltyTierStatus: String,
        val reason: String,
        val screen: String,
        val rewardsType: RewardsTypeAnalytic
    ): CheckoutEvent() {
        override val name: String
            get() = "Rewards Redemption Failure"

        /**
         * Builds its own map instead of using createMapRewards and sends rewardsType.value, so
         * Point is sent as "Points". error_code_app uses the same "code | reason" joining as
         * CouponDenied.
         */
        override val properties: Map<String, Any>
            get() = commonEventProperties + mapOf(
                "error_code_app" to "$errorCode | $reason",
                "loyalty_tier_status_app" to loyaltyTierStatus,
                "reason_app" to reason,
                "screen_app" to screen,
                "rewards_type_app" to rewardsType.value
            )
    }

    /**
     * value is the label sent in analytics, not the constant name; for example Point sends
     * "Points".
     */
    enum class RewardsTypeAnalytic(val value: String) {
        SuperCash("Super Cash"),
        GapCash("Gap Cash"),
        LoyaltyRewards("Loyalty Rewards"),
        Point("Points")
    }

    /**
     * value is the label sent for a card, not the constant name. Several constants share one
     * label: each plain and BARCLAYS_ private-label card for the same brand has the same text. So
     * the mapping works only from constant to label, and a label cannot be turned back into one
     * constant.
     */
    enum class CardTypeAnalytics(val value: String) {
        VISA("Visa"),
        MASTERCARD("MasterCard"),
        AMERICAN_EXPRESS("American Express"),
        DISCOVER("Discover"),
        BR_PLCC("Banana Republic Card"),
        ON_PLCC("Old Navy Card"),
        GAP_PLCC("Gap Card"),
        ATHLETA_PLCC("Athleta Card"),
        BARCLAYS_BR_PLCC("Banana Republic Card"),
        BARCLAYS_ON_PLCC("Old Navy Card"),
        BARCLAYS_GAP_PLCC("Gap Card"),
        BARCLAYS_ATHLETA_PLCC("Athleta Card"),
        BARCLAYS_BR_CBCC_MASTERCARD("MasterCard:Banana Republic"),
        BARCLAYS_ON_CBCC_MASTERCARD("MasterCard:Old Navy"),
        BARCLAYS_GAP_CBCC_MASTERCARD("MasterCard:Gap"),
        BARCLAYS_ATHLETA_CBCC_MASTERCARD("MasterCard:Athleta"),
        JCB("Jcb"),
        DINERS("Diners")
    }
}
