/*
 * Declares non-suspending calls that fetch, add or delete payment methods. Each call takes a
 * header map and returns a Result2 typed with a PaymentMethod list and AuthError.
 */
package app.payment2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod

interface PaymentMethodsDataSource {
    fun getPaymentMethods(
        microservicesHeader: Map<String, String>,
    ): Result2<List<PaymentMethod>, AuthError>

    /**
     * Add and delete also return a full list, so callers can refresh from the reply without a
     * separate fetch.
     */
    fun addPaymentMethod(
        paymentCard: PaymentCard,
        microservicesHeader: Map<String, String>,
    ): Result2<List<PaymentMethod>, AuthError>

    fun deletePaymentMethod(
        paymentMethodId: String,
        microservicesHeader: Map<String, String>,
    ): Result2<List<PaymentMethod>, AuthError>
}
