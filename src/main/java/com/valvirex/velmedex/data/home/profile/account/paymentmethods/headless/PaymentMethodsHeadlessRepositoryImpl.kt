/*
 * Adapts a payment-methods data source to the domain repository by wrapping each call in a cold
 * Flow. Nothing runs until a collector subscribes; then one data-source call is made and its
 * Result is emitted as the flow's only value. Listing and adding cards also read the country code
 * from the locale store at that moment, while updates and deletions are sent without it.
 */
package com.valvirex.velmedex.data.home.profile.account.paymentmethods.headless

import com.valvirex.velmedex.data.preferences.LocaleDataStore
import com.valvirex.velmedex.domain.home.profile.account.payment.headless.PaymentMethodsHeadlessRepository
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.velmedex.domain.home.profile.account.payment.model.UpdatePaymentCard
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PaymentMethodsHeadlessRepositoryImpl(
    private val paymentMethodsHeadlessDataSource: PaymentMethodsHeadlessDataSource,
    private val localeDataStore: LocaleDataStore
) :
    PaymentMethodsHeadlessRepository {

    /**
     * Collecting the flow again repeats the data-source call and reads the country code again, so
     * a locale change between collections is picked up.
     */
    override fun getPaymentMethods(externalCustomerId: String): Flow<Result<List<PaymentMethod>, Error>> = flow {
        emit(
            paymentMethodsHeadlessDataSource.getPaymentMethods(
                externalCustomerId = externalCustomerId,
                country = localeDataStore.getCountryCode()
            )
        )
    }

    /**
     * The domain PaymentCard is passed straight through as the request, with no mapping in this
     * class.
     */
    override fun addPaymentMethod(
        externalCustomerId: String,
        paymentCard: PaymentCard
    ): Flow<Result<Unit, Error>> = flow {
        emit(
            paymentMethodsHeadlessDataSource.addPaymentMethod(
                externalCustomerId = externalCustomerId,
                paymentCard = paymentCard,
                country = localeDataStore.getCountryCode()
            )
        )
    }

    override fun updatePaymentMethod(
        externalCustomerId: String,
        updatePaymentCard: UpdatePaymentCard
    ): Flow<Result<Unit, Error>> = flow {
        emit(
            paymentMethodsHeadlessDataSource.updatePaymentMethod(
                externalCustomerId = externalCustomerId,
                updatePaymentCard = updatePaymentCard
            )
        )
    }

    /**
     * A card is chosen for removal only by its vaultId together with the customer id.
     */
    override fun deletePaymentMethod(
        externalCustomerId: String,
        vaultId: String
    ): Flow<Result<Unit, Error>> = flow {
        emit(
            paymentMethodsHeadlessDataSource.deletePaymentMethod(
                externalCustomerId = externalCustomerId,
                vaultId = vaultId
            )
        )
    }
}
