/*
 * Holds session-screen state shared between screens: the selected tab, registration outcomes,
 * requests to open a URL in a web view, and the current account's logged status. The tab position
 * is kept in SavedStateHandle, so it is restored when the ViewModel is rebuilt from saved state.
 * Registration results go through a plain MutableLiveData, so a new observer receives the latest
 * event again. Web-view navigation and logged status use SingleLiveData instead. Analytics calls
 * are delegated to a SessionEventsAnalyticsImpl built from the injected AnalyticsService.
 */
package com.valvirex.velmedex.presentation.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalytics
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.launch

/**
 * Key shared by saveTabPosition and getTabPosition; renaming it drops any position saved under the
 * old key.
 */
private const val CURRENT_TAB_POSITION = "currentTabPosition"
private const val DEFAULT_TAB_POSITION = 0
private const val NO_TITLE = ""

class SessionSharedViewModel(
    private val valueCenterFlagUseCase: ValueCenterFlagUseCase,
    private val accountUseCase: AccountUseCase,
    analyticsService: AnalyticsService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), SessionEventsAnalytics by SessionEventsAnalyticsImpl(analyticsService) {
    private val _onRegistrationEvent = MutableLiveData<RegistrationEvent>()
    private val _navigateToSingleWebViewFragmentEvent =
        SingleLiveData<Pair<String, String>>()
    private val _onUserStatusToMoveToRecognized = SingleLiveData<AccountLoggedStatus>()

    val onRegistrationEvent: LiveData<RegistrationEvent>
        get() = _onRegistrationEvent

    val navigateToSingleWebViewFragmentEvent: LiveData<Pair<String, String>>
        get() = _navigateToSingleWebViewFragmentEvent

    val onUserStatusToMoveToRecognized: LiveData<AccountLoggedStatus>
        get() = _onUserStatusToMoveToRecognized

    fun saveTabPosition(position: Int) {
        savedStateHandle[CURRENT_TAB_POSITION] = position
    }

    /**
     * Falls back to the first tab, position 0, when no position has been saved yet.
     */
    fun getTabPosition(): Int = savedStateHandle[CURRENT_TAB_POSITION] ?: DEFAULT_TAB_POSITION

    /**
     * The pair holds the url first and the title second; the title defaults to NO_TITLE.
     */
    fun navigateToExternalBrowser(url: String, title: String = NO_TITLE) {
        _navigateToSingleWebViewFragmentEvent.safeSetValue(Pair(url, title))
    }

    /**
     * Besides publishing the event, this flags the registration analytic to be sent later for the
     * given screen. A null screenType is passed on as an empty string.
     */
    fun registrationSucceeded(registrationEvent: RegistrationEvent, screenType: String?) {
        _onRegistrationEvent.safeSetValue(registrationEvent)
        valueCenterFlagUseCase.markRegisterAnalyticNeedsToBeCalled(screenType.orEmpty())
        valueCenterFlagUseCase.setRegisterAnalyticSource(true)
    }

    fun onAutomaticSignInAfterRegisterError(errorMessageId: Int) {
        _onRegistrationEvent.safeSetValue(RegistrationEvent.OnAutomaticSignInError(errorMessageId))
    }

    fun userAlreadyExist(account: Account) {
        _onRegistrationEvent.safeSetValue(RegistrationEvent.OnExistingUser(account))
    }

    /**
     * Runs in viewModelScope, so the lookup is cancelled when the ViewModel is cleared. Nothing is
     * emitted when the account info or its logged status is null.
     */
    fun getUserStatusToMoveToRecognized() {
        viewModelScope.launch {
            accountUseCase.getAccountInfo()?.userLoggedStatus?.let {
                _onUserStatusToMoveToRecognized.safeSetValue(it)
            }
        }
    }

    /**
     * Values pushed through onRegistrationEvent. OnExistingUser carries the account that was
     * found, and OnAutomaticSignInError carries an error message id.
     */
    sealed class RegistrationEvent {

        object OnSuccess : RegistrationEvent()

        data class OnExistingUser(val account: Account) : RegistrationEvent()

        object OnAutomaticSignInSuccess : RegistrationEvent()

        data class OnAutomaticSignInError(val errorMessageId: Int) : RegistrationEvent()
    }
}
