/*
 * Fetches the description of a promotion by its id, returning the response or an AuthError.
 */
package promotion

import app.result.AuthError
import app.result.Result as Outcome
import com.valvirex.velmedex.domain.home.buy.rewards.model.PromotionDescriptionResponse

interface PromotionDescriptionDataSource {
    fun getDescription(promoId: String): Outcome<PromotionDescriptionResponse, AuthError>
}
