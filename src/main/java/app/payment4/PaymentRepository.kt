/*
 * Implements PaymentOptionsDataSource on top of PaymentApi, turning each Retrofit call into a
 * Result2. Both methods execute their call synchronously. A non-null body maps to Success and a
 * null body to Failure with a fixed message. An IOException or RuntimeException maps to
 * Error.Unknown carrying the thrown exception.
 */
package app.payment4

import app.payment.options.PaymentOptionsDataSource
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoBody
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoIdentifier
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import java.io.IOException

class PaymentRepository(
    private val paymentOptionsService: PaymentApi
) : PaymentOptionsDataSource {
    /**
     * Wraps any throwable as the cause of an Error.Unknown failure.
     */
    private fun Throwable.toUnknownError(): Failure<Error.Unknown> = Failure(Error.Unknown(throwable = this))

    override suspend fun getSsoUrl(accountId: String, type: SsoActivityType): Result2<SsoUrlResponse, Error> {
        // The request body is a one-entry map under the key data, whose SsoBody carries accountId
        // as an ACCOUNT_ID identifier, the requested activity type and fixed URL, brand and
        // platform values.
        val body = hashMapOf(
            "data" to SsoBody(
                customer = SsoIdentifier(
                    id = accountId,
                    type = "ACCOUNT_ID"
                ),
                errorUrl = "https://localhost:8080/sso/error",
                resumeUrl = "https://localhost:8080/sso/resume",
                brand = "GAP",
                platform = "ANDROID",
                activity = type
            )
        )
        val call = paymentOptionsService.postSso(body)
        return try {
            // Retrofit gives a null body for a non-2xx response, so for example a 404 ends as
            // Failure with the message Unable to get SSO URL rather than an exception.
            call.execute().body()?.let {
                Success(it)
            } ?: Failure(Error.Unknown("Unable to get SSO URL"))

        } catch (iOException: IOException) {
            // Exceptions that are neither IOException nor RuntimeException are not caught here and
            // reach the caller.
            iOException.toUnknownError()
        } catch (runtimeException: RuntimeException) {
            runtimeException.toUnknownError()
        }
    }

    override suspend fun getPaymentOptions(accountId: String): Result2<PaymentOptionsResponse, Error> {
        val call = paymentOptionsService.getPaymentOptions(accountId)
        return try {
            // execute blocks the calling thread until the response arrives, even though the
            // function is suspend.
            call.execute().body()?.let {
                Success(it)
            } ?: Failure(Error.Unknown("Unable to get Payment Options"))

        } catch (iOException: IOException) {
            iOException.toUnknownError()
        } catch (runtimeException: RuntimeException) {
            runtimeException.toUnknownError()
        }
    }
}
