/*
 * Exposes the offers data source as a cold Flow: each collection runs one fetch with the given
 * headers and emits its Result unchanged.
 */
package com.valvirex.velmedex.data.home.profile.wallet.offers

import com.valvirex.velmedex.domain.home.profile.wallet.offers.MultiTenderOffersRepository
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MultiTenderOffersRepositoryImpl(
    private val multiTenderOffersDataSource: MultiTenderOffersDataSource
) : MultiTenderOffersRepository {

    override fun getMultiTenderOffers(
        headers: HashMap<String, String>
    ): Flow<Result<List<MultiTenderOffersModel>, Error>> = flow {
        // The HashMap is accepted as the data source's Map parameter; nothing catches exceptions
        // here, so anything thrown by the call reaches the collector.
        multiTenderOffersDataSource.getMultiTenderOffers(headers).let {
            emit(it)
        }
    }
}
