/*
 * Applies and removes loyalty points on the composite checkout. Both operations read the current
 * draft order id from CompositeOrderDataStore at call time, which is why they suspend.
 * redeemPoints sends that id in the request body next to the reward details, while removePoints
 * sends it as a header. Each operation hands the resulting Call to makeCall.
 */
package com.valvirex.velmedex.framework.home.buy.checkout

import com.valvirex.velmedex.data.home.buy.checkout.RedeemPointsDataSource
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeCheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.CompositeRewardsBody
import com.valvirex.velmedex.data.home.buy.checkout.model.composite.RewardsDetails
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints
import com.valvirex.velmedex.domain.preferences.CompositeOrderDataStore
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class CompositeCheckoutRewardsDataSourceImpl(
    private val compositeCheckoutService: CompositeCheckoutService,
    private val compositeOrderDataStore: CompositeOrderDataStore
) : ErrorHandlerDataSource(), RedeemPointsDataSource<CompositeCheckoutResponse> {

    override suspend fun redeemPoints(
        headers: Map<String, Any>,
        points: RedeemPoints
    ): Result<CompositeCheckoutResponse, Error?> {
        val compositeRewardsBody = points.toCompositeRewardsBody()
        return makeCall(compositeCheckoutService.applyRewards(headers, compositeRewardsBody))
    }

    override suspend fun removePoints(headers: Map<String, Any>): Result<CompositeCheckoutResponse, Error?> {
        // Adding a pair to a map yields a new map, so the caller's headers are left untouched, and
        // any existing draft-order-id entry is replaced; for example, {a=1} with id d1 becomes
        // {a=1, draft-order-id=d1}.
        val removePointsHeader = headers + ("draft-order-id" to compositeOrderDataStore.getDraftOrderId().orEmpty())
        return makeCall(compositeCheckoutService.removeRewards(removePointsHeader))
    }

    /**
     * Copies the five reward fields one to one and pairs them with the stored draft order id.
     */
    private suspend fun RedeemPoints.toCompositeRewardsBody(): CompositeRewardsBody {
        val draftOrderId = compositeOrderDataStore.getDraftOrderId().orEmpty()
        val rewardsDetails = RewardsDetails(
            amount = this.amount,
            points = this.points ?: 0,
            loyaltyTier = this.loyaltyTier,
            loyaltyEventType = this.loyaltyEventType,
            reasonCode = this.reasonCode
        )

        return CompositeRewardsBody(
            draftOrderId = draftOrderId,
            rewardsDetails = rewardsDetails
        )
    }
}
