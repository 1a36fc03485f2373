package app.analytics14

import app.analytics5.TrackingEvent2
import com.fullstory.FS

/**
 * Each instance builds its own session map when it is constructed, so the session id is the one
 * current at construction, not at send time.
 */
sealed class CheckoutEvent : TrackingEvent2 {
    // Properties shared by every checkout event; page name and type can be updated per screen
    private val sessionProperties = hashMapOf(
        "fs_session_id_app" to FS.getCurrentSession(),
        "page_type_app" to "Checkout"
    )

    /**
     * Returns a copy, so callers cannot change the stored session properties through the result.
     */
    protected fun getSessionProperties(): Map<String, String> =
        sessionProperties.toMap()

    /**
     * Changes only this instance's map, and page_name_app is absent until this is called. The map
     * is not a constructor property, so data-class equals, hashCode and copy ignore it, and a copy
     * starts with the default page type and no page name.
     */
    fun setPageName(pageName: String) {
        sessionProperties["page_name_app"] = pageName
    }

    /**
     * Overrides the default "Checkout" page type, for this instance only.
     */
    fun setPageType(pageType: String) {
        sessionProperties["page_type_app"] = pageType
    }

    data class CheckoutStarted(
        private val dralatix: List<String>, 
        private val brands: Set<String?>,
        private val category: List<String?>, 
        private val checkoutBrand: String, 
        private val currencyCode: String, 
        private val discount: String,
        private val names: List<String?>, 
        private val orderPromoCode: List<String?>, 
        private val orderQuantity: List<String>,
        private val orderShipping: String, 
        private val orderShippingType: String, 
        private val orderTax: String, 
        private val orderType: String,
        private val price: List<String>, 
        private val productColor: List<String?>, 
        private val productFit: List<String?>, 
        private val productId: List<String>,
        private val productSize: List<String?>, 
        private val quantity: List<String>, 
        private val sku: List<String>, 
        private val productLineAndBrandLevelDiscount: List<String>?,
        private val productOrderLevelDiscount: List<String>?, 
        private val productPlccLevelDiscount: List<String>?,
        private val productDropship: List<String>, 
        private val productFinalSale: List<String>, 
        private val productMadeToOrder: List<String>,
        private val productSellerName: List<String>,
        private val productSellerId: List<String>

    ) : CheckoutEvent() {
        override val name: String = "Checkout Started"

        override val properties: Map<String, Any> get() {
            val properties = mutableMapOf(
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
                "quantity_app" to quantity,
                "sku_app" to sku,
                "product_dropship_app" to productDropship,
                "product_final_sale_app" to productFinalSale,
                "product_made_to_order_app" to productMadeToOrder,
                "product_seller_name_app" to productSellerName,
                "product_seller_id_app" to productSellerId
            )
            // Discount keys are merged after the base map; a null result adds nothing.
            productDiscountParams(
                productPlccLevelDiscount,
                productOrderLevelDiscount,
                productLineAndBrandLevelDiscount,
            )?.let { properties.putAll(it) }
            // Plus on maps keeps the right-hand value on a key clash, so event properties override
            // session ones. The session snapshot is taken here, so setPageName or setPageType must
            // run before this call to be included.
            return getSessionProperties() + properties
        }
    }

    data class OrderCompleted(
        private val atolNetDemandTotal: String,
        private val dralatix: List<String>,
        private val brNetDemandTotal: String,
        private val brands: Set<String>,
        private val category: List<String?>,
        private val checkoutBrand: String,
        private val currencyCode: String,
        private val discount: String,
        private val gapNetDemandTotal: String,
        private val names: List<String>,
        private val onNetDemandTotal: String,
        private val orderId: String,
        private val orderPaymentType: String,
        private val orderPromoCode: List<String?>,
        private val orderQuantity: List<String>,
        private val orderShipping: String,
        private val orderShippingType: String,
        private val orderTax: String,
        private val orderType: String,
        private val price: List<String>,
        private val priceTotal: List<String>,
        private val productColor: List<String>,
        private val productFit: List<String>,
        private val productPageType: List<String>,
        private val productSize: List<String?>,
        private val quantity: List<String>,
        private val revenue: String,
        private val sku: List<String>,
        private val storeId: List<String>,
        private val productLineAndBrandLevelDiscount: List<String>?,
        private val productOrderLevelDiscount: List<String>?,
        private val productPlccLevelDiscount: List<String>?,
        private val productDropship: List<String>,
        private val productFinalSale: List<String>,
        private val productMadeToOrder: List<String>,
        private val productSellerName: List<String>,
        private val productSellerId: List<String>,
        private val productShippingOptions: List<String>,
        private val productShippingCost: List<String>,
        private val orderSellerType: String,
        private val productPwpLevelDiscountApp: List<String?>?,
        private val productMarkdownAmount: List<String?>?,
        private val multipleUnitPriceDiscount: List<String?>?,
        private val lantaViaFeeApp: String,
        private val styleId: List<String?>,
        private val productsCCIdApp: List<String?>,
        private val loyaltyTierStatus: String?
    ) : CheckoutEvent() {

        override val name: String = "Order Completed"

        override val properties: Map<String, Any> get() {

            // revenue_integer_app holds a Long only when revenue parses as a whole number. For
            // example, "125" gives 125L, but "125.50" fails toLongOrNull and the original string
            // is sent instead. product_id_app is filled from styleId in this event.
            val properties = mutableMapOf(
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
                "quantity_app" to quantity,
                "revenue_app" to revenue,
                "revenue_integer_app" to (revenue.toLongOrNull() ?: revenue),
                "sku_app" to sku,
                "store_id_app" to storeId,
                "product_dropship_app" to productDropship,
                "product_final_sale_app" to productFinalSale,
                "product_made_to_order_app" to productMadeToOrder,
                "product_seller_name_app" to productSellerName,
                "product_seller_id_app" to productSellerId,
                "product_shipping_options_app" to productShippingOptions,
                "product_shipping_cost_app" to productShippingCost,
                "order_seller_type_app" to orderSellerType
            )
            // Optional fields are added only when non-null, which keeps every value non-null as
            // Map<String, Any> requires; a null field leaves its key out entirely.
            loyaltyTierStatus?.let {
                properties.putAll(
                    mapOf("loyalty_tier_status_app" to loyaltyTierStatus)
                )
            }
            productPwpLevelDiscountApp?.let {
                properties.putAll(mapOf("product_pwp_level_discount_app" to it))
            }
            productMarkdownAmount?.let {
                properties.putAll(mapOf("product_markdown_amount" to it))
            }
            multipleUnitPriceDiscount?.let {
                properties.putAll(mapOf("multiple_unit_price_discount_app" to it))
            }
            // Always sent, even when the fee string is empty.
            properties.putAll(mapOf("state_regulatory_fee_app" to lantaViaFeeApp))

            // Added last, so any discount key returned here overwrites an earlier key of the same
            // name. When the result is null, no discount keys are sent.
            productDiscountParams(
                productPlccLevelDiscount,
                productOrderLevelDiscount,
                productLineAndBrandLevelDiscount,
            )?.let {
                properties.putAll(it)
            }

            return getSessionProperties() + properties
        }
    }


    data class CheckoutTypeSelected(private val checkoutType: String) : CheckoutEvent() {
        override val name: String = "Checkout Type Selected"

        override val properties: Map<String, Any> get() =
            getSessionProperties() +
                mapOf(
                    "checkout_type_app" to checkoutType
                )
    }

    data class CheckoutStepViewed(
        private val checkoutStep: String,
        private val checkoutType: String
    ) : CheckoutEvent() {
        override val name: String = "Checkout Step Viewed"

        override val properties: Map<String, Any> get() =
            getSessionProperties() + checkoutParams(checkoutStep, checkoutType)
    }


    data class CouponApplied(
        private val couponId: String,
        private val screenApp: String
    ) : CheckoutEvent() {
        override val name: String = "Coupon Applied"

        override val properties: Map<String, Any> get() =
            getSessionProperties() +
                mapOf(
                    "coupon_id_app" to couponId,
                    "screen_app" to screenApp
                )
    }

    data class CouponDenied(
        private val couponId: String,
        private val errorCode: String,
        private val reason: String,
        private val screenApp: String
    ) : CheckoutEvent() {
        override val name: String = "Coupon Denied"

        /**
         * error_message_app joins code and reason with " | ", e.g. "400 | Expired"; reason_app
         * also carries the reason on its own.
         */
        override val properties: Map<String, Any> get() =
            getSessionProperties() +
                mapOf(
                    "coupon_id_app" to couponId,
                    "error_message_app" to "$errorCode | $reason",
                    "reason_app" to reason,
                    "screen_app" to screenApp
                )
    }

    data class PaymentErrorViewed(
        private val errorCode: String,
        private val errorMessage: String,
        private val navigationFrom: String
    ) : CheckoutEvent() {
        /**
         * The name reported is "Error State Viewed", not the class name; changing this string
         * renames the event downstream.
         */
        override val name: String = "Error State Viewed"

        /**
         * error_type_app carries only the message, while error_message_app prefixes it with the
         * code.
         */
        override val properties: Map<String, Any> get() =
            getSessionProperties() +
                mapOf(
                    "error_message_app" to "$errorCode | $errorMessage",
                    "error_type_app" to errorMessage,
                    "screen_app" to navigationFrom
                )
    }

    data class RewardsRedemptionFailure(
        private val errorCode: String,
        private val loyaltyTierStatus: String,
        private val reason: String,
        private val screen: String,
        private val rewardsType: RewardsType
    ) : CheckoutEvent() {
        override val name: String = "Rewards Redemption Failure"

        /**
         * rewards_type_app sends the enum's display value, not the constant name.
         */
        override val properties: Map<String, Any> get() =
            getSessionProperties() +
                mapOf(
                    "error_message_app" to "$errorCode | $reason",
                    "loyalty_tier_status_app" to loyaltyTierStatus,
                    "reason_app" to reason,
                    "screen_app" to screen,
                    "rewards_type_app" to rewardsType.value
                )
    }

    data class RewardsRedemptionSuccess(
        private val loyaltyTierStatus: String,
        private val rewardsType: RewardsType,
        private val screen: String
    ) : CheckoutEvent() {
        override val name: String = "Rewards Redemption Success"

        override val properties: Map<String, Any> get() =
            getSessionProperties() +
                loyaltyParams(
                    loyaltyTierStatus,
                    rewardsType,
                    screen
                )
    }

    /**
     * value is not unique: for example, BR_PLCC and BARCLAYS_BR_PLCC both give "Banana Republic
     * Card". A value therefore cannot be mapped back to a single constant.
     */
    enum class CardType(val value: String) {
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

    /**
     * value is the string reported, e.g. Point is sent as "Points".
     */
    enum class RewardsType(val value: String) {
        SuperCash("Super Cash"),
        GapCash("Gap Cash"),
        GapCreditCardRewards("Gap Credit Card Rewards"),
        LoyaltyRewards("Loyalty Rewards"),
        Point("Points")
    }
}
