/*
 * Declares the synchronous payment-method operations that the repository calls, each returning
 * either the resulting full list of payment methods or an Error wrapped in Result.
 */
package com.valvirex.velmedex.data.home.profile.account.paymentmethods

import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface PaymentMethodsDataSource {
    fun getPaymentMethods(): Result<List<PaymentMethod>, Error>

    fun addPaymentMethods(paymentCard: PaymentCard): Result<List<PaymentMethod>, Error>

    fun deletePaymentMethod(paymentMethodId: String): Result<List<PaymentMethod>, Error>
}
