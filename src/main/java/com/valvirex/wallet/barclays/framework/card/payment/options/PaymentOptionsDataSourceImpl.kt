/*
 * Turns PaymentOptionsService calls into Result values. Each method builds a fresh Call and runs
 * it synchronously with execute(). A non-null body becomes Success, and a null body becomes a
 * Failure with a fixed message. An IOException or RuntimeException becomes a Failure that carries
 * the throwable. getPaymentMethodsUrl first builds the SSO request body under a single data key
 * and then posts it.
 */
package com.valvirex.wallet.barclays.framework.card.payment.options

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.data.card.payment.options.PaymentOptionsDataSource
import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoBody
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoIdentifier
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import java.io.IOException

class PaymentOptionsDataSourceImpl(private val paymentOptionsService: PaymentOptionsService) :
  PaymentOptionsDataSource {

  override suspend fun getPaymentOptions(accountId: String): Result<PaymentOptionsResponse, Error> {
    val paymentOptions = paymentOptionsService.getPaymentOptions(accountId)
    return try {
      // body() is null when the status is not 2xx or the response has no content, so both cases
      // end in the same PAYMENT_OPTIONS_ERROR Failure.
      val options = paymentOptions.execute().body()?.let {
        Success(it)
      } ?: Failure(Error.Unknown(PAYMENT_OPTIONS_ERROR))
      options
    } catch (exception: IOException) {
      getUnknownFailure(exception)
    } catch (exception: RuntimeException) {
      getUnknownFailure(exception)
    }
  }

  override suspend fun getPaymentMethodsUrl(
    accountId: String,
    type: SsoActivityType,
  ): Result<SsoUrlResponse, Error> {
    // The SsoBody goes under one "data" key, giving a JSON body shaped like {"data": {...}}; the
    // redirect targets and the client and platform strings are the same for every request.
    val body = hashMapOf(
      SSO_BODY_DATA to SsoBody(
        SsoIdentifier(accountId, SSO_IDENTIFIER_TYPE),
        SSO_ERROR_REDIRECT_URL,
        SSO_RESUME_REDIRECT_URL,
        "GAP",
        "ANDROID",
        type,
      ),
    )
    val ssoUrl = paymentOptionsService.getSsoUrl(body)
    return try {
      val url = ssoUrl.execute().body()?.let {
        Success(it)
      } ?: Failure(Error.Unknown(SSO_ERROR))
      url
    } catch (exception: IOException) {
      getUnknownFailure(exception)
    } catch (exception: RuntimeException) {
      getUnknownFailure(exception)
    }
  }

  /**
   * Builds a Failure with no message that keeps only the cause.
   */
  private fun getUnknownFailure(throwable: Throwable) = Failure(Error.Unknown(throwable = throwable))
}

private const val PAYMENT_OPTIONS_ERROR = "Unable to get Payment Options"

private const val SSO_ERROR = "Unable to get SSO URL"

private const val SSO_IDENTIFIER_TYPE = "ACCOUNT_ID"

private const val SSO_ERROR_REDIRECT_URL = "https://localhost:8080/sso/error"

private const val SSO_RESUME_REDIRECT_URL = "https://localhost:8080/sso/resume"

private const val SSO_BODY_DATA = "data"
