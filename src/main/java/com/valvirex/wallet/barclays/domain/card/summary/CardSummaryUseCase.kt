/*
 * Loads Barclays card summaries. The multi-card call fetches the remote list, falls back to the
 * locally stored list when the remote result is a Failure, and collects the outcome into a
 * nullable list. Repository calls run on the injected dispatcher (IO by default), and caught
 * exceptions become Error.Unknown failures instead of being thrown. Single-card lookup reads only
 * local data.
 */
package com.valvirex.wallet.barclays.domain.card.summary

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class CardSummaryUseCase(
    private val cardSummaryRepository: CardSummaryRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun getMultiCardSummaryInfo(
        sessionId: String,
        gapToken: String
    ): List<BarclaysCardState>? {
        // Stays null when both the remote and the local load fail; each flow emits once, so the
        // last result seen decides the return value.
        var cards: List<BarclaysCardState>? = null
        getAllCardsSummaryInfo(sessionId, gapToken)
            .flatMapConcat {
                // flatMapConcat starts the local read only after the remote result has arrived, so
                // the two loads never overlap.
                validateGetMultiCardFlow(it)
            }.collect {
                when (it) {
                    is Success -> cards = it.value
                    is Failure -> cards = null
                }
            }
        return cards
    }

    private fun getAllCardsSummaryInfo(sessionId: String, gapToken: String): Flow<Result<List<BarclaysCardState>, Error>> =
        flow<Result<List<BarclaysCardState>, Error>> {
            val multiCardResult = cardSummaryRepository.getRemoteMultiCardSummary(sessionId, gapToken)
            when (multiCardResult) {
                is Success -> emit(Success(multiCardResult.value))
                is Failure -> emit(multiCardResult)
            }
        }.catch {
            // A throwable without a message gives the text "null" here, because toString on a null
            // String returns that text.
            emit(Failure(Error.Unknown(it.message.toString())))
        }.flowOn(dispatcher)
            .conflate()

    private fun getMultiCardFromLocal(): Flow<Result<List<BarclaysCardState>, Error>> {
        return flow<Result<List<BarclaysCardState>, Error>> {
            val response = cardSummaryRepository.getLocalMultiCard()
            emit(Success(response))
        }.catch {
            emit(Failure(Error.Unknown(it.message.toString())))
        }.flowOn(dispatcher)
            .conflate()
    }

    // Falls back to the locally stored cards when the remote call fails.
    private fun validateGetMultiCardFlow(response: Result<List<BarclaysCardState>, Error>): Flow<Result<List<BarclaysCardState>, Error>> {
        return when (response) {
            is Success -> flowOf(response)
            is Failure -> getMultiCardFromLocal()
        }
    }

    /**
     * No catch is applied, so an exception from the local lookup reaches the collector.
     */
    fun getCardSummaryInfo(cardId: String): Flow<BarclaysCardState> =
        flow {
            // A card that is not stored locally emits nothing.
            val status = cardSummaryRepository.getLocalCardInfo(cardId) ?: return@flow
            emit(status)
        }.flowOn(dispatcher).conflate()
}
