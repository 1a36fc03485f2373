/*
 * Declares payment-method operations keyed by an external customer id; only the read returns a
 * list, while add, update and delete report just success or an Error.
 */
package com.valvirex.velmedex.data.home.profile.account.paymentmethods.headless

import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.velmedex.domain.home.profile.account.payment.model.UpdatePaymentCard
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface PaymentMethodsHeadlessDataSource {
    fun getPaymentMethods(externalCustomerId: String, country: String): Result<List<PaymentMethod>, Error>

    /**
     * Country is passed for reads and adds but not for update or delete.
     */
    fun addPaymentMethod(externalCustomerId: String, paymentCard: PaymentCard, country: String): Result<Unit, Error>

    fun updatePaymentMethod(externalCustomerId: String, updatePaymentCard: UpdatePaymentCard): Result<Unit, Error>

    fun deletePaymentMethod(externalCustomerId: String, vaultId: String): Result<Unit, Error>
}
