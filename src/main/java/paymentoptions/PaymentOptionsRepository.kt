/*
 * Declares the suspending data calls behind payment options: fetching an SSO response for an
 * account and activity type, and fetching an account's payment options, each returning a Result2
 * that carries either the response or an Error.
 */
package paymentoptions

import app.result.Result2
import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface PaymentOptionsRepository {
    suspend fun fetchSsoUrl(accountId: String, type: SsoActivityType): Result2<SsoUrlResponse, out Error>
    suspend fun fetchPaymentOptions(accountId: String): Result2<PaymentOptionsResponse, out Error>
}
