/*
 * Defines the payment data source used by the use cases, with each call returning a flow of
 * results over payment method lists.
 */
package payment

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import kotlinx.coroutines.flow.Flow

interface PaymentMethodsRepository {
    /**
     * A card addition also yields a method list, which the add use case discards.
     */
    fun addCard(
        paymentCard: PaymentCard,
        microservicesHeader: Map<String, String>
    ): Flow<Result<List<PaymentMethod>, AuthError>>

    fun getPaymentMethods(microservicesHeader: Map<String, String>): Flow<Result<List<PaymentMethod>, AuthError>>

    fun getPaymentMethod(
        paymentMethodId: String,
        microservicesHeader: Map<String, String>
    ): Flow<Result<List<PaymentMethod>, AuthError>>
}
