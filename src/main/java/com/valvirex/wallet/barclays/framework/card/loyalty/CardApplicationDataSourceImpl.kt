/*
 * Fetches pre-apply data for a card application and maps the outcome to a Result. It builds a
 * request from a callback return URL plus the caller's source type and site code, then posts it
 * synchronously. A null body yields an Unknown failure with PRE_APPLY_ERROR, and I/O and runtime
 * exceptions go through getUnknownFailure, so none escape to callers.
 */
package com.valvirex.wallet.barclays.framework.card.loyalty

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.utils.BaseUrlProvider
import com.valvirex.wallet.barclays.data.card.loyalty.CardApplicationDataSource
import com.valvirex.wallet.barclays.data.utils.getUnknownFailure
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataRequest
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import java.io.IOException

internal class CardApplicationDataSourceImpl(
    private val cardApplicationService: CardApplicationService,
    private val baseUrlProvider: BaseUrlProvider
) : CardApplicationDataSource {

    override suspend fun getPreApplyData(
        sourceType: String,
        siteCode: String
    ): Result<PreApplyDataResponse, Error> {

        val preApplyDataRequest = PreApplyDataRequest(
            returnUrl = "${baseUrlProvider.baseUrlWithUxMobilePath}$RETURN_URL",
            sourceType = sourceType,
            siteCode = siteCode
        )

        return try {
            cardApplicationService.getCardApplicationData(preApplyDataRequest).execute().body()?.let {
                    preApplyDataResponse -> Success(preApplyDataResponse)
            } ?: Failure(Error.Unknown(PRE_APPLY_ERROR))
        } catch (exception: IOException) {
            getUnknownFailure(exception)
        } catch (exception: RuntimeException) {
            getUnknownFailure(exception)
        }
    }
}
