/*
 * Declares the source that submits an add-card request, reporting only success or an Error through
 * Result<Unit, Error>.
 */
package com.valvirex.wallet.barclays.data.card.loyalty

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddCardDataRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error

internal interface AddBarclaysCardDataSource {
    suspend fun addBarclaysData(request: AddCardDataRequest): Result<Unit, Error>
}
