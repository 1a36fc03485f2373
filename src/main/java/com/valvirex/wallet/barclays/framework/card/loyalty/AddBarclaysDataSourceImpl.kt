/*
 * Submits an add-card request synchronously through the card application service and turns the
 * outcome into a Result. A non-null body becomes Success, and a missing body becomes an Unknown
 * failure carrying ADD_CARD_ERROR. I/O and runtime exceptions are wrapped by getUnknownFailure.
 */
package com.valvirex.wallet.barclays.framework.card.loyalty

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.data.card.loyalty.AddBarclaysCardDataSource
import com.valvirex.wallet.barclays.data.utils.getUnknownFailure
import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddCardDataRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.framework.utils.HeadersDataSource
import java.io.IOException

internal class AddBarclaysDataSourceImpl(
    private val cardApplicationService: CardApplicationService,
    private val headersDataSource: HeadersDataSource
) : AddBarclaysCardDataSource {
    override suspend fun addBarclaysData(request: AddCardDataRequest): Result<Unit, Error> {
        return try {
            // execute blocks until the response arrives; body() is null for unsuccessful HTTP
            // responses, which lands in the fallback failure.
            cardApplicationService.addBarclaysCard(request).execute().body()?.run {
                Success(this)
            } ?: Failure(Error.Unknown(ADD_CARD_ERROR))
        } catch (exception: IOException) {
            getUnknownFailure(exception)
        } catch (exception: RuntimeException) {
            getUnknownFailure(exception)
        }
    }
}
