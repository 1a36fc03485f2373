/*
 * Loads multi-tender offers by passing a fresh empty headers map to the repository. It returns
 * that Result flow wrapped with catchWithUnknownError and moved onto an injected dispatcher that
 * defaults to IO.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.offers

import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class MultiTenderOffersUseCase(
    private val multiTenderOffersRepository : MultiTenderOffersRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getMultiTenderOffers(): Flow<Result<List<MultiTenderOffersModel>, Error>> {
        // A new empty map is created per call and is never filled here.
        val headers: HashMap<String, String> = HashMap()
        // Operators before flowOn run on the dispatcher, and conflate keeps only the latest list
        // for a slow collector.
        return multiTenderOffersRepository.getMultiTenderOffers(headers).catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }
}
