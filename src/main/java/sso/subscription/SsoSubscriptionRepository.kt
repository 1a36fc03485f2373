/*
 * Fetches an SSO URL or the subscription options for an account through SubscriptionOptionsService
 * and wraps each outcome in a Result2. Each call runs synchronously with execute() on the caller's
 * thread. A non-null body becomes Success, and a null body becomes Failure with Error.Unknown.
 * IOException and RuntimeException are turned into results by ResultHelper.fromException.
 */
package sso.subscription

import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoBody
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoIdentifier
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model.SubscriptionOptionsResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import app.result.Failure
import app.result.Result2
import app.result.Success
import errors.ResultHelper
import repository.SubscriptionRepository
import java.io.IOException

class SsoSubscriptionRepository(
    private val subscriptionOptionsService: SubscriptionOptionsService
) : SubscriptionRepository {

    /**
     * The request holds the account id tagged ACCOUNT_ID, fixed error and resume URLs, two fixed
     * client tags and the activity type, all wrapped under the key "data".
     */
    override suspend fun requestSsoUrl(
        accountId: String,
        type: SsoActivityType
    ): Result2<SsoUrlResponse, Error> {
        // The call is built outside the try; only executing it is guarded
        val call = subscriptionOptionsService.postSsoRequest(
            hashMapOf(
                "data" to SsoBody(
                    SsoIdentifier(accountId, "ACCOUNT_ID"),
                    "https://localhost:8080/sso/error",
                    "https://localhost:8080/sso/resume",
                    "ACME",
                    "ANDROID",
                    type
                )
            )
        )
        // Retrofit's body() is null for a non-2xx response, so an HTTP error status becomes
        // Failure(Error.Unknown) instead of throwing.
        return try {
            call.execute().body()
                ?.let { Success(it) }
                ?: Failure(Error.Unknown("Unable to get SSO URL"))
        } catch (e: IOException) {
            ResultHelper.fromException(e)
        } catch (e: RuntimeException) {
            ResultHelper.fromException(e)
        }
    }

    /**
     * Here the call is both built and executed inside the try, so an exception thrown while
     * building it is caught as well.
     */
    override suspend fun fetchSubscriptionOptions(accountId: String): Result2<SubscriptionOptionsResponse, Error> =
        try {
            subscriptionOptionsService.getSubscriptionOptions(accountId)
                .execute().body()?.let { Success(it) }
                ?: Failure(Error.Unknown("Unable to get payment subscriptions"))

        } catch (e: IOException) {
            ResultHelper.fromException(e)
        } catch (e: RuntimeException) {
            ResultHelper.fromException(e)
        }
}
