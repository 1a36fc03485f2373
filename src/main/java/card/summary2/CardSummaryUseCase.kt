/*
 * Wraps repository calls in flows that run on the injected dispatcher (Dispatchers.IO by default)
 * and drop consecutive equal values. getMultiCardSummaryInfo chains the remote fetch into a local
 * read when the fetch fails. It collects that chain to completion and returns the outcome as a
 * nullable list.
 */
package card.summary2

import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class CardSummaryUseCase(
    private val repository: CardSummaryRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    private fun getAllCardsSummaryInfo(
        sessionId: String,
        gapToken: String
    ): Flow<Result2<List<BarclaysCardState>, Error>> {
        // A Failure is re-emitted unchanged, while a Success is rebuilt from its value. Thrown
        // exceptions become Failure(Error.Unknown) with the message text, so collectors get a
        // result rather than an exception.
        return flow {
            val response = repository.fetchAllCards(sessionId, gapToken)
            when (response) {
                is Failure -> emit(response)
                is Success -> emit(Success(response.value))
            }
        }.catch { ex ->
            emit(Failure(Error.Unknown(ex.message.toString())))
        }.flowOn(dispatcher).distinctUntilChanged()
    }

    private fun getMultiCardFromLocal(): Flow<Result2<List<BarclaysCardState>, Error>> {
        // The explicit type argument lets catch emit a Failure into a flow whose body only emits
        // Success.
        return flow<Result2<List<BarclaysCardState>, Error>> {
            val response = repository.getLocalCards()
            emit(Success(response))
        }.catch { ex ->
            emit(Failure(Error.Unknown(ex.message.toString())))
        }.flowOn(dispatcher).distinctUntilChanged()
    }

    fun getCardSummaryInfo(cardId: String): Flow<BarclaysCardState> {
        // This flow has no catch, so an exception from getCardSummary reaches the collector.
        return flow {
            val cardSummary = repository.getCardSummary(cardId)
            emit(cardSummary)
        }.flowOn(dispatcher).distinctUntilChanged()
    }

    suspend fun getMultiCardSummaryInfo(
        sessionId: String,
        gapToken: String
    ): List<BarclaysCardState>? {
        // A remote Failure followed by a local Success(list) returns list. The result is null only
        // when the local read fails too.
        var multiCardList: List<BarclaysCardState>? = null

        // Falls back to the locally stored cards when the remote fetch fails.
        getAllCardsSummaryInfo(sessionId, gapToken)
            .flatMapLatest { response ->
                when (response) {
                    is Success -> flowOf(response)
                    is Failure -> getMultiCardFromLocal()
                }
            }.collect { response ->
                when (response) {
                    is Failure -> {
                        multiCardList = null
                    }

                    is Success -> {
                        multiCardList = response.value
                    }
                }
            }
        return multiCardList
    }
}
