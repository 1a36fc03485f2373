/*
 * Declares data-layer calls for two things: fetching an account's subscription options, and
 * obtaining an SSO URL for payment methods for a given activity type. Each returns either its
 * response or an Error.
 */
package com.valvirex.wallet.barclays.data.card.payment.subscription_options

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model.SubscriptionOptionsResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface SubscriptionOptionsDataSource {

    suspend fun getSubscriptionOptions(accountId: String): Result<SubscriptionOptionsResponse, Error>

    suspend fun getPaymentMethodsUrl(accountId: String, type: SsoActivityType): Result<SsoUrlResponse, Error>
}
