/*
 * Suspending source of pre-apply data, keyed by source type and site code, that returns the
 * response or an Error.
 */
package app.card.loyalty

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface CardApplicationRepository {
    suspend fun getPreApplyData(
        sourceType: String,
        siteCode: String,
    ): Result<PreApplyDataResponse, Error>
}
