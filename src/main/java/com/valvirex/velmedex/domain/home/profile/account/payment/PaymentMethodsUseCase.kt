/*
 * Sends payment-method list, add, update and delete requests to either the standard repository or
 * the headless repository, based on a flag the caller passes in. Every returned flow runs its
 * upstream on the injected dispatcher and is conflated. Successful headless list results fill an
 * in-memory map keyed by method id. getPaymentMethodById reads only that map, so a lookup can
 * succeed only after a headless list has been collected successfully. Updates always use the
 * headless repository, and a successful headless delete is followed by a fresh headless list
 * fetch.
 */
package com.valvirex.velmedex.domain.home.profile.account.payment

import com.valvirex.velmedex.domain.home.profile.account.payment.headless.PaymentMethodsHeadlessRepository
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentCard
import com.valvirex.velmedex.domain.home.profile.account.payment.model.PaymentMethod
import com.valvirex.velmedex.domain.home.profile.account.payment.model.UpdatePaymentCard
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class PaymentMethodsUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val paymentMethodsHeadlessRepository: PaymentMethodsHeadlessRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Null until the first successful headless list. After that, each success replaces the whole
     * map rather than merging into it. Keys may be null, and when two methods share an id, the
     * later one in the list wins.
     */
    var paymentMethodsCache: HashMap<String?, PaymentMethod>? = null // Only headless

    // region Payment Methods
    fun getPaymentMethods(
        isHeadlessPaymentMethodsEnabled: Boolean,
        externalCustomerId: String
    ): Flow<Result<List<PaymentMethod>, Error>> {
        // The flag is read once, when the flow is built, not each time it is collected.
        return if (isHeadlessPaymentMethodsEnabled) {
            getHeadlessPaymentMethods(externalCustomerId)
        } else {
            getPaymentMethods()
        }
    }

    /**
     * The standard path emits the repository's results unchanged and never touches the cache.
     */
    private fun getPaymentMethods(): Flow<Result<List<PaymentMethod>, Error>> {
        return paymentMethodsRepository.getPaymentMethods()
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    fun getHeadlessPaymentMethods(externalCustomerId: String): Flow<Result<List<PaymentMethod>, Error>> {
        return paymentMethodsHeadlessRepository.getPaymentMethods(externalCustomerId)
            .map {
                when(it) {
                    is Success -> {
                        // A fresh map per success means a list of [A, B] followed later by [B]
                        // leaves only B cached.
                        paymentMethodsCache = hashMapOf()
                        it.value.forEach { method ->
                            paymentMethodsCache?.put(method.id, method)
                        }
                        // toList hands downstream a new list rather than the repository's own
                        // instance.
                        Success(it.value.toList())
                    }
                    is Failure -> it
                }
            }
            .onEach {
                // Failures skip this step, so the cache from the last successful list stays usable
                // for lookups.
                if (it is Success) {
                    paymentMethodsCache = hashMapOf()
                    it.value.forEach { method ->
                        paymentMethodsCache?.put(method.id, method)
                    }
                }
            }
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }
    // endregion

    // region Payment Card
    fun addPaymentMethod(
        isHeadlessPaymentMethodsEnabled: Boolean,
        externalCustomerId: String,
        paymentCard: PaymentCard
    ): Flow<Result<Unit, Error>> {
        // The lambda runs only inside addOrUpdatePaymentMethodInternal, so the flag only decides
        // which repository flow gets built.
        return addOrUpdatePaymentMethodInternal {
            if (isHeadlessPaymentMethodsEnabled) {
                paymentMethodsHeadlessRepository.addPaymentMethod(
                    externalCustomerId = externalCustomerId,
                    paymentCard = paymentCard
                )
            } else {
                paymentMethodsRepository.addPaymentMethod(
                    paymentCard = paymentCard
                )
            }
        }
    }

    /**
     * There is no flag here: updates always go through the headless repository.
     */
    fun updatePaymentMethod(
        externalCustomerId: String,
        updatePaymentCard: UpdatePaymentCard

    ): Flow<Result<Unit, Error>> {
        return addOrUpdatePaymentMethodInternal {
            paymentMethodsHeadlessRepository.updatePaymentMethod(
                externalCustomerId = externalCustomerId,
                updatePaymentCard = updatePaymentCard
            )
        }
    }

    /**
     * Whatever value a success carries is dropped to Unit, so callers learn only success or
     * failure. Failures pass through as they are.
     */
    private fun addOrUpdatePaymentMethodInternal(
        addOrUpdateMethod: () -> Flow<Result<Any, Error>>
    ): Flow<Result<Unit, Error>> {
        return addOrUpdateMethod()
            .catchWithUnknownError()
            .map {
                when(it) {
                    is Success -> Success(Unit)
                    is Failure -> it
                }
            }
            .flowOn(dispatcher)
            .conflate()
    }
    // endregion

    // region Delete Payment Method
    fun deletePaymentMethod(
        isHeadlessPaymentMethodsEnabled: Boolean,
        externalCustomerId: String,
        vaultId: String
    ): Flow<Result<List<PaymentMethod>, Error>> {
        return if (isHeadlessPaymentMethodsEnabled) {
            deleteHeadlessPaymentMethod(externalCustomerId, vaultId)
        } else {
            deletePaymentMethod(vaultId)
        }
    }

    /**
     * Returns whatever list the standard repository emits after the delete.
     */
    private fun deletePaymentMethod(paymentMethodId: String): Flow<Result<List<PaymentMethod>, Error>> {
        return paymentMethodsRepository.deletePaymentMethod(paymentMethodId)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    private fun deleteHeadlessPaymentMethod(
        externalCustomerId: String,
        vaultId: String
    ): Flow<Result<List<PaymentMethod>, Error>> {
        return paymentMethodsHeadlessRepository.deletePaymentMethod(externalCustomerId, vaultId)
            .catchWithUnknownError()
            .flatMapConcat {
                when (it) {
                    is Success -> getHeadlessPaymentMethods(
                        externalCustomerId
                    )
                    is Failure -> flowOf(it)
                }
            }
            .flowOn(dispatcher)
            .conflate()
    }
    // endregion

    fun getPaymentMethodById(paymentMethodId: String): Flow<Result<PaymentMethod?, Error>> {
        return flow {
            // The map is read when the flow is collected, not when this method is called. If the
            // cache is null or the id is missing, the flow emits Failure(Error.Unknown()), so
            // Success never carries null here.
            val paymentMethod = paymentMethodsCache?.get(paymentMethodId)
            if (paymentMethod != null) {
                emit(Success(paymentMethod))
            }
            else {
                emit(Failure(Error.Unknown()))
            }
        }
        .flowOn(dispatcher)
        .conflate()
    }
}
