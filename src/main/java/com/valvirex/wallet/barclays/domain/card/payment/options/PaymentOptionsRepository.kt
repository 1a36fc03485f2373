/*
 * Declares where an account's payment options and single sign-on URLs come from, each returned as
 * a Result carrying a domain Error on failure.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface PaymentOptionsRepository {
    suspend fun getPaymentOptions(accountId: String): Result<PaymentOptionsResponse, Error>
    /**
     * The use case passes ADD_EXTERNAL_ACCOUNT or MANAGE_EXTERNAL_ACCOUNT here to choose which URL
     * is requested.
     */
    suspend fun getPaymentMethodsUrl(
        accountId: String,
        type: SsoActivityType
    ): Result<SsoUrlResponse, Error>
}
