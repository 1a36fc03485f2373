/*
 * Payment-method operations scoped by an external customer ID, each returned as a flow of Result.
 * Only the read yields methods; add, delete and update yield Unit, so a caller needing the new
 * list must call getPaymentMethods again.
 */
package com.valvirex.velmedex.domain.home.profile.account.payment.headless

import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.velmedex.domain.home.profile.account.payment.model.UpdatePaymentCard
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface PaymentMethodsHeadlessRepository {
    fun getPaymentMethods(externalCustomerId: String): Flow<Result<List<PaymentMethod>, Error>>

    fun addPaymentMethod(externalCustomerId: String, paymentCard: PaymentCard): Flow<Result<Unit, Error>>

    /**
     * Deletes by vault ID, unlike PaymentMethodsRepository, which deletes by payment method ID.
     */
    fun deletePaymentMethod(externalCustomerId: String, vaultId: String): Flow<Result<Unit, Error>>

    fun updatePaymentMethod(
        externalCustomerId: String,
        updatePaymentCard: UpdatePaymentCard
    ): Flow<Result<Unit, Error>>
}
