package giftcard2

import app.experiment.ExperimentService
import app.mapping.toDomainResult
import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Handles gift card add/remove operations.
 */
class GiftCardUseCase(
    private val giftCardRepository: GiftCardRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /** Returns "microservice" when [ExperimentService.isDarkMode] is set, null otherwise. */
    private fun resolveMicroserviceHeader(): String? =
        if (featureFlagHelper.isDarkMode()) "microservice" else null

    fun addGiftCard(
        number: String,
        pin: String,
        lastFourDigits: String
    ): Flow<Result<Checkout, AuthError>> {
        // The header is resolved when this method is called, not when the flow is collected.
        // flowOn moves only the repository call and mapping onto the dispatcher, and conflate lets
        // a slow collector skip intermediate results and see only the latest.
        return giftCardRepository.addGiftCard(number, pin, lastFourDigits, resolveMicroserviceHeader())
            .toDomainResult()
            .flowOn(dispatcher)
            .conflate()
    }

    fun removeGiftCard(
        cardId: String
    ): Flow<Result<Checkout, AuthError>> {
        // Same chain as addGiftCard, so both operations share header and threading behaviour.
        return giftCardRepository.removeGiftCard(cardId, resolveMicroserviceHeader())
            .toDomainResult()
            .flowOn(dispatcher)
            .conflate()
    }
}
