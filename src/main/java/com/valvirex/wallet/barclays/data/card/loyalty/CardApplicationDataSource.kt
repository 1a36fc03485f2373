/*
 * Declares where pre-apply data for a card application comes from, keyed by source type and site
 * code.
 */
package com.valvirex.wallet.barclays.data.card.loyalty

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

internal interface CardApplicationDataSource {
    suspend fun getPreApplyData(
        sourceType: String,
        siteCode: String,
    ): Result<PreApplyDataResponse, Error>
}
