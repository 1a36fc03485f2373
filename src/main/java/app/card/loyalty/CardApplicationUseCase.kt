/*
 * Wraps the repository call in a cold Flow that emits exactly one Result per collection. The call
 * runs on the given dispatcher, which is IO by default, and the flow is conflated so a slow
 * collector sees only the latest value.
 */
package app.card.loyalty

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
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun getPreApplyData(
        sourceType: String,
        siteCode: String,
    ): Flow<Result<PreApplyDataResponse, Error>> = flow {
        when (val result = cardApplicationRepository.getPreApplyData(sourceType, siteCode)) {
            is Success -> emit(Success(result.value))
            is Failure -> emit(result)
        }
    }.catch {
        // A thrown exception becomes an Unknown failure with code -1, and a null message becomes
        // the text "null".
        emit(Failure(Error.Unknown(it.message.toString(), -1, it)))
    }
        .flowOn(dispatcher)
        .conflate()
}
