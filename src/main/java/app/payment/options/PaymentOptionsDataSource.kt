/*
 * Declares the suspending source of payment-option data for one account: an SSO URL for a given
 * activity type, and the payment options. Each call returns a Result2 that holds either the
 * response or an Error.
 */
package app.payment.options

import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import app.result.Result2

interface PaymentOptionsDataSource {
    suspend fun getSsoUrl(
        accountId: String,
        type: SsoActivityType
    ): Result2<SsoUrlResponse, Error>

    suspend fun getPaymentOptions(
        accountId: String
    ): Result2<PaymentOptionsResponse, Error>
}
