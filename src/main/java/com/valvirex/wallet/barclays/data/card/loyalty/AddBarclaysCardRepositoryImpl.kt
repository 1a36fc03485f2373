/*
 * Sends the refId of a finished card application to the card-apply service; a failed answer or a
 * thrown call becomes an unknown failure.
 */
package com.valvirex.wallet.barclays.data.card.loyalty

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.data.utils.getUnknownFailure
import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddBarclaysCardRepository
import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddCardDataRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.framework.card.loyalty.CardApplicationService
import java.io.IOException

internal class AddBarclaysCardRepositoryImpl(
    private val cardApplicationService: CardApplicationService
) : AddBarclaysCardRepository {

    override suspend fun addBarclaysCardData(request: AddCardDataRequest): Result<Unit, Error> {
        return try {
            val response = cardApplicationService.addBarclaysCard(request).execute()
            if (response.isSuccessful) {
                Success(Unit)
            } else {
                Failure(Error.Unknown("Unable to add card", response.code()))
            }
        } catch (ioException: IOException) {
            getUnknownFailure(ioException)
        } catch (runtimeException: RuntimeException) {
            getUnknownFailure(runtimeException)
        }
    }
}
