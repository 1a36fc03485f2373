package app.payment.options

import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import app.result.Result2
import paymentoptions.PaymentOptionsRepository

/**
 * Each call goes unchanged to the injected data source, with no mapping, caching or retry in
 * between.
 */
class PaymentOptionsRepositoryImpl(
    private val paymentOptionsDataSource: PaymentOptionsDataSource
) : PaymentOptionsRepository {

    /**
     * Passes accountId and type to getSsoUrl in the same order. It returns that call's Result2 as
     * is, so a success or an Error reaches the caller untouched.
     */
    override suspend fun fetchSsoUrl(
        accountId: String,
        type: SsoActivityType
    ): Result2<SsoUrlResponse, Error> {
        return paymentOptionsDataSource.getSsoUrl(accountId, type)
    }

    /**
     * Written as an expression body, but it forwards in the same way as fetchSsoUrl.
     */
    override suspend fun fetchPaymentOptions(
        accountId: String
    ): Result2<PaymentOptionsResponse, Error> =
        paymentOptionsDataSource.getPaymentOptions(accountId)

}
