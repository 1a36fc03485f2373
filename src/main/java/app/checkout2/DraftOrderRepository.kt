/*
 * Creates PayPal and Afterpay draft orders. Each takes its order model plus an optional header and
 * answers with a Result2 flow over Checkout and AuthError, so both payment kinds are handled
 * alike.
 */
package app.checkout2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.PayPalDraftOrder
import kotlinx.coroutines.flow.Flow

interface DraftOrderRepository {
    fun createPayPalDraftOrder(draftOrder: PayPalDraftOrder, microserviceHeader: String?): Flow<Result2<Checkout, AuthError>>
    fun createAfterpayDraftOrder(afterpayDraftOrder: AfterpayDraftOrder, microserviceHeader: String?): Flow<Result2<Checkout, AuthError>>
}
