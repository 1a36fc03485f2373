/*
 * Answers bag-screen feature questions through one shared FeatureFlagHelper. Each member asks
 * either whether a named flag is on or which variation key an experiment has assigned, and turns
 * the answer into a Boolean, a TruncatedMessageVariation or experiment and variation ids. Nothing
 * is cached, so every read is a fresh lookup. If the helper has been collected, every Boolean
 * answer becomes false and every nullable answer becomes null. The private constants at the end
 * hold the flag, experiment and variation keys these lookups compare against.
 */
package com.valvirex.velmedex.framework.home.buy

import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.domain.home.buy.model.TruncatedMessageVariation
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import java.lang.ref.WeakReference

class BagFeatureFlagsHelperImpl(featureFlagHelper: FeatureFlagHelper) : BagFeatureFlagsHelper {

    /**
     * Held weakly, so this object does not keep the helper alive. Every member calls get() and
     * maps a null result to false or null.
     */
    private val featureFlagHelperRef = WeakReference<FeatureFlagHelper>(featureFlagHelper)

    /**
     * Uses the plain isFeatureEnabled check rather than isFeatureEnabledForCurrentAttributes,
     * which the other simple flags use.
     */
    override val isCartRefreshRequired: Boolean get() {
        return featureFlagHelperRef.get()?.isFeatureEnabled(SHOULD_UPDATE_REWARDS_CONTENT) ?: false
    }

    override val isDralatixMenuOptionEnabled: Boolean get() {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(
            DRALATIX_ENABLEMENT_BAG
        ) ?: false
    }

    override val isFavoritesListEnabled: Boolean get() {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(
            FAVORITES_LIST
        ) ?: false
    }

    /** This version names no flag for it, so it answers as a fresh install does. */
    override val isSignInCTAOrderSummaryEnabled: Boolean get() = false

    override val isBagScarcityMessageEnabled: Boolean get() {
        return featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(
            BAG_SCARCITY_MESSAGE
        ) ?: false
    }

    /**
     * True only when the assigned variation key equals the challenger key. The control key, any
     * other key, or a null key (no assignment or no helper) gives false. For example, "challenger"
     * returns true and "control" returns false.
     */
    override val isBirthdayAndCYOSDTestEnabled: Boolean
        get() {
            val flag = featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(
                AB_TESTING_BIRTHDAY_AND_CYOSD
            )
            return flag != AB_TESTING_BIRTHDAY_AND_CYOSD_CONTROL_VARIATION &&
                flag == AB_TESTING_BIRTHDAY_AND_CYOSD_CHALLENGER_VARIATION
        }

    /**
     * Same rule as above, but here only "challenger_oos_find_similar" returns true. Its control
     * key is the same as the birthday experiment's, but its challenger key is not, so each
     * experiment keeps its own pair of constants.
     */
    override val isOOSFindSimilarBagEnabled: Boolean
        get() {
            val flag = featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(
                AB_TESTING_OOS_FIND_SIMILAR_BAG
            )
            return flag != AB_TESTING_OOS_FIND_SIMILAR_BAG_CONTROL_VARIATION &&
                flag == AB_TESTING_OOS_FIND_SIMILAR_BAG_CHALLENGER_VARIATION
        }

    /**
     * Only "challenger" for the bag price experiment returns true. Any other key, or no key, gives
     * false.
     */
    override val isBagPriceCornEnabled: Boolean
        get() {
            val flag = featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(
                AB_TEST_BAG_PRICE_CORN
            )
            return flag != AB_TESTING_BAG_PRICE_CONTROL_VARIATION &&
                flag == AB_TESTING_BAG_PRICE_CHALLENGER_VARIATION
        }

    override val isChooseYourOwnSaleDayEnabled: Boolean
        get() = featureFlagHelperRef.get()?.isFeatureEnabledForCurrentAttributes(CHOOSE_YOUR_OWN_SALE_DAY) ?: false

    /**
     * A null key short-circuits to null without calling fromKey. Any non-null key, including one
     * it does not recognise, is mapped entirely by TruncatedMessageVariation.fromKey.
     */
    override val truncatedMessageTenderShiftVariation: TruncatedMessageVariation?
        get() {
            val flag = featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(
                AB_TESTING_TRUNCATED_MESSAGE_TENDER_SHIFT
            )
            return flag?.let {
                TruncatedMessageVariation.fromKey(flag)
            }
        }

    /**
     * Delegates entirely to getExperimentVariationIdsIfEnabled for the A/B experiment and yields
     * null when the helper is gone. The A/A getter below reads a separate experiment key in the
     * same way.
     */
    override val acceleratedCheckoutABTestingVariation: OptimizelyExperimentIdVariationId?
        get() = featureFlagHelperRef.get()?.getExperimentVariationIdsIfEnabled(
            AB_TESTING_ACCELERATED_CHECKOUT
        )

    override val acceleratedCheckoutAATestingVariation: OptimizelyExperimentIdVariationId?
        get() = featureFlagHelperRef.get()?.getExperimentVariationIdsIfEnabled(
            AB_TESTING_AA_ACCELERATED_CHECKOUT
        )

    override val isGatedProductsExperienceEnabled: Boolean
        get() = featureFlagHelperRef.get()?.isFeatureEnabled(GATED_PRODUCTS_EXPERIENCE) ?: false

    /**
     * Here the control key is "no_gift_msg_in_bag". Only "gift_msg_in_bag" returns true.
     */
    override val isGiftMessageInBagEnabled: Boolean
        get() {
            val flag = featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(
                AB_TEST_GIFT_MESSAGE_IN_BAG
            )
            return flag != AB_TESTING_GIFT_MESSAGE_CONTROL_VARIATION &&
                flag == AB_TESTING_GIFT_MESSAGE_CHALLENGER_VARIATION
        }

    /**
     * Only "challenger_20_items" returns true. The 10-item control key, any other key, or no
     * assignment gives false.
     */
    override val isCertonaChallengerNumItemsEnabled: Boolean
        get() {
            val flag =
                featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(
                    CERTONA_NUM_ITEMS
                )
            return flag != CONTROL_10_ITEMS && flag == CHALLENGER_20_ITEMS
        }

    /**
     * True only for the net-value challenger key. The gross-value control and anything else give
     * false.
     */
    override val isNetValueFreeShippingCalcEnabled: Boolean
        get() {
            val flag =
                featureFlagHelperRef.get()?.getActiveVariationKeyFromExperimentKeyForCurrentAppAttributes(
                    NET_VALUE_FREE_SHIPPING_CALC
                )
            return flag != FREE_SHIPPING_CALC_CONTROL_VARIATION &&
                flag == FREE_SHIPPING_CALC_CHALLENGER_VARIATION
        }
}

//Key of Optimizely's FF
private const val DRALATIX_ENABLEMENT_BAG = "dralatix_enablement_in_bag"
private const val FAVORITES_LIST = "favorites_list"
private const val CHOOSE_YOUR_OWN_SALE_DAY = "choose_your_own_sale_day"
/**
 * This flag key is the method name isCartRefreshRequired, not a snake_case key like the others, so
 * renaming the method must leave this string unchanged.
 */
private const val SHOULD_UPDATE_REWARDS_CONTENT = "isCartRefreshRequired"
private const val BAG_SCARCITY_MESSAGE = "bag_scarcity_message"
private const val AB_TESTING_BIRTHDAY_AND_CYOSD = "birthday_and_cyosd"
private const val AB_TESTING_BIRTHDAY_AND_CYOSD_CHALLENGER_VARIATION = "challenger"
private const val AB_TESTING_BIRTHDAY_AND_CYOSD_CONTROL_VARIATION = "control"
private const val AB_TESTING_OOS_FIND_SIMILAR_BAG = "oos_find_similar_bag"
private const val AB_TESTING_OOS_FIND_SIMILAR_BAG_CHALLENGER_VARIATION =
    "challenger_oos_find_similar"
private const val AB_TESTING_OOS_FIND_SIMILAR_BAG_CONTROL_VARIATION = "control"
private const val AB_TEST_BAG_PRICE_CORN = "bag_price_corn_version"
private const val AB_TESTING_BAG_PRICE_CHALLENGER_VARIATION = "challenger"
private const val AB_TESTING_BAG_PRICE_CONTROL_VARIATION = "control"
private const val AB_TESTING_TRUNCATED_MESSAGE_TENDER_SHIFT = "truncated_message_on_bag"
private const val AB_TESTING_ACCELERATED_CHECKOUT = "accelerated_checkout"
private const val AB_TESTING_AA_ACCELERATED_CHECKOUT = "accelerate_checkout_aa_test"
private const val GATED_PRODUCTS_EXPERIENCE = "gated_products_experience"
private const val AB_TEST_GIFT_MESSAGE_IN_BAG = "gift_message_in_bag"
private const val AB_TESTING_GIFT_MESSAGE_CONTROL_VARIATION = "no_gift_msg_in_bag"
private const val AB_TESTING_GIFT_MESSAGE_CHALLENGER_VARIATION = "gift_msg_in_bag"
private const val CERTONA_NUM_ITEMS = "certona_number_of_items_recommended"
private const val CONTROL_10_ITEMS = "current_10_items"
private const val CHALLENGER_20_ITEMS = "challenger_20_items"
private const val NET_VALUE_FREE_SHIPPING_CALC = "net_value_free_shipping_calculation"
private const val FREE_SHIPPING_CALC_CONTROL_VARIATION = "control_gross_value"
private const val FREE_SHIPPING_CALC_CHALLENGER_VARIATION = "challenger_net_value"
