/*
 * Declares the suspend data source contract for an account's subscription options and its SSO
 * redirect response, with each call reporting failure as an Error value inside Result.
 */
package com.valvirex.wallet.barclays.domain.card.payment.subscription_options

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model.SubscriptionOptionsResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface SubscriptionOptionsRepository {

    suspend fun getSubscriptionOptions(accountId: String): Result<SubscriptionOptionsResponse, Error>
    /**
     * The type selects which SSO activity the returned redirect response is for.
     */
    suspend fun getPaymentMethodsUrl(
        accountId: String,
        type: SsoActivityType
    ): Result<SsoUrlResponse, Error>
}
