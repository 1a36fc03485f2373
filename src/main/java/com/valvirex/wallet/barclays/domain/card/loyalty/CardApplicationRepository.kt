/*
 * Declares the suspend contract that fetches pre-apply data for a source type and a site code and
 * returns a Result.
 */
package com.valvirex.wallet.barclays.domain.card.loyalty

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface CardApplicationRepository {
    suspend fun getPreApplyData(sourceType: String, siteCode: String): Result<PreApplyDataResponse, Error>
}
