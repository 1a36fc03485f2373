/*
 * View model for the main screen. It loads the saved access token lazily into LiveData, records
 * provisioning results as monitoring breadcrumbs, and forwards manage-card view analytics with a
 * normalised brand prefix. Network exception handling comes from delegation to
 * BarclaysNetworkExceptionHandlerImpl.
 */
package com.valvirex.wallet.barclays.app.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.wallet.barclays.app.config.monitoring.leaveBreadcrumb
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.CreditCardDetailEventsAnalytics
import com.valvirex.wallet.barclays.app.presentation.extensions.safeSetValue
import com.valvirex.wallet.barclays.app.presentation.messageHandler.BarclaysNetworkExceptionHandler
import com.valvirex.wallet.barclays.app.presentation.messageHandler.BarclaysNetworkExceptionHandlerImpl
import com.valvirex.wallet.barclays.domain.newrelic.events.impl.ProvisioningResultBreadcrumb
import com.valvirex.wallet.barclays.domain.session.LocalSessionTokenUseCase

import java.util.Locale

import kotlinx.coroutines.launch

internal class MainViewModel(
    private val localSessionTokenUseCase: LocalSessionTokenUseCase,
    private val creditCardDetailEventsAnalytics: CreditCardDetailEventsAnalytics
) : ViewModel(), BarclaysNetworkExceptionHandler by BarclaysNetworkExceptionHandlerImpl() {

    private val _onAccessTokenRetrieved: MutableLiveData<String?> = MutableLiveData(null)

    val onAccessTokenRetrieved: LiveData<String?>
        get() {
            // The token lookup starts from this getter, not from init, and runs again on every
            // read while the value is still null, so with empty tokens each read launches another
            // lookup.
            if (_onAccessTokenRetrieved.value == null) {
                getSavedToken()
            }
            return _onAccessTokenRetrieved
        }

    private fun getSavedToken() {
        // Runs in viewModelScope, so the lookup is cancelled when the view model is cleared;
        // observers get null when tokens are empty, otherwise the stored access token.
        viewModelScope.launch {
            if (localSessionTokenUseCase.areTokensEmpty()) {
                _onAccessTokenRetrieved.safeSetValue(null)
            } else {
                val accessToken = localSessionTokenUseCase.getAccessToken()
                _onAccessTokenRetrieved.safeSetValue(accessToken)
            }
        }
    }

    /**
     * Called to send analytics breadcrumbs for provisioning result events
     *
     * @param result The provisioning result message
     * @param resultCode The provisioning result code
     * @param extras The extra key/value data of the provisioning result
     */
    fun handleTokenizationResult(result: String, resultCode: Int, extras: Map<String, Any?>) {
        // The result, code and extras are passed unchanged into a single breadcrumb.
        val breadcrumb =
            ProvisioningResultBreadcrumb(
                result,
                resultCode,
                extras
            )

        leaveBreadcrumb(breadcrumb)
    }

    fun trackManageCardViewed(loyaltyTierStatus: String, currentBrandPrefix: String, previousPageName: String) {
        // Only the exact lowercase "gap" is mapped, to "gp"; any other prefix, including "GAP",
        // passes through unchanged.
        val brandPrefix = if (currentBrandPrefix == "gap") {
            "GP".lowercase(Locale.ROOT)
        } else {
            currentBrandPrefix
        }
        creditCardDetailEventsAnalytics.manageCardViewed(loyaltyTierStatus, brandPrefix, previousPageName)
    }
}
