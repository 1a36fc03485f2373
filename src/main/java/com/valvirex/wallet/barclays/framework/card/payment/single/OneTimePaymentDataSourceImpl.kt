/*
 * Submits a one-time payment through OneTimePaymentService and turns the HTTP outcome into a
 * Result, using the injected mapper to convert the payload to OneTimePaymentItemResponse. Success
 * needs both a 200 status and non-null data. Every other response shape, and any IOException or
 * RuntimeException, becomes a Failure.
 */
package com.valvirex.wallet.barclays.framework.card.payment.single

import app.result.Failure
import app.result.Success
import com.valvirex.wallet.barclays.data.card.payment.single.OneTimePaymentDataSource
import com.valvirex.wallet.barclays.data.card.payment.single.OneTimePaymentItemResponseMapper
import com.valvirex.wallet.barclays.data.utils.getUnknownFailure
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentItemResponse
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error
import java.io.IOException

class OneTimePaymentDataSourceImpl(
  private val paymentsService: OneTimePaymentService,
  private val oneTimePaymentItemResponseMapper: OneTimePaymentItemResponseMapper,
) : OneTimePaymentDataSource {

  override suspend fun makeOneTimePayment(
    accountId: String,
    paymentBody: OneTimePaymentRequest,
  ): app.result.Result<OneTimePaymentItemResponse, Error> {
    return try {
      // execute() blocks the calling thread until the response arrives, and a new Call is created
      // on every invocation.
      val response = paymentsService.makeOneTimePayment(accountId, paymentBody).execute()
      response.body()?.let {
        val data = it.data
        // A 500 without data carries the server's error details in meta
        when {
          data == null && response.code() == HTTP_CODE_500 -> {
            Failure(Error.ServerError(it.meta))
          }
          // Only exactly 200 counts, so another 2xx status such as 201 with data falls to the else
          // branch and becomes Unknown.
          data != null && response.code() == HTTP_CODE_200 -> {
            Success(oneTimePaymentItemResponseMapper.toOneTimePaymentItemResponse(data))
          }
          else -> {
            Failure(Error.Unknown())
          }
        }
      } ?: Failure(Error.Unknown())
    } catch (exception: IOException) {
      // Exceptions are passed to the shared getUnknownFailure helper.
      getUnknownFailure(exception)
    } catch (exception: RuntimeException) {
      getUnknownFailure(exception)
    }
  }

  companion object {
    private const val HTTP_CODE_200 = 200
    private const val HTTP_CODE_500 = 500
  }
}
