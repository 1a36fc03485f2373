/*
 * Turns each data-source call into a cold flow that runs the call once when collected and emits
 * its Result2 unchanged. Nothing is requested until collection, and each new collection repeats
 * the request.
 */
package app.payment2

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentMethodsRepository

class PaymentMethodsRepositoryImpl(
    private val paymentMethodsDataSource: PaymentMethodsDataSource,
) : PaymentMethodsRepository {

    override fun getPaymentMethods(
        microservicesHeader: Map<String, String>,
    ): Flow<Result2<List<PaymentMethod>, AuthError>> = flow {
        // The data-source call does not suspend, so it runs on whatever context collects this
        // flow.
        emit(paymentMethodsDataSource.getPaymentMethods(microservicesHeader))
    }

    override fun addPaymentMethod(
        paymentCard: PaymentCard,
        microservicesHeader: Map<String, String>,
    ): Flow<Result2<List<PaymentMethod>, AuthError>> = flow {
        // Exceptions from the data source are not caught here, so they end the flow for the
        // collector.
        emit(paymentMethodsDataSource.addPaymentMethod(paymentCard, microservicesHeader))
    }

    override fun deletePaymentMethod(
        paymentMethodId: String,
        microservicesHeader: Map<String, String>
    ): Flow<Result2<List<PaymentMethod>, AuthError>> = flow {
        emit(paymentMethodsDataSource.deletePaymentMethod(paymentMethodId, microservicesHeader))
    }
}
