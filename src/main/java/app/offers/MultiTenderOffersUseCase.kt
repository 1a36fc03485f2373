/*
 * Builds a header map for an offers request, adding the microservice API-mode header only when the
 * loyalty microservice is requested.
 */
package app.offers

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.result.ResultMapper

class MultiTenderOffersUseCase(
    private val multiTenderOffersRepository: MultiTenderOffersRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getOffers(
        shouldUseLoyaltyMicroservice: Boolean
    ): Flow<Result2<List<MultiTenderOffersModel>, AuthError>> =
        with(hashMapOf<String,String>()) {
            if (shouldUseLoyaltyMicroservice) {
                put("x-api-mode", "microservice")
            }
            // The mapped flow runs upstream on the dispatcher (IO by default) and is conflated, so
            // slow collectors see only the latest result.
            ResultMapper.map(multiTenderOffersRepository.getOffers(this)).flowOn(dispatcher).conflate()
        }
}
