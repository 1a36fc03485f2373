/*
 * Builds single sign-on URLs for adding or managing payment methods, each as a one-shot Flow. Both
 * public methods share getSsoUrl. It first requires a saved access token, then asks the repository
 * for the URL and maps the response into a UrlModel for the same activity type. Thrown exceptions
 * become Failure results, and the work runs on the injected dispatcher.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.mapper.SsoResponseMapper
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.UrlModel
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.session.SaveTokensRepository
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PaymentOptionsUseCase(
    private val paymentOptionsRepository: PaymentOptionsRepository,
    private val saveTokensRepository: SaveTokensRepository,
    private val ssoResponseMapper: SsoResponseMapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * The two entry points differ only in the SsoActivityType they pass on, and that type also
     * reaches the mapper.
     */
    fun getAddPaymentMethodUrl(accountId: String): Flow<Result<UrlModel, Error>> = getSsoUrl(accountId, SsoActivityType.ADD_EXTERNAL_ACCOUNT)
    fun getEditAndDeletePaymentMethodUrl(accountId: String): Flow<Result<UrlModel, Error>> = getSsoUrl(accountId, SsoActivityType.MANAGE_EXTERNAL_ACCOUNT)

    /**
     * Nothing runs until the Flow is collected, and each collection checks the token again and
     * makes a new repository call.
     */
    private fun getSsoUrl(accountId: String, ssoActivityType: SsoActivityType): Flow<Result<UrlModel, Error>> =
        flow {
            // If there is no access token saved an error will be emitted.
            if (saveTokensRepository.getAccessToken() == null) {
                // Only a message is supplied here, unlike the exception path below, which also
                // passes -1 and the cause.
                emit(Failure(Error.Unknown(message = NO_ACCESS_TOKEN_SAVED)))
                // Returning ends the flow after this single Failure, so the repository is never
                // called without a saved token.
                return@flow
            }
            // The same activity type goes to the repository and the mapper, so the mapping uses
            // the type that produced the response. Failures are forwarded untouched.
            when (val result = paymentOptionsRepository.getPaymentMethodsUrl(accountId, ssoActivityType)) {
                is Success ->
                    emit(
                        Success(
                            ssoResponseMapper.responseToUrlModel(
                                result.value,
                                ssoActivityType
                            )
                        )
                    )

                is Failure -> emit(result)
            }
        }.catch { e ->
            emit(Failure(Error.Unknown(e.message.toString(), -1, e)))
        }.flowOn(dispatcher)
            .conflate()
}

/**
 * This is the message of the Failure emitted when getAccessToken returns null. It is private to
 * this file and used only by getSsoUrl.
 */
private const val NO_ACCESS_TOKEN_SAVED = "No access token saved"
