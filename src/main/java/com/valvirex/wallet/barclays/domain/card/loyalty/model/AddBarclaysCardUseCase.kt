/*
 * Builds an AddCardDataRequest from a raw string and exposes the add-card call as a cold Flow that
 * emits one Result each time it is collected. Success carries Unit, and repository failures pass
 * through unchanged. Any thrown exception becomes a Failure with Error.Unknown built from its
 * default arguments.
 */
package com.valvirex.wallet.barclays.domain.card.loyalty.model

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddBarclaysCardUseCase(
    private val addBarclaysCardRepository: AddBarclaysCardRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun addBarclaysCardData(request: String): Flow<Result<Unit, Error>> {
        // The request is built once, when this function is called, so every collection of the
        // returned flow sends the same request object.
        val addCardRequest = AddCardDataRequest(request)
        return flow {
            when (
                val result = addBarclaysCardRepository.addBarclaysCardData(
                    request = addCardRequest
                )
            ) {
                is Success -> {
                    val isSuccess = result.value
                    emit(Success(isSuccess))
                }
                is Failure -> {
                    emit(result)
                }
            }
        }.catch {
            emit(
                Failure(
                    Error.Unknown()
                )
            )
        }
            .flowOn(dispatcher)
            .conflate()
    }
}
