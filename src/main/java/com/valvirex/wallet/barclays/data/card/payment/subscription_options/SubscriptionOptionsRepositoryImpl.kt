/*
 * Implements the subscription options repository as a thin pass-through. Each call forwards its
 * arguments to the injected data source and returns that Result untouched, so success and error
 * handling belong to the data source or to callers.
 */
package com.valvirex.wallet.barclays.data.card.payment.subscription_options

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.SubscriptionOptionsRepository
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model.SubscriptionOptionsResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

class SubscriptionOptionsRepositoryImpl(
    private val subscriptionsOptionsDataSource: SubscriptionOptionsDataSource
) : SubscriptionOptionsRepository {
    override suspend fun getSubscriptionOptions(accountId: String): Result<SubscriptionOptionsResponse, Error> {
        return subscriptionsOptionsDataSource.getSubscriptionOptions(accountId)
    }

    /**
     * The account id and activity type go through unchanged, and no validation happens here.
     */
    override suspend fun getPaymentMethodsUrl(accountId: String, type: SsoActivityType): Result<SsoUrlResponse, Error> {
        return subscriptionsOptionsDataSource.getPaymentMethodsUrl(accountId, type)
    }
}
