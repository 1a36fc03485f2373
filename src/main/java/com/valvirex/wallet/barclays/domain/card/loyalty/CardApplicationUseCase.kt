/*
 * Wraps the repository's pre-apply lookup in a cold Flow that emits one Result each time it is
 * collected. Each collection calls the repository once, passes its Success or Failure on, and
 * turns any thrown exception into a Failure with Error.Unknown. The repository call and the catch
 * run on the injected dispatcher, which is Dispatchers.IO by default.
 */
package com.valvirex.wallet.barclays.domain.card.loyalty

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.domain.card.loyalty.model.PreApplyDataResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CardApplicationUseCase(
    private val cardApplicationRepository: CardApplicationRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getPreApplyData(
        sourceType: String,
        siteCode: String
    ): Flow<Result<PreApplyDataResponse, Error>> {
        return flow {
            when (
                val result = cardApplicationRepository
                    .getPreApplyData(
                        sourceType = sourceType,
                        siteCode = siteCode
                    )
            ) {
                is Success -> {
                    emit(Success(result.value))
                }
                is Failure -> {
                    // The Failure is emitted unchanged, so the collector gets the repository's own
                    // error.
                    emit(result)
                }
            }
        }.catch {
            // When the exception has no message, it.message is null and toString() gives the text
            // "null". The throwable itself is passed as the third argument.
            emit(
                Failure(
                    Error.Unknown(
                        it.message.toString(),
                        -1,
                        it
                    )
                )
            )
        }
            .flowOn(dispatcher)
            .conflate()
    }
}
