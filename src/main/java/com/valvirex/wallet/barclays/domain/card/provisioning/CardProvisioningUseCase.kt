/*
 * Turns the repository's one-shot suspending calls into cold flows that each emit exactly one
 * Result. An eligibility lookup builds its request from the wallet, account and OS version, leaves
 * a monitoring breadcrumb for success or failure, then emits. A provisioning lookup passes the
 * repository result straight through. Both convert thrown exceptions into an Error.Unknown
 * failure, run on the injected dispatcher and conflate.
 */
package com.valvirex.wallet.barclays.domain.card.provisioning

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.app.config.monitoring.leaveBreadcrumb
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningDataResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningRequest
import com.valvirex.wallet.barclays.data.card.provisioning.model.EligibilityStatusData
import com.valvirex.wallet.barclays.data.card.provisioning.model.EligibilityStatusRequest
import com.valvirex.wallet.barclays.data.card.provisioning.model.ProvisionType
import com.valvirex.wallet.barclays.data.card.provisioning.model.ValidationData
import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.newrelic.events.impl.CardProvisioningBreadcrumbEvent
import com.valvirex.wallet.barclays.domain.newrelic.events.impl.CardProvisioningEligibilityBreadcrumb
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state beyond its two dependencies; the dispatcher defaults to Dispatchers.IO and can be
 * swapped, for example in tests, because every flow is shifted onto it.
 */
class CardProvisioningUseCase(
    private val cardProvisioningRepository: CardProvisioningRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {

    /**
     * Emits one Result each time the flow is collected. An exception from the repository or the
     * breadcrumb call becomes Error.Unknown with code -1, the exception's message text (the string
     * "null" when it has none) and the exception itself. flowOn moves that work, catch included,
     * onto the dispatcher.
     */
    fun getEligibilityStatus(
        type: ProvisionType,
        walletId: String,
        accountId: String,
        osVersion: String
    ): Flow<Result<EligibilityStatus, Error>> {

        // Built once, when the method is called rather than when the flow is collected, so every
        // collection sends this same request.
        val eligibilityStatusRequest = EligibilityStatusRequest(
            EligibilityStatusData(
                provisionType = type.type,
                customValidationData = ValidationData(osVersion = osVersion),
                walletId = walletId
            )
        )

        return flow {
            cardProvisioningRepository.getEligibilityStatus(accountId, eligibilityStatusRequest)
                .also { result ->
                    when (result) {
                        is Success -> {
                            // The breadcrumb is left before emitting, so it is recorded even if
                            // the collector stops once it has the value.
                            leaveEligibilityStatusBreadcrumb(
                                status = "Success",
                                message = "Eligibility status retrieved successfully"
                            )
                            emit(Success(result.value))
                        }

                        is Failure -> {
                            // The failure's message and throwable go into the breadcrumb, and the
                            // Result itself is re-emitted unchanged.
                            leaveEligibilityStatusBreadcrumb(
                                status = "Failure",
                                message = result.reason.message.toString(),
                                throwable = result.reason.throwable
                            )
                            emit(result)
                        }
                    }
                }
        }.catch { exception ->
            emit(
                Failure(
                    Error.Unknown(
                        exception.message.toString(),
                        -1,
                        exception
                    )
                )
            )
        }.flowOn(dispatcher).conflate()
    }

    /**
     * Wraps the status and message in a breadcrumb event named for Barclays eligibility and tagged
     * with the method label; throwable stays null on success.
     */
    private fun leaveEligibilityStatusBreadcrumb(
        status: String,
        message: String,
        throwable: Throwable? = null
    ) {
        leaveBreadcrumb(
            CardProvisioningEligibilityBreadcrumb(
                cardProvisioningBreadcrumbEvent = CardProvisioningBreadcrumbEvent(
                    flow = "Barclays Eligibility",
                    status = status,
                    reason = message,
                    method = GET_ELIGIBILITY_STATUS_METHOD,
                    throwable = throwable
                )
            )
        )
    }

    /**
     * Behaves like getEligibilityStatus but leaves no breadcrumbs. The request is passed through
     * as given, and an empty list is emitted as a Success like any other.
     */
    fun getProvisionInformation(requestProvisionWallet: CardProvisioningRequest): Flow<Result<List<CardProvisioningDataResponse>, Error>> {

        return flow {

            cardProvisioningRepository.getProvisioningInformation(requestProvisionWallet).also { result ->
                when (result) {
                    is Success -> {
                        emit(
                            Success<List<CardProvisioningDataResponse>>(
                                result.value
                            )
                        )
                    }

                    is Failure -> {
                        emit(result)
                    }
                }
            }
        }.catch { exception ->
            emit(
                Failure(
                    Error.Unknown(
                        exception.message.toString(),
                        -1,
                        exception
                    )
                )
            )
        }.flowOn(dispatcher).conflate()
    }

}
