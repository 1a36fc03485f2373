/*
 * Picks one free-shipping header for the bag and fetches its text from local content.
 * getShippingHeaderFromAms first maps three inputs onto exactly one AmsSupportedKeys constant: the
 * seller mix of the bag, the login status and the amount still needed for free shipping. It does
 * this through the four private selector methods and isThresholdAmountReached, then looks that key
 * up through AmsKeyValueLocalContentUseCase. The selectors are pure and keep no state, so only the
 * lookup suspends, and the result is null whenever the lookup yields no text.
 */
package com.valvirex.velmedex.domain.home.buy

import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys.HEADER_SHIPPING_DROPSHIP_ONLY
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys.HEADER_SHIPPING_OVER_THRESHOLD_ANONYMOUS_RECOGNIZED_MIXED_BAG
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys.HEADER_SHIPPING_OVER_THRESHOLD_ANONYMOUS_RECOGNIZED_NO_DROPSHIP
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys.HEADER_SHIPPING_OVER_THRESHOLD_SIGNED_IN_MIXED_BAG
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys.HEADER_SHIPPING_OVER_THRESHOLD_SIGNED_IN_NO_DROPSHIP
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys.HEADER_SHIPPING_UNDER_THRESHOLD_ANONYMOUS_RECOGNIZED_MIXED_BAG
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys.HEADER_SHIPPING_UNDER_THRESHOLD_ANONYMOUS_RECOGNIZED_NO_DROPSHIP
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys.HEADER_SHIPPING_UNDER_THRESHOLD_SIGNED_IN_MIXED_BAG
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys.HEADER_SHIPPING_UNDER_THRESHOLD_SIGNED_IN_NO_DROPSHIP
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType.MIXED
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType.THIRD_PARTY
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus.AuthenticatedStatus

/**
 * This is the cut-off for isThresholdAmountReached: any remaining amount at or below it counts as
 * free shipping already earned.
 */
private const val ZERO_DOLLARS = 0.0

class ShippingHeaderUseCase(
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase
) {

    /**
     * getShippingHeaderFromAms
     * This method makes the following determination in order to select the appropriate header FS:
     * 1. If the bag is third party only, select the dropship FS
     * 2. Otherwise check if logged in
     * 3. Check if threshold amount has been reached for free shipping
     * 4. Check if it is a mixed bag
     * 5. Display the correct FS
     *
     * @param accountLoggedStatus
     *        [AccountLoggedStatus] is used in order to determine which FS to display.
     *
     * @param costUntilFreeShipping
     *        [Double] is used in order to determine if threshold has been reached for free
     *        shipping.
     *
     * @param bagSellerType
     *        [BagSellerType] is used in order to determine whether the bag is third party only
     *        or mixed.
     *
     * @return [String] of the correct Shipping Header Free Shipping to be displayed.
     */
    suspend fun getShippingHeaderFromAms(
        accountLoggedStatus: AccountLoggedStatus,
        costUntilFreeShipping: Double,
        bagSellerType: BagSellerType
    ): String? {
        // This stays null unless the content flow emits at least once, so an empty flow makes the
        // method return null.
        var shippingHeaderText: String? = null

        val isThresholdAmountReached = isThresholdAmountReached(costUntilFreeShipping)
        // Only MIXED is true here; any other seller type that is not THIRD_PARTY reaches the
        // signed-in or anonymous branch and gets the NO_DROPSHIP variant.
        val isMixedBag = bagSellerType == MIXED

        val keys =
            when {
                // This case is checked first, so a third-party-only bag gets the dropship header
                // whatever the login status or remaining amount; a signed-in customer 0.0 away
                // from free shipping still gets HEADER_SHIPPING_DROPSHIP_ONLY.
                bagSellerType == THIRD_PARTY
                -> HEADER_SHIPPING_DROPSHIP_ONLY
                // Only AuthenticatedStatus counts as signed in; every other AccountLoggedStatus
                // falls to the anonymous-recognized keys in the else branch.
                accountLoggedStatus is AuthenticatedStatus -> {
                    if (isThresholdAmountReached) {
                        getAuthenticatedHeaderOverThreshold(isMixedBag)
                    } else {
                        getAuthenticatedHeaderUnderThreshold(isMixedBag)
                    }
                }
                else -> {
                    if (isThresholdAmountReached) {
                        getAnonymousHeaderOverThreshold(isMixedBag)
                    } else {
                        getAnonymousHeaderUnderThreshold(isMixedBag)
                    }
                }
            }

        // collect suspends until the flow completes and runs for every emission, so the last
        // emitted value wins; a null model in a later emission overwrites earlier text with null.
        amsKeyValueLocalContentUseCase.getLocalContent(keys)
            .collect { keyUseCaseModel ->
                shippingHeaderText = keyUseCaseModel?.getValue(keys)
            }

        // The result is null when nothing was emitted or when the last model was null; otherwise
        // it is whatever the last getValue call returned for the chosen key.
        return shippingHeaderText
    }

    /**
     * getAuthenticatedHeaderUnderThreshold
     * Returns appropriate header shipping for signed in customers
     * bag doesn't reach threshold amount for FS
     *
     * @return [AmsSupportedKeys]
     */
    private fun getAuthenticatedHeaderUnderThreshold(isMixedBag: Boolean): AmsSupportedKeys {
        // Each of the four selectors only chooses between the MIXED_BAG and NO_DROPSHIP key,
        // because the caller's branch has already fixed the login status and threshold half of the
        // key.
        return if (isMixedBag) {
            HEADER_SHIPPING_UNDER_THRESHOLD_SIGNED_IN_MIXED_BAG
        } else {
            HEADER_SHIPPING_UNDER_THRESHOLD_SIGNED_IN_NO_DROPSHIP
        }
    }

    /**
     * getAuthenticatedHeaderOverThreshold
     * Returns appropriate header shipping for signed in customers bag
     * reaches threshold amount for FS
     *
     * @return [AmsSupportedKeys]
     */
    private fun getAuthenticatedHeaderOverThreshold(isMixedBag: Boolean): AmsSupportedKeys {
        return if (isMixedBag) {
            HEADER_SHIPPING_OVER_THRESHOLD_SIGNED_IN_MIXED_BAG
        } else {
            HEADER_SHIPPING_OVER_THRESHOLD_SIGNED_IN_NO_DROPSHIP
        }
    }

    /**
     * getAnonymousHeaderUnderThreshold
     * Returns appropriate header shipping for anonymous customers
     * bag doesn't reach threshold amount for FS
     *
     * @return [AmsSupportedKeys]
     */
    private fun getAnonymousHeaderUnderThreshold(isMixedBag: Boolean): AmsSupportedKeys {
        return if (isMixedBag) {
            HEADER_SHIPPING_UNDER_THRESHOLD_ANONYMOUS_RECOGNIZED_MIXED_BAG
        } else {
            HEADER_SHIPPING_UNDER_THRESHOLD_ANONYMOUS_RECOGNIZED_NO_DROPSHIP
        }
    }

    /**
     * getAnonymousHeaderOverThreshold
     * Returns appropriate header shipping for anonymous customers bag
     * reaches threshold amount for FS
     *
     * @return [AmsSupportedKeys]
     */
    private fun getAnonymousHeaderOverThreshold(isMixedBag: Boolean): AmsSupportedKeys {
        return if (isMixedBag) {
            HEADER_SHIPPING_OVER_THRESHOLD_ANONYMOUS_RECOGNIZED_MIXED_BAG
        } else {
            HEADER_SHIPPING_OVER_THRESHOLD_ANONYMOUS_RECOGNIZED_NO_DROPSHIP
        }
    }

    /**
     * isThresholdAmountReached
     * Returns whether the threshold amount for free shipping has been met
     *
     * @return [Boolean]
     */
    private fun isThresholdAmountReached(costUntilFreeShipping: Double): Boolean {
        // Zero or a negative amount means the threshold is reached: 0.0 or -3.5 gives true and the
        // OVER_THRESHOLD keys, while 0.01 gives false and the UNDER_THRESHOLD keys.
        return costUntilFreeShipping <= ZERO_DOLLARS
    }
}
