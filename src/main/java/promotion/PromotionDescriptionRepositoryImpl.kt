package promotion

import app.result.AuthError
import app.result.Result as Outcome
import com.valvirex.velmedex.domain.home.buy.rewards.model.PromotionDescriptionResponse
import rewards.PromotionDescriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Exposes the promotion description lookup as a cold Flow. The data source is called once each
 * time the flow is collected, with the given promoId, and its single result is emitted unchanged.
 */
class PromotionDescriptionRepositoryImpl(
    private val promotionDescriptionDataSource: PromotionDescriptionDataSource,
) : PromotionDescriptionRepository {
    override fun getDescription(promoId: String): Flow<Outcome<PromotionDescriptionResponse, AuthError>> =
        flow {
            emit(promotionDescriptionDataSource.getDescription(promoId))
        }
}
