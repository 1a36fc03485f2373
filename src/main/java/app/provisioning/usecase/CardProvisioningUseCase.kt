/*
 * Wraps two provisioning service calls in cold flows that run on an injected dispatcher, which
 * defaults to IO. Each method builds or receives a request, calls the service once inside the flow
 * and re-emits its Success or Failure. Any exception thrown upstream becomes a Failure holding
 * Error.Unknown with code -1. Only the eligibility path records breadcrumbs, and it does so for
 * both outcomes. Nothing runs until a collector starts the flow, and each new collection repeats
 * the service call.
 */
package app.provisioning.usecase

import app.breadcrumbs.Breadcrumbs
import app.events.BreadcrumbEvent
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningDataResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningRequest
import com.valvirex.wallet.barclays.data.card.provisioning.model.EligibilityStatusData
import com.valvirex.wallet.barclays.data.card.provisioning.model.EligibilityStatusRequest
import com.valvirex.wallet.barclays.data.card.provisioning.model.ProvisionType
import com.valvirex.wallet.barclays.data.card.provisioning.model.ValidationData
import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.newrelic.events.impl.CardProvisioningBreadcrumbEvent
import com.valvirex.wallet.barclays.domain.utils.error.Error
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Because of flowOn, the dispatcher only decides where the service call and breadcrumb recording
 * run; collectors still receive values in their own context.
 */
class CardProvisioningUseCase(
        private val cardProvisioningRepository: ProvisioningService,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Records a breadcrumb event for card provisioning status tracking.
     *
     * @param status The status of the operation (Success/Failure)
     * @param reason The detailed message or error reason
     * @param throwable Optional throwable for error cases
     */
    private fun recordBreadcrumb(status: String, reason: String, throwable: Throwable? = null) {
        // The origin text is fixed, so this helper only describes the eligibility path, which is
        // its only caller here.
        val cardProvisioningBreadcrumbEvent =
                CardProvisioningBreadcrumbEvent(
                        eventClass = "Barclays Eligibility",
                        status = status,
                        reason = reason,
                        origin = "CardProvisioningUseCase > getEligibilityStatus",
                        throwable = throwable
                )
        Breadcrumbs.addBreadcrumbEvent(BreadcrumbEvent(cardProvisioningBreadcrumbEvent))
    }

    fun getEligibilityStatus(
            type: ProvisionType,
            walletId: String,
            accountId: String,
            osVersion: String,
    ): Flow<Result2<EligibilityStatus, Error>> {
        // These request objects are built when the method is called, before any collection;
        // walletId goes into the token field, while accountId is passed to checkEligibility
        // separately.
        val components =
                ValidationData(androidOsVersion = osVersion)
        val eligibilityData =
                EligibilityStatusData(
                        provisionType = type.type,
                        validationData = components,
                        token = walletId
                )
        val cardProvisioningRequest = EligibilityStatusRequest(eligibilityData)
        return flow {
                    val eligibilityStatus =
                            cardProvisioningRepository.checkEligibility(accountId, cardProvisioningRequest)
                    // A result that is neither Success nor Failure ends the flow without emitting
                    // anything.
                    if (eligibilityStatus is Success) {
                        recordBreadcrumb(
                                status = "Success",
                                reason = "Eligibility status retrieved successfully"
                        )
                        emit(Success(eligibilityStatus.value))
                    } else if (eligibilityStatus is Failure) {
                        val reason = eligibilityStatus.reason
                        recordBreadcrumb(
                                status = "Failure",
                                reason = reason.message.toString(),
                                throwable = reason.throwable
                        )
                        emit(eligibilityStatus)
                    }
                }
                .catch { e -> emit(Failure(Error.Unknown(e.message.toString(), -1, e))) }
                .flowOn(dispatcher)
                .cancellable()
    }

    fun getProvisionInformation(requestProvisionWallet: CardProvisioningRequest):
            Flow<Result2<List<CardProvisioningDataResponse>, Error>> {
        return flow {
                    val provisioningInfo =
                            cardProvisioningRepository.provisionCards(requestProvisionWallet)
                    // Unlike the eligibility path, this path records no breadcrumb for either
                    // outcome.
                    if (provisioningInfo is Success) {
                        emit(Success(provisioningInfo.value))
                    } else {
                        if (provisioningInfo is Failure) {
                            emit(provisioningInfo)
                        }
                    }
                }
                .catch { e -> emit(Failure(Error.Unknown(e.message.toString(), -1, e))) }
                .flowOn(dispatcher)
                .cancellable()
    }
}
