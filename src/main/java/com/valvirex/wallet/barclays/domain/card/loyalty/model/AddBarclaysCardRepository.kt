/*
 * Declares the suspend contract that submits an AddCardDataRequest and reports either success with
 * no value or an Error.
 */
package com.valvirex.wallet.barclays.domain.card.loyalty.model

import app.result.Result
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface AddBarclaysCardRepository {
    suspend fun addBarclaysCardData(request: AddCardDataRequest): Result<Unit, Error>
}
