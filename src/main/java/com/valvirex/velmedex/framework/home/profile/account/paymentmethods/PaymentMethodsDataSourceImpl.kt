/*
 * Fetches, adds and deletes the user's saved payment methods. Each operation builds a Retrofit
 * call from PaymentMethodsService and hands it to the inherited makeCall, which yields either the
 * method list or an Error as a Result. All three operations answer with the full list of methods,
 * so a caller can refresh its view from any of them.
 */
package com.valvirex.velmedex.framework.home.profile.account.paymentmethods

import com.valvirex.velmedex.data.home.profile.account.paymentmethods.PaymentMethodsDataSource
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.model.PaymentMethodsMapper
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

class PaymentMethodsDataSourceImpl(private val paymentMethodsService: PaymentMethodsService,
                                   private val mapper: PaymentMethodsMapper): ErrorHandlerDataSource(),
    PaymentMethodsDataSource {

    override fun getPaymentMethods(): Result<List<PaymentMethod>, Error> =
        makeCall(
            call = paymentMethodsService.getPaymentMethods()
        )

    /**
     * The domain PaymentCard is mapped to the request body before the call is built, while the
     * response is used without mapping.
     */
    override fun addPaymentMethods(paymentCard: PaymentCard): Result<List<PaymentMethod>, Error> =
        makeCall(call = paymentMethodsService.addPaymentMethod(mapper.toAddPaymentMethodRequestBody(paymentCard)))

    override fun deletePaymentMethod(paymentMethodId: String): Result<List<PaymentMethod>, Error> =
        makeCall(
            call = paymentMethodsService.deletePaymentMethod(paymentMethodId)
            )

}
