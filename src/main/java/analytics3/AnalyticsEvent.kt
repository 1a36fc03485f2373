/*
 * Defines a sealed family of analytics events, each with a fixed event name and a property map
 * that joins shared base properties with its own entries. Each instance holds a mutable base map,
 * seeded with the current FullStory session id and a default page type, which setPageName and
 * setPageType overwrite. Every properties getter rebuilds its map on each read from a copy of that
 * base map plus its own entries, so setters called before a read show up in it. ProductEvent adds
 * a nested level for events that carry parallel product lists.
 */
package analytics3

import abtesting.AbTestingVariation
import app.analytics5.TrackingEvent2
import com.fullstory.FS
import app.experiments.ExperimentKeys

sealed class AnalyticsEvent : TrackingEvent2 {
    /**
     * Filled once, when the instance is built, so the session id is the one current at that
     * moment. For the object events below, there is a single instance, so this map and anything
     * set on it persist across every use of that object.
     */
    private val baseProperties: HashMap<String, String> = hashMapOf(
        "fs_session_id_app" to FS.getCurrentSession(),
        "page_type_app" to "ShoppingBag"
    )

    /**
     * Returns a copy, so the + in each subclass getter builds a new map and never changes the
     * stored base properties.
     */
    protected fun getBaseProperties(): Map<String, String> = baseProperties.toMap()

    /**
     * Adds or replaces the page name key. It has no effect on a map that a properties getter has
     * already returned.
     */
    fun setPageName(pageName: String) {
        baseProperties["page_name_app"] = pageName
    }

    /**
     * Replaces the default "ShoppingBag" value set in the base map.
     */
    fun setPageType(pageType: String) {
        baseProperties["page_type_app"] = pageType
    }

    data class AddPromosAndBonusCash(
        val brandApp: String
    ) : AnalyticsEvent() {

        override val name: String = "Add - Promo and Bonus Cash"

        /**
         * With +, keys on the right win, so an event-specific key would override a base key of the
         * same name.
         */
        override val properties: Map<String, Any> get() {
            return getBaseProperties() + mapOf(
                "brand_app" to brandApp,
                "feature_app" to "main"
            )
        }
    }

    /**
     * A singleton, so a page name or type set on it stays for later sends until it is set again.
     */
    object UndoProductRemoval : AnalyticsEvent() {
        override val name: String = "Undo Product Removal"

        override val properties: Map<String, Any> get() {
            return getBaseProperties()
        }
    }

    /**
     * Same shape as UndoProductRemoval: a singleton that sends only the base properties.
     */
    object PaypalTapped : AnalyticsEvent() {
        override val name: String = "Paypal Tapped"

        override val properties: Map<String, Any> get() {
            return getBaseProperties()
        }
    }

    // Rewards - start
    // ----------------------------------
    data class RedeemRewardsCancelTapped(
        val rewardsType: RewardsType,
        val screen: String
    ) : AnalyticsEvent() {
        override val name: String = "Redeem Rewards Canceled Tapped"

        override val properties: Map<String, Any> get() {
            return getBaseProperties() + mapOf(
                "rewards_type_app" to rewardsType.value,
                "screen_app" to screen
            )
        }
    }

    data class RedeemRewardsTapped(
        val rewardsType: RewardsType,
        val screen: String
    ) : AnalyticsEvent() {
        override val name: String = "Redeem Rewards Tapped"

        override val properties: Map<String, Any> get() {
            return getBaseProperties() + mapOf(
                "rewards_type_app" to rewardsType.value,
                "screen_app" to screen
            )
        }
    }

    data class RewardsRedemptionFailure(
        val errorCode: String,
        val reason: String,
        val screen: String,
        val rewardsType: RewardsType
    ) : AnalyticsEvent() {
        override val name: String = "Rewards Redemption Failure"

        override val properties: Map<String, Any> get() {
            // The error message joins code and reason, for example errorCode "E12" and reason
            // "expired" give "E12 | expired". The reason is also sent again on its own key.
            return getBaseProperties() + mapOf(
                "rewards_type_app" to rewardsType.value,
                "error_message_app" to "$errorCode | $reason",
                "reason_app" to reason,
                "screen_app" to screen
            )
        }
    }

    /**
     * The event sends value, not the enum name, for example Point is reported as "Points".
     */
    enum class RewardsType(val value: String) {
        SuperCash("Super Cash"),
        GapCash("Gap Cash"),
        GapCreditCardRewards("Gap Credit Card Rewards"),
        LoyaltyRewards("Loyalty Rewards"),
        Point("Points")
    }

    data class RewardsRedemptionSuccess(
        val rewardsType: RewardsType,
        val screen: String
    ) : AnalyticsEvent() {
        /**
         * Sends only the reward type's value and the screen on top of the base properties.
         */
        override val name: String = "Rewards Redemption Success"

        override val properties: Map<String, Any> get() {
            return getBaseProperties() + mapOf(
                "rewards_type_app" to rewardsType.value,
                "screen_app" to screen
            )
        }

    }
    // ----------------------------------
    // Rewards - end

    data class CouponApplied(
        val couponId: String,
        val screenApp: String
    ) : AnalyticsEvent() {
        override val name: String = "Coupon Applied"

        override val properties: Map<String, Any> get() {
            return getBaseProperties() + mapOf(
                "coupon_id_app" to couponId,
                "screen_app" to screenApp
            )
        }
    }

    data class CouponDenied(
        val couponId: String,
        val errorCode: String,
        val reason: String,
        val screenApp: String
    ) : AnalyticsEvent() {
        override val name: String = "Coupon Denied"

        override val properties: Map<String, Any> get() {
            // Builds the error message the same way as RewardsRedemptionFailure, as "code |
            // reason", next to the bare reason.
            return getBaseProperties() + mapOf(
                "coupon_id_app" to couponId,
                "error_message_app" to "$errorCode | $reason",
                "reason_app" to reason,
                "screen_app" to screenApp
            )
        }
    }

    data class CouponEntered(
        val couponId: String,
        val screenApp: String
    ) : AnalyticsEvent() {
        override val name: String = "Coupon Entered"

        override val properties: Map<String, Any> get() {
            return getBaseProperties() + mapOf(
                "coupon_id_app" to couponId,
                "screen_app" to screenApp
            )
        }
    }

    data class CouponRemoved(
        val couponId: String,
        val screenApp: String
    ) : AnalyticsEvent() {
        override val name: String = "Coupon Removed"

        override val properties: Map<String, Any> get() {
            return getBaseProperties() + mapOf(
                "coupon_id_app" to couponId,
                "screen_app" to screenApp
            )
        }
    }

    data class CertonaABTestingExperimentTracked(
        val experimentIdVariationId: AbTestingVariation
    ) : AnalyticsEvent() {
        override val name: String = "AB Testing BAG Certona Experiment Tracked"

        override val properties: Map<String, Any> get() {
            // One key holds the experiment and the variation together, built from both ids by
            // ExperimentKeys.
            return getBaseProperties() + mapOf(
                "ab_test_client_app" to ExperimentKeys.buildExperimentKey(experimentIdVariationId.experimentId, experimentIdVariationId.variationId)
            )
        }
    }

    /**
     * Takes product data as lists of strings, one list per attribute. The optional lists and
     * screenApp default to null, so a subclass passes only what it has.
     */
    sealed class ProductEvent(
        private val dralatix: List<String>,
        private val category: List<String>,
        private val names: List<String>,
        private val price: List<String>,
        private val productColor: List<String>,
        private val productFit: List<String>,
        private val styleId: List<String>,
        private val productSize: List<String>,
        private val quantity: List<String>,
        private val sku: List<String>,
        private val productLineAndBrandLevelDiscount: List<String>? = null,
        private val productOrderLevelDiscount: List<String>? = null,
        private val productPlccLevelDiscount: List<String>? = null,
        private val fulfillmentTypeApp: List<String>? = null,
        private val inventoryStatusApp: List<String>? = null,
        private val screenApp: String? = null,
        private val productDropship: List<String>? = null,
        private val productFinalSale: List<String>? = null,
        private val productMadeToOrder: List<String>? = null,
        private val productSellerName: List<String>? = null,
        private val productSellerId: List<String>? = null
    ) : AnalyticsEvent() {

        /**
         * Redeclares the parent's parameters as public vals and forwards them, so its getter reads
         * its own copies. It passes only the first fourteen arguments, which leaves screenApp and
         * the lists after it null in the parent.
         */
        data class SaveForLaterRemoved(
            val dralatix: List<String>,
            val category: List<String>,
            val names: List<String>,
            val price: List<String>,
            val productColor: List<String>,
            val productFit: List<String>,
            val styleId: List<String>,
            val productSize: List<String>,
            val quantity: List<String>,
            val sku: List<String>,
            val productLineAndBrandLevelDiscount: List<String>? = null,
            val productOrderLevelDiscount: List<String>? = null,
            val productPlccLevelDiscount: List<String>? = null,
            val fulfillmentTypeApp: List<String>? = null
        ) : ProductEvent(dralatix, category, names, price, productColor, productFit, styleId, productSize, quantity, sku, productLineAndBrandLevelDiscount, productOrderLevelDiscount, productPlccLevelDiscount, fulfillmentTypeApp) {

            override val name: String = "Save for Later Removed"

            override val properties: Map<String, Any> get() {
                // Each value is a whole list rather than a single string, which is why this map is
                // typed to Any. styleId is sent under the product_id_app key.
                val productProperties = mutableMapOf<String, Any>(
                    "dralatix_app" to dralatix,
                    "category_app" to category,
                    "name_app" to names,
                    "price_app" to price,
                    "product_color_app" to productColor,
                    "product_fit_app" to productFit,
                    "product_id_app" to styleId,
                    "product_size_app" to productSize,
                    "quantity_app" to quantity,
                    "sku_app" to sku,
                )

                // The discount lists are passed in PLCC, order, line-and-brand order, which
                // differs from the constructor's order. Their entries are merged only when the
                // helper returns a non-null map.
                val buildDiscountProperties = buildDiscountProperties(productPlccLevelDiscount, productOrderLevelDiscount, productLineAndBrandLevelDiscount)
                if (buildDiscountProperties != null) {
                    productProperties.putAll(buildDiscountProperties)
                }

                // Base properties come first, so a product key with the same name as a base key
                // would override it.
                return getBaseProperties() + productProperties
            }
        }
    }

}
