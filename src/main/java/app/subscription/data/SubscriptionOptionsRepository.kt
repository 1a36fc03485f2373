/*
 * Suspend data source that fetches an account's SSO redirect response for an activity type, and
 * its subscription options, each returning Result2 with an Error on failure.
 */
package app.subscription.data

import app.result.Result2
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model.SubscriptionOptionsResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface SubscriptionOptionsRepository {
    suspend fun getSsoUrl(accountId:String, type: SsoActivityType): Result2<SsoUrlResponse, Error>
    suspend fun getSubscriptionOptions(accountId: String): Result2<SubscriptionOptionsResponse, Error>
}
