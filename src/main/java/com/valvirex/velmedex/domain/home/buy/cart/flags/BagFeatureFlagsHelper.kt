/*
 * Exposes, as read-only properties, the switches and experiment variations that decide which bag
 * features and tests are active. Each Boolean gates one feature.
 */
package com.valvirex.velmedex.domain.home.buy.cart.flags

import com.valvirex.velmedex.domain.home.buy.model.TruncatedMessageVariation
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId as AbTestingVariation

interface BagFeatureFlagsHelper {
    val isFavoritesListEnabled: Boolean
    val isOOSFindSimilarBagEnabled: Boolean
    val isCartRefreshRequired: Boolean
    val isBagScarcityMessageEnabled: Boolean
    val isGiftMessageInBagEnabled: Boolean
    val isNetValueFreeShippingCalcEnabled: Boolean
    val isChooseYourOwnSaleDayEnabled: Boolean
    val isDralatixMenuOptionEnabled: Boolean
    val isSignInCTAOrderSummaryEnabled: Boolean
    val isGatedProductsExperienceEnabled: Boolean
    val isBagPriceCornEnabled: Boolean
    val isBirthdayAndCYOSDTestEnabled: Boolean
    val isCertonaChallengerNumItemsEnabled: Boolean
    /**
     * This property and the two after it are nullable variation values rather than booleans. The
     * accelerated checkout pair use the imported experiment-and-variation id type under the alias
     * AbTestingVariation.
     */
    val truncatedMessageTenderShiftVariation: TruncatedMessageVariation?
    val acceleratedCheckoutAATestingVariation: AbTestingVariation?
    val acceleratedCheckoutABTestingVariation: AbTestingVariation?
}
