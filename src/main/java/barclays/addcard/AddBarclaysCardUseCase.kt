/*
 * Wraps the repository's add-card call in a cold flow that runs on the given dispatcher, IO by
 * default, and delivers a single Result2 to the collector, whether the call succeeds, fails or
 * throws.
 */
package barclays.addcard

import app.result.Result2
import com.valvirex.wallet.barclays.domain.card.loyalty.model.AddCardDataRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate

    class AddBarclaysCardUseCase(
    private val addBarclaysCardRepository: AddBarclaysCardRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
     /**
      * The raw string is wrapped in AddCardDataRequest at once, but the repository is only called
      * when the returned flow is collected.
      */
     fun addBarclaysCardData(request: String): Flow<Result2<Unit, Error>> {
        val addCardDataRequest = AddCardDataRequest(request)
        val result = flow<Result2<Unit, Error>> {
            // success is reduced to Unit, a failure is passed on unchanged
            when (val cardResult = addBarclaysCardRepository.addCard(addCardDataRequest)) {
                is Result2.Success -> emit(Result2.Success(Unit))
                is Result2.Failure -> emit(cardResult)
            }
        }.catch {
            // An exception from the repository call becomes a generic Unknown failure instead of
            // reaching the collector, so its detail is lost.
            emit(Result2.Failure(Error.Unknown()))
        }.flowOn(dispatcher)
        // With only one emission, conflation does not change what the collector receives.
        return result.conflate()
    }
}
