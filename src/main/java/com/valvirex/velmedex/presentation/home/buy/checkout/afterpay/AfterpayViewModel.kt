/*
 * Runs the Afterpay side of checkout. requestAfterpayUrlToken fetches a redirect token and passes
 * a non-empty one to AfterpayCheckoutLauncher, and the launcher's outcome comes back through
 * onAfterpayResult, onAfterpayError or handleAfterpayIntent. handleAfterpayIntent reads a URL from
 * the returned intent, turns it into a draft order published on checkoutState, and tracks the
 * place-order screen. The view observes three LiveData: loading, checkoutState and errorState.
 * Recoverable failures go to the shared error trigger with a retry lambda that reruns the same
 * request, while other failures become an AfterpayErrorState and are reported to the error
 * tracker.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.afterpay

import app.analytics11.AnalyticsTracker
import android.content.Intent
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.buy.checkout.model.AfterpayDraftOrder
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import app.checkout2.DraftOrderUseCase
import errorhandling.ErrorEvent
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.errors.isRecoverable
import app.analytics.errors.AfterpayDraftOrderError
import app.analytics.errors.AfterpayError
import app.analytics.errors.AfterpayRedirectUrlError
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import livedata.SettableLiveData
import app.afterpay.a_2
import app.afterpay.d_2
import app.afterpay2.AfterpayStringProvider
import monitoring.AnalyticsTrackerImpl
import app.result.AuthError
import app.result.Failure
import app.result.Success
import checkout.afterpay.AfterpayRedirectUseCase
import app.analytics14.ScreenAnalyticsTracker

/**
 * Implements ErrorTrigger by passing errorEvents and posted errors through to errorTrigger, so
 * views can observe retryable errors here.
 */
class AfterpayViewModel(
    private val afterpayTokenUseCase: AfterpayRedirectUseCase,
    private val afterpayHelper: AfterpayCheckoutLauncher,
    private val createDraftOrderUseCase: DraftOrderUseCase,
    private val afterpayUiMapper: AfterpayStringProvider,
    private val analyticsService: AnalyticsTracker,
    private val newRelicClient: AnalyticsTrackerImpl
) : ViewModel(), ErrorTrigger {

    private val errorTrigger = ErrorTriggerViewModel()

    private val afterpayTracker = ScreenAnalyticsTracker(analyticsService)

    internal val loading = SettableLiveData<Boolean>()
    internal val checkoutState = SettableLiveData<Checkout>()
    /**
     * Each state carries an Int string resource id from AfterpayStringProvider, not display text.
     */
    internal val errorState = SettableLiveData<AfterpayErrorState>()

    private fun showLoading() {
        loading.value = true
    }

    private fun hideLoading() {
        loading.value = false
    }

    private fun launchRedirect(urlToken: String) {
        afterpayHelper.startAfterpayCheckout(urlToken)
    }

    private fun showNetworkError() {
        errorState.value =
            AfterpayErrorState.AfterpayNetworkError(
                afterpayUiMapper.getNetworkErrorStringId()
            )
    }

    private fun createUserInitiatedError() =
        AfterpayErrorState.AfterpayUserInitiatedError(
            afterpayUiMapper.getInitErrorStringId()
        )

    private fun createTokenError() =
        AfterpayErrorState.AfterpayTokenError(
            afterpayUiMapper.getInvalidUrlErrorStringId()
        )

    fun getLoading(): LiveData<Boolean> = loading
    fun getCheckoutState(): LiveData<Checkout> = checkoutState
    fun getErrorState(): LiveData<AfterpayErrorState> = errorState

    override val errorEvents: LiveData<ErrorEvent> get() = errorTrigger.errorEvents

    fun onAfterpayResult(afterpayResultIntent: Intent) {
        // result may be null, which the safe call on the tracking line below allows for.
        val result = a_2.f(afterpayResultIntent)
        when (result) {
            // USER_INITIATED and every other value, null included, give the same user-initiated
            // error. Only INVALID_CHECKOUT_URL and NO_CHECKOUT_URL give AfterpayInvalidUrlError.
            d_2.USER_INITIATED -> createUserInitiatedError()
            d_2.INVALID_CHECKOUT_URL,
            d_2.NO_CHECKOUT_URL ->
                AfterpayErrorState.AfterpayInvalidUrlError(
                    afterpayUiMapper.getInvalidUrlErrorStringId()
                )
            else -> createUserInitiatedError()
        }.also { errorState.value = it }

        // A null result is reported as an empty name.
        newRelicClient.trackError(AfterpayError(result?.name.orEmpty()))
    }

    /**
     * The launcher's reason only reaches the tracker. The user always sees the user-initiated
     * error, whatever the reason.
     */
    fun onAfterpayError(error: AfterpayCheckoutLauncher.AfterpayCheckoutError) {
        errorState.value = createUserInitiatedError()
        newRelicClient.trackError(AfterpayError(error.reason))
    }

    @Keep
    sealed class AfterpayErrorState(open val message: Int) {
        data class AfterpayInvalidUrlError(override val message: Int) :
            AfterpayErrorState(message)

        data class AfterpayUserInitiatedError(override val message: Int) :
            AfterpayErrorState(message)

        data class AfterpayTokenError(override val message: Int) : AfterpayErrorState(message)

        data class AfterpayNetworkError(override val message: Int) : AfterpayErrorState(message)

        data class AfterpayOnDraftError(override val message: Int) : AfterpayErrorState(message)
    }

    fun handleAfterpayIntent(afterpayResultIntent: Intent, screen: String) {
        // A null or empty URL shows the network error and skips both the draft order and the
        // tracking. Otherwise each runs in its own coroutine, so tracking does not wait for the
        // order.
        val redirectUrl = a_2.g(afterpayResultIntent)

        when {
            redirectUrl.isNullOrEmpty() -> showNetworkError()
            else -> {
                createAfterpayDraftOrder(redirectUrl)
                launchPlaceOrderTracking(screen)
            }
        }
    }

    fun handleRetryableError(error: AuthError, retryAction: () -> Unit) {
        // retryAction is handed over unchanged. Callers here pass a lambda that restarts their own
        // request.
        errorTrigger.postError(error, retryAction)
    }

    fun requestAfterpayUrlToken() {
        // The coroutine is tied to viewModelScope, so collection stops when the view model is
        // cleared.
        viewModelScope.launch {
            afterpayTokenUseCase.fetchRedirectToken()
                .onStart {
                    showLoading()
                }
                .collect { result ->
                    hideLoading()
                    // Loading is cleared before branching. A retry turns it back on through
                    // onStart when the new flow starts.
                    when (result) {
                        is Success -> {
                            val redirectUrl = result.value.redirectUrl
                            // A successful call with an empty URL shows the same token error as a
                            // non-recoverable failure, but nothing is reported to the tracker.
                            if (redirectUrl.isEmpty()) {
                                errorState.value = createTokenError()
                            } else {
                                launchRedirect(redirectUrl)
                            }
                        }
                        is Failure -> {
                            val cause = result.reason
                            // A recoverable cause is not reported. Its retry launches a new
                            // coroutine and collects a fresh flow.
                            if (cause.isRecoverable()) {
                                handleRetryableError(cause) { requestAfterpayUrlToken() }
                            } else {
                                errorState.value = createTokenError()
                                newRelicClient.trackError(AfterpayRedirectUrlError(cause))
                            }
                        }
                    }
                }
        }
    }

    fun createAfterpayDraftOrder(afterpayToken: String) {
        viewModelScope.launch {
            // The token here is the redirect URL that handleAfterpayIntent read from the intent.
            createDraftOrderUseCase.createAfterpayDraftOrder(
                AfterpayDraftOrder(token = afterpayToken)
            )
                .onStart {
                    showLoading()
                }
                .collect { draftOrderResult ->
                    when (draftOrderResult) {
                        is Success -> checkoutState.value = draftOrderResult.value
                        is Failure -> {
                            val cause = draftOrderResult.reason

                            if (cause.isRecoverable()) {
                                // The retry resends the same token, so it builds an equal
                                // AfterpayDraftOrder.
                                handleRetryableError(cause) { createAfterpayDraftOrder(afterpayToken) }
                            } else {
                                // This uses the same string id as the user-initiated error, but
                                // keeps its own subtype.
                                errorState.value =
                                    AfterpayErrorState.AfterpayOnDraftError(
                                        afterpayUiMapper.getInitErrorStringId()
                                    )
                                newRelicClient.trackError(AfterpayDraftOrderError(cause))
                            }
                        }
                    }
                    // This runs after every emitted result, whether it succeeded or failed.
                    hideLoading()
                }
        }
    }

    fun trackPlaceOrderEvent(screen: String) {
        afterpayTracker.trackScreen(screen)
    }

    /**
     * The returned Job is ignored by handleAfterpayIntent.
     */
    private fun launchPlaceOrderTracking(screenName: String) =
        viewModelScope.launch { trackPlaceOrderEvent(screenName) }
}
