/*
 * Implements the domain card application repository by forwarding each pre-apply lookup to the
 * data source and returning its Result untouched.
 */
package com.valvirex.wallet.barclays.data.card.loyalty

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.loyalty.CardApplicationRepository
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

internal class CardApplicationRepositoryImpl(
    private val cardApplicationDataSource: CardApplicationDataSource,
) : CardApplicationRepository {

    override suspend fun getPreApplyData(
        sourceType: String,
        siteCode: String,
    ): Result<PreApplyDataResponse, Error> {
        // Both parameters are Strings, so naming the arguments keeps them from being passed in
        // swapped order.
        return cardApplicationDataSource.getPreApplyData(
            sourceType = sourceType,
            siteCode = siteCode,
        )
    }
}
