/*
 * Closed hierarchy of reward-points events: an outcome branch whose subtypes share a String
 * message, splitting into success with an optional bag model or error with an optional AuthError,
 * plus a removal success.
 */
package app.rewards2

import app.result.AuthError
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel

sealed class RewardPointsEvent {
    sealed class OnRewardPointsOutcome(
        open val message: String
    ) : RewardPointsEvent() {
        data class OnRewardPointsSuccess(
            override val message: String,
            val model: MyBagUIContentsModel? = null
        ) : OnRewardPointsOutcome(message)

        data class OnRewardPointsError(
            override val message: String,
            val error: AuthError? = null
        ) : OnRewardPointsOutcome(message)
    }

    /**
     * Here message is an Int, not a String, and fromWallet defaults to false.
     */
    data class OnRemoveRewardPointsSuccess(
        val removedPoints: PointsConversionItem?,
        val message: Int,
        val fromWallet: Boolean = false
    ) : RewardPointsEvent()
}
