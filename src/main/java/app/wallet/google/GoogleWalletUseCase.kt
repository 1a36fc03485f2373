/*
 * Wraps a TapAndPayClient to check whether a wallet is active, check whether a card is tokenized,
 * register for data changes, and start wallet creation or push tokenization. Task results become
 * callbackFlows that send a single value and then cancel themselves, running on the given
 * dispatcher. Failures are logged as breadcrumbs built from the ApiException's status code and
 * message. checkingGooglePay re-emits the READY or NOT_READY status from getActiveWalletId through
 * CheckingStatusForwarder. The two activity-based calls do nothing when activityRef.get() returns
 * null.
 */
package app.wallet.google

import app.breadcrumbs.Breadcrumbs
import app.events.BreadcrumbEventWrapper
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.TapAndPayWrapperClient
import com.valvirex.wallet.barclays.domain.newrelic.events.impl.CardProvisioningBreadcrumbEvent
import com.valvirex.wallet.barclays.domain.wallet.BarclaysWalletStatus
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GoogleWalletUseCase(
    private val wrapper: TapAndPayWrapperClient,
    private val cardLastDigits: String,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Read from the wrapper once, when the use case is built; every call below goes through this
     * instance.
     */
    private var tapAndPayClient: TapAndPayClient = wrapper.tapAndPayClient

    /**
     * Cold flow: each collection starts a new active-wallet request and emits its single status.
     */
    fun checkingGooglePay(): Flow<BarclaysWalletStatus> = flow {
        getActiveWalletId().collect(CheckingStatusForwarder(this))
    }

    fun createWallet(requestCode: Int) {
        // With no activity available the request is skipped and nothing reports that.
        wrapper.activityRef.get()?.let {
            tapAndPayClient.createWallet(it, requestCode)
        }
    }

    /**
     * Emits (result, null) on success or (false, exception) on failure; typeCard.first is the
     * network and typeCard.second is the token service provider.
     */
    fun isTokenized(typeCard: Pair<Int, Int>): Flow<Pair<Boolean, ApiException?>> =
        callbackFlow {
            tapAndPayClient.isTokenized(buildIsTokenizedRequest(typeCard)).addOnCompleteListener {
                if (it.isSuccessful) {
                    trySend(it.result to null)
                } else {
                    val exception = (it.exception as ApiException).also {
                        logFailure(
                            "GPay SDK Provisioning",
                            "GoogleWalletUseCase > isTokenized",
                            it
                        )
                    }
                    // isSuccessful is false on this branch, so the pair's first value is always
                    // false.
                    trySend(it.isSuccessful to exception)
                }
                // The task delivers a single result, so the producer is cancelled right after it
                cancel()
            }

            // Keeps the producer open until the listener cancels it or the collector stops
            // collecting.
            awaitClose { cancel() }
        }.flowOn(dispatcher).distinctUntilChanged()

    fun pushTokenize(
        pushTokenizeRequest: PushTokenizeRequest,
        requestCodePushTokenize: Int
    ) {
        wrapper.activityRef.get()?.let {
            tapAndPayClient.pushTokenize(
                it,
                pushTokenizeRequest,
                requestCodePushTokenize
            )
        }
    }

    /**
     * Each call registers another listener, and the callback receives no details of what changed.
     */
    fun setDataChangedListener(dataChangeCallback: () -> Unit) {
        tapAndPayClient.registerDataChangedListener {
            dataChangeCallback.invoke()
        }
    }

    /**
     * Any successful task counts as READY, whatever wallet id it returns; a failed task is logged
     * and then sends NOT_READY.
     */
    private fun getActiveWalletId(): Flow<BarclaysWalletStatus> =
        callbackFlow {
            tapAndPayClient.activeWalletId.addOnCompleteListener {
                if (it.isSuccessful) {
                    trySend(BarclaysWalletStatus.READY)
                } else {
                    (it.exception as ApiException).also {
                        logFailure(
                            "GPay SDK Eligibility",
                            "GoogleWalletUseCase > getActiveWalletId",
                            it
                        )
                    }

                    emitNotReadyStatus(this)
                }
                cancel()
            }

            awaitClose { cancel() }
        }.flowOn(dispatcher).distinctUntilChanged()

    /**
     * Identifies the card by the last digits passed to the constructor.
     */
    private fun buildIsTokenizedRequest(typeCard: Pair<Int, Int>): IsTokenizedRequest =
        with(IsTokenizedRequest.Builder()) {
            setIdentifier(cardLastDigits)
            setNetwork(typeCard.first)
            setTokenServiceProvider(typeCard.second)
            build()
        }

    private fun emitNotReadyStatus(sendChannel: ProducerScope<BarclaysWalletStatus>) =
        sendChannel.trySend(BarclaysWalletStatus.NOT_READY)

    /**
     * For example, statusCode 15 with message "timeout" is logged as "15: timeout", with the
     * exception's cause attached.
     */
    private fun logFailure(flow: String, method: String, apiException: ApiException) {
        Breadcrumbs.addBreadcrumbEvent(
            BreadcrumbEventWrapper(
                CardProvisioningBreadcrumbEvent(
                    flowName = flow,
                    status = "Failure",
                    message = "${apiException.statusCode}: ${apiException.message}",
                    method = method,
                    exception = apiException.cause
                )
            )
        )
    }

    /**
     * Forwards each value unchanged to the outer flow's collector, so checkingGooglePay emits
     * exactly what getActiveWalletId sends.
     */
    private class CheckingStatusForwarder(private val collector: FlowCollector<BarclaysWalletStatus>) :
        FlowCollector<BarclaysWalletStatus> {

        override suspend fun emit(value: BarclaysWalletStatus) {
            collector.emit(value)
        }
    }
}
