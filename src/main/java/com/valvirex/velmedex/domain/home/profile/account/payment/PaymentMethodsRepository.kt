/*
 * Account payment-method operations, each returned as a flow of Result. Add and delete also yield
 * the full list of payment methods rather than Unit, so a caller gets a list back from every call.
 */
package com.valvirex.velmedex.domain.home.profile.account.payment

import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface PaymentMethodsRepository {
    fun getPaymentMethods(): Flow<Result<List<PaymentMethod>, Error>>

    fun addPaymentMethod(paymentCard: PaymentCard): Flow<Result<List<PaymentMethod>, Error>>

    fun deletePaymentMethod(paymentMethodId: String): Flow<Result<List<PaymentMethod>, Error>>
}
