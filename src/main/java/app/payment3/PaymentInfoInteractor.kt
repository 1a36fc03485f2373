/*
 * Wraps each PaymentInfoRepository call in the same way. Each call adds the optional header from
 * getMicroserviceHeader and applies mapResult to the result. Upstream work moves onto the
 * dispatcher, which is IO unless another is injected, and conflate means a slow collector sees
 * only the latest result. The header is read when a method builds its flow, not when the flow is
 * collected.
 */
package app.payment3

import app.experiment.ExperimentService
import app.flow.mapResult
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutCard
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * Interactor for payment information transactions.
 * Handles threading and feature flag logic.
 */
internal class PaymentInfoInteractor(
    private val paymentInfoRepository: PaymentInfoRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * "microservice" is passed only when isDarkMode returns true; otherwise the repository
     * receives null.
     */
    private fun getMicroserviceHeader(): String? =
        if (featureFlagHelper.isDarkMode()) "microservice" else null

    /**
     * Submits a card ID.
     */
    fun submitCardId(cardId: String): Flow<Result2<Checkout, AuthError>> {
        return paymentInfoRepository.sendPaymentCardId(cardId, getMicroserviceHeader())
            .mapResult()
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * Submits full payment information.
     */
    fun submitPaymentInfo(checkoutCard: CheckoutCard, address: CheckoutAddress): Flow<Result2<Checkout, AuthError>> {
        return paymentInfoRepository.sendPaymentInfo(checkoutCard, address, getMicroserviceHeader())
            .mapResult()
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * Updates card expiration date.
     */
    fun updateExpirationDate(
        cardId: String,
        cvv: String,
        expirationDate: String
    ): Flow<Result2<Checkout, AuthError>> {
        return paymentInfoRepository.updateExpirationDate(cardId, cvv, expirationDate, getMicroserviceHeader())
            .mapResult()
            .flowOn(dispatcher)
            .conflate()
    }
}
