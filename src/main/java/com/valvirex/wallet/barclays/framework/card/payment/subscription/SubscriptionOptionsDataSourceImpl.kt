/*
 * Turns SubscriptionOptionsService calls into Result values, handling both calls the same way.
 * Each Call runs synchronously, a non-null body becomes Success, and a null body becomes a Failure
 * with a fixed message. An IOException or RuntimeException becomes a Failure through the shared
 * getUnknownFailure helper. getPaymentMethodsUrl builds the SSO request body, keyed by "data",
 * before posting it.
 */
package com.valvirex.wallet.barclays.framework.card.payment.subscription

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.data.card.payment.subscription_options.SubscriptionOptionsDataSource
import com.valvirex.wallet.barclays.data.utils.getUnknownFailure
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoBody
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoIdentifier
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import java.io.IOException

class SubscriptionOptionsDataSourceImpl(
  private val subscriptionOptionsService: SubscriptionOptionsService,
) : SubscriptionOptionsDataSource {

  /**
   * The return type is inferred from the branches of the try expression and must match the Result
   * that the interface declares.
   */
  override suspend fun getSubscriptionOptions(accountId: String) =
    try {
      val subscriptions = subscriptionOptionsService.getSubscriptionOptions(accountId)
        .execute().body()?.let {
          Success(it)
        } ?: Failure(Error.Unknown(PAYMENT_SUBSCRIPTIONS_ERROR))
      subscriptions
    } catch (exception: IOException) {
      getUnknownFailure(exception)
    } catch (exception: RuntimeException) {
      getUnknownFailure(exception)
    }

  override suspend fun getPaymentMethodsUrl(
    accountId: String,
    type: SsoActivityType,
  ): Result<SsoUrlResponse, Error> {
    // Every request carries the account ID tagged as ACCOUNT_ID, the fixed error and resume
    // redirect targets, fixed client and platform strings, and the caller's activity type.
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
    val ssoUrl = subscriptionOptionsService.getSsoUrl(body)
    return try {
      // A null body, caused by a non-2xx status or empty content, ends in the SSO_ERROR Failure.
      val ssoResponse = ssoUrl.execute().body()
      ssoResponse?.let {
        Success(it)
      } ?: Failure(Error.Unknown(SSO_ERROR))
    } catch (exception: IOException) {
      getUnknownFailure(exception)
    } catch (exception: RuntimeException) {
      getUnknownFailure(exception)
    }
  }
}

private const val PAYMENT_SUBSCRIPTIONS_ERROR = "Unable to get payment subscriptions"

private const val SSO_ERROR = "Unable to get SSO URL"

private const val SSO_IDENTIFIER_TYPE = "ACCOUNT_ID"

private const val SSO_ERROR_REDIRECT_URL = "https://localhost:8080/sso/error"

private const val SSO_RESUME_REDIRECT_URL = "https://localhost:8080/sso/resume"

private const val SSO_BODY_DATA = "data"
