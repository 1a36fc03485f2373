/*
 * Backs the home screen with three actions: running a startup callback on a background dispatcher,
 * reporting a cancelled-authentication error, and sending an experiments analytics event. Error
 * handling is delegated to an ErrorHandlerImpl built from the same analytics tracker and session
 * provider, so showError here comes from that delegate.
 */
package app.privomex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics11.AnalyticsTracker
import com.valvirex.velmedex.framework.utils.Brand
import app.error.ErrorHandler
import app.error.ErrorHandlerImpl
import app.result.AuthError
import auth3.SessionProvider
import app.tracking.AnalyticsEvent
import home.shell.ExperimentVariationIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.valvirex.velmedex.framework.utils.brandShortName

class HomeActivityViewModel(
    private val analyticsService: AnalyticsTracker,
    sessionServiceManager: SessionProvider,
    private val experimentAndVariationIdsUseCase: ExperimentVariationIds,
    private val currentBrand: Brand
) : ViewModel(), ErrorHandler by ErrorHandlerImpl(
    analyticsService,
    sessionServiceManager
) {
    /**
     * The callback runs on Dispatchers.Default inside viewModelScope, so clearing the ViewModel
     * cancels it. The returned Job lets callers wait on it or cancel it.
     */
    fun initThirdPartyLibraries(callback: () -> Unit): Job =
        viewModelScope.launch(Dispatchers.Default) {
            callback()
        }

    fun reportError() {
        showError(AuthError.AuthenticationCancelled())
    }

    fun trackSessionEvent() {
        // Variation ids are read at call time. The event is tagged with the short name of the
        // brand passed to the constructor.
        val variationIds = experimentAndVariationIdsUseCase.getOptimizelyVariationIds()
        analyticsService.trackEvent(
            AnalyticsEvent.ExperimentsEventTracked(
                variationIds,
                currentBrand.brandShortName
            )
        )
    }
}
