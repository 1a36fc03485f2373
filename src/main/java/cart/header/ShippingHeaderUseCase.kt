package cart.header

import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus

/**
 * Use Case to provide a Shipping Header to be used at Cart/Bag Screen/Component
 *
 * @property amsKeyValueLocalContentUseCase Local AMS content use case reader.
 */
class ShippingHeaderUseCase(private val amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase) {

    /** Returns AMS key for free shipping reached and user is not signed in.
     * Considers [isMixedBag] flag.
     * @param isMixedBag Whether the bag seller type is [BagSellerType.MIXED].
     * @return The corresponding [AmsSupportedKeys] based on the parameters.
     * */
    private fun overThresholdAnonymousKey(
        isMixedBag: Boolean,
    ) = if (isMixedBag) {
        AmsSupportedKeys.HEADER_SHIPPING_OVER_THRESHOLD_ANONYMOUS_RECOGNIZED_MIXED_BAG
    } else {
        AmsSupportedKeys.HEADER_SHIPPING_OVER_THRESHOLD_ANONYMOUS_RECOGNIZED_NO_DROPSHIP
    }

    /** Returns AMS key for free shipping not reached and user is not signed in.
     * Considers [isMixedBag] flag.
     * @param isMixedBag Whether the bag seller type is [BagSellerType.MIXED].
     * @return The corresponding [AmsSupportedKeys] based on the parameters.
     * */
    private fun underThresholdAnonymousKey(
        isMixedBag: Boolean,
    ) = if (isMixedBag) {
        AmsSupportedKeys.HEADER_SHIPPING_UNDER_THRESHOLD_ANONYMOUS_RECOGNIZED_MIXED_BAG
    } else {
        AmsSupportedKeys.HEADER_SHIPPING_UNDER_THRESHOLD_ANONYMOUS_RECOGNIZED_NO_DROPSHIP
    }

    private fun overThresholdSignedInKey(
        isMixedBag: Boolean,
    ) = if (isMixedBag) {
        AmsSupportedKeys.HEADER_SHIPPING_OVER_THRESHOLD_SIGNED_IN_MIXED_BAG
    } else {
        AmsSupportedKeys.HEADER_SHIPPING_OVER_THRESHOLD_SIGNED_IN_NO_DROPSHIP
    }

    private fun underThresholdSignedInKey(
        isMixedBag: Boolean,
    ) = if (isMixedBag) {
        AmsSupportedKeys.HEADER_SHIPPING_UNDER_THRESHOLD_SIGNED_IN_MIXED_BAG
    } else {
        AmsSupportedKeys.HEADER_SHIPPING_UNDER_THRESHOLD_SIGNED_IN_NO_DROPSHIP
    }

    /**
     * Checks if the free shipping threshold has been reached based on the remaining cost.
     *
     * This function is used to determine whether a user qualifies for free shipping
     * by evaluating the remaining amount they need to spend to reach the threshold.
     *
     * @param costUntilFreeShipping The remaining cost needed to qualify for free shipping.
     *        A value of 0.0 or less indicates that the threshold has been reached or exceeded.
     *
     * @return `true` if the free shipping threshold has been reached, `false` otherwise.
     */
    private fun isFreeShippingReached(costUntilFreeShipping: Double): Boolean {
        // Zero counts as reached: 0.0 gives true, 0.01 gives false.
        return costUntilFreeShipping <= 0.0
    }

    /**
     * Call this to get a result from AMS. This function may require data from cart and account.
     *
     * @param accountLoggedStatus User account status.
     * @param costUntilFreeShipping The difference between cart total and free shipping threshold.
     *  Positive values means cart total < threshold.
     * @param bagSellerType Type of this sell transaction. To know if it includes Third Party sales.
     * @return A string to be used as shopping bag shipping header.
     * */
    suspend fun getShippingHeaderFromAms(
        accountLoggedStatus: AccountLoggedStatus,
        costUntilFreeShipping: Double,
        bagSellerType: BagSellerType,
    ): String? {
        val isBelowThreshold = !isFreeShippingReached(costUntilFreeShipping)
        // Any seller type other than MIXED, such as GAP, selects the NO_DROPSHIP variant of a key.
        val isMixed = bagSellerType == BagSellerType.MIXED
        // A THIRD_PARTY bag gets this one key whatever the login status or threshold.
        val amsKey = if (bagSellerType == BagSellerType.THIRD_PARTY) {
            AmsSupportedKeys.HEADER_SHIPPING_DROPSHIP_ONLY
        } else if (accountLoggedStatus is AccountLoggedStatus.AuthenticatedStatus) {
            if (isBelowThreshold) {
                underThresholdSignedInKey(isMixed)
            } else {
                overThresholdSignedInKey(isMixed)
            }
        } else {
            if (isBelowThreshold) {
                underThresholdAnonymousKey(
                    isMixedBag = isMixed,
                )
            } else {
                overThresholdAnonymousKey(
                    isMixedBag = isMixed,
                )
            }
        }
        // collect returns only after the flow completes, so the result is the last emitted value.
        // It stays null if nothing is emitted or the last emission is null.
        var amsLocalResult: String? = null
        amsKeyValueLocalContentUseCase.observeContent(amsKey).collect {
            amsLocalResult = it?.getValue(amsKey)
        }
        return amsLocalResult
    }
}
