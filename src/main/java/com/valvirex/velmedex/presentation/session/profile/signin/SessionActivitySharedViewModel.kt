/*
 * Shares state across the session screens. It forwards a one-time code taken from SMS to
 * observers, and on request clears saved authentication variables unless the account is already
 * authenticated. Error handling is delegated to an ErrorHandlerImpl built from the analytics and
 * session services.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.error.ErrorHandler
import com.valvirex.velmedex.presentation.error.ErrorHandlerImpl
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import kotlinx.coroutines.launch

class SessionActivitySharedViewModel(
    analyticsService: AnalyticsService,
    private val sessionServiceManager: SessionServiceManager,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val authenticationServiceManager: AuthenticationServiceManager
) : ViewModel(),
    ErrorHandler by ErrorHandlerImpl(analyticsService, sessionServiceManager) {

    /**
     * The mutable source stays private, so outside code only observes the read-only view below and
     * can post only through onOtpRetrievedFromSms.
     */
    private val _onOtpRetrievedFromSms = SingleLiveData<String>()
    val onOtpRetrievedFromSms: LiveData<String> get() = _onOtpRetrievedFromSms

    fun removeSavedVariables() {
        // The status lookup runs in viewModelScope, so it is cancelled if the view model is
        // cleared before it finishes.
        viewModelScope.launch {
            val statusLogin = signedInStatusUseCase.getStatus()
            // Any status other than AuthenticatedStatus triggers the removal, so an authenticated
            // session keeps its saved variables.
            if (statusLogin != AccountLoggedStatus.AuthenticatedStatus) {
                authenticationServiceManager.removeSavedVariables()
            }

        }
    }

    fun onOtpRetrievedFromSms(otp: String) {
        // Observers of the onOtpRetrievedFromSms property receive this code.
        _onOtpRetrievedFromSms.value = otp
    }

}
