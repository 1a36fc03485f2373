/*
 * Wraps the Tap and Pay client held by the wrapper to check whether a wallet is ready, ask whether
 * this card is already tokenized, and start push provisioning or wallet creation. The two queries
 * turn one-shot Play services task callbacks into callback flows that send a single result and
 * then close. Failures are logged as breadcrumbs before the result is sent. The activity-based
 * calls read the wrapper's activity reference and do nothing when the activity is gone or the
 * client is null, and removeDataChangedListener clears the client for every later call.
 */
package com.valvirex.wallet.barclays.domain.wallet.google

import com.valvirex.wallet.barclays.app.config.monitoring.leaveBreadcrumb
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.TapAndPayWrapperClient
import com.valvirex.wallet.barclays.domain.newrelic.events.impl.CardProvisioningBreadcrumbEvent
import com.valvirex.wallet.barclays.domain.newrelic.events.impl.CardProvisioningEligibilityBreadcrumb
import com.valvirex.wallet.barclays.domain.wallet.BarclaysWalletStatus
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Method labels recorded in failure breadcrumbs so each entry names the query that failed.
 */
private const val GET_ACTIVE_WALLET_ID_METHOD = "GoogleWalletUseCase > getActiveWalletId"
private const val IS_TOKENIZED_METHOD = "GoogleWalletUseCase > isTokenized"

class GoogleWalletUseCase(
    private val wrapper: TapAndPayWrapperClient,
    private val cardLastDigits: String,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    private val dataChangedListeners = mutableMapOf<() -> Unit, TapAndPay.DataChangedListener>()

    /**
     * Sends READY when the active wallet id lookup succeeds and NOT_READY when it fails; the
     * listener closes the channel after that one send, so at most one status is emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getActiveWalletId(): Flow<BarclaysWalletStatus> = callbackFlow {
        wrapper.tapAndPayClient?.activeWalletId?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                trySend(BarclaysWalletStatus.READY)
            } else {
                val exception = task.exception
                leaveApiExceptionBreadcrumb(
                    flow = "GPay SDK Eligibility",
                    method = GET_ACTIVE_WALLET_ID_METHOD,
                    apiException = exception as ApiException
                )
                handleExceptionError()
            }
            // Closing the channel ends the flow after the single result, which lets collectors
            // such as checkingGooglePay complete.
            close()
        } ?: close()

        // Keeps the flow open until the task callback cancels it or the collector stops
        // collecting.
        awaitClose { cancel() }
    }.flowOn(dispatcher).conflate()

    private fun ProducerScope<BarclaysWalletStatus>.handleExceptionError() =
        trySend(BarclaysWalletStatus.NOT_READY)

    /**
     * typeCard carries the card network first and the token service provider second; emits the
     * lookup result paired with null on success, or false paired with the ApiException on failure.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun isTokenized(typeCard: Pair<Int, Int>): Flow<Pair<Boolean, ApiException?>> =
        callbackFlow {
            wrapper.tapAndPayClient?.isTokenized(getTokenizedRequest(typeCard))?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    trySend(task.result to null)
                } else {
                    val exception = task.exception as ApiException
                    leaveApiExceptionBreadcrumb(
                        flow = "GPay SDK Provisioning",
                        method = IS_TOKENIZED_METHOD,
                        apiException = exception
                    )
                    // task.isSuccessful is false in this branch, so the pair sent here is always
                    // false with the exception.
                    trySend(task.isSuccessful to exception)
                }
                close()
            } ?: close()
            awaitClose { cancel() }

        }.flowOn(dispatcher).conflate()

    /**
     * The breadcrumb message joins the exception's status code and message with a colon, and the
     * cause is passed along unchanged.
     */
    private fun leaveApiExceptionBreadcrumb(
        flow: String,
        method: String,
        apiException: ApiException
    ) {
        leaveBreadcrumb(
            CardProvisioningEligibilityBreadcrumb(
                CardProvisioningBreadcrumbEvent(
                    flow = flow,
                    status = "Failure",
                    reason = "${apiException.statusCode}: ${apiException.message}",
                    method = method,
                    throwable = apiException.cause
                )
            )
        )
    }

    /**
     * Re-emits each status from the private readiness flow, so a collector gets READY or NOT_READY
     * once and then completion.
     */
    fun checkingGooglePay(): Flow<BarclaysWalletStatus> {
        return flow {
            getActiveWalletId().collect {
                emit(it)
            }
        }
    }

    /**
     * The request identifies the card by the cardLastDigits given to the constructor, with network
     * and provider taken from typeCard in that order.
     */
    private fun getTokenizedRequest(typeCard: Pair<Int, Int>): IsTokenizedRequest =
        IsTokenizedRequest.Builder()
            .setIdentifier(cardLastDigits)
            .setNetwork(typeCard.first)
            .setTokenServiceProvider(typeCard.second)
            .build()

    /**
     * The request code is what the caller later matches in its activity result; nothing starts if
     * the activity has been released.
     */
    fun pushTokenize(pushTokenizeRequest: PushTokenizeRequest, requestCodePushTokenize: Int) {
        val activity = wrapper.activityRef.get()
        if (activity != null) {
            wrapper.tapAndPayClient?.pushTokenize(activity, pushTokenizeRequest, requestCodePushTokenize)
        }
    }

    /**
     * Creates a wallet on device for the current user.
     * @param requestCreateWallet the caller can pass in a unique request code used to identify the
     * result data delivered to their Activity#onActivityResult
     */
    fun createWallet(requestCreateWallet: Int) {
        val activity = wrapper.activityRef.get()
        if (activity != null) {
            wrapper.tapAndPayClient?.createWallet(activity, requestCreateWallet)
        }
    }

    /**
     * The callback runs each time the client reports a change in wallet data.
     */
    fun registerDataChangedListener(function: () -> Unit) {
        val listener = TapAndPay.DataChangedListener { function.invoke() }
        dataChangedListeners[function] = listener
        wrapper.tapAndPayClient?.registerDataChangedListener(listener)
    }

    fun removeDataChangedListener(function: () -> Unit) {
        dataChangedListeners.remove(function)?.let { wrapper.tapAndPayClient?.removeDataChangedListener(it) }
        // Clearing the client turns every later call on this use case into a no-op through the
        // null-safe calls.
        wrapper.tapAndPayClient = null
    }
}
