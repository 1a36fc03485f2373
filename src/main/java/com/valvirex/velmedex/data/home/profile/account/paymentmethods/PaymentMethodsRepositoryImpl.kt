/*
 * Adapts the synchronous data source to the domain repository by wrapping each call in a cold Flow
 * that emits exactly one Result.
 */
package com.valvirex.velmedex.data.home.profile.account.paymentmethods

import com.valvirex.velmedex.domain.home.profile.account.payment.PaymentMethodsRepository
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PaymentMethodsRepositoryImpl(
    private val paymentMethodsDataSource: PaymentMethodsDataSource
) : PaymentMethodsRepository {

    /**
     * Because flow is cold, the data source is called only when a collector starts, and again on
     * every new collection, so nothing is cached between collections.
     */
    override fun getPaymentMethods(): Flow<Result<List<PaymentMethod>, Error>> =
            flow {
                // The data source call runs in the collector's coroutine context, so any blocking
                // work happens on whichever dispatcher collects this flow.
                emit(paymentMethodsDataSource.getPaymentMethods())
            }

    override fun addPaymentMethod(paymentCard: PaymentCard): Flow<Result<List<PaymentMethod>, Error>> =
        flow {
            // The singular repository method maps onto the data source's plural addPaymentMethods,
            // and the emitted list comes straight from that call.
            emit(paymentMethodsDataSource.addPaymentMethods(paymentCard))
        }

    override fun deletePaymentMethod(paymentMethodId: String): Flow<Result<List<PaymentMethod>, Error>> =
        flow {
            emit(paymentMethodsDataSource.deletePaymentMethod(paymentMethodId))
        }
}
