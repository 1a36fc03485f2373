/*
 * Implements the domain add-card repository by handing each request unchanged to the data source
 * and returning its Result as is, with no mapping, caching or error handling of its own.
 */
package com.valvirex.wallet.barclays.data.card.loyalty

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddBarclaysCardRepository
import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddCardDataRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error

internal class AddBarclaysCardRepositoryImpl(
    private val addBarclaysCardDataSource: AddBarclaysCardDataSource,
) : AddBarclaysCardRepository {
    override suspend fun addBarclaysCardData(
        request: AddCardDataRequest,
    ): Result<Unit, Error> {
        return addBarclaysCardDataSource.addBarclaysData(request)
    }
}
