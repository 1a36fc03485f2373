/*
 * Shares session state between screens. It publishes a URL/title pair, the account's logged status
 * and an announcement state through LiveData, and it keeps the current tab position in
 * SavedStateHandle so the position survives process recreation. Analytics calls are delegated to a
 * SessionEventsAnalyticsImpl built from the given service.
 */
package presentation.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import app.extensions.setValueOrPost as setValueSafely
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalytics
import authstate.AuthStateManager
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalyticsImpl
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import ui.AccountUseCase

class SessionSharedViewModel(
    private val valueCenterFlagUseCase: AuthStateManager,
    private val accountUseCase: AccountUseCase,
    analyticsService: AnalyticsService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), SessionEventsAnalytics by SessionEventsAnalyticsImpl(analyticsService) {
    /**
     * This is a plain MutableLiveData and keeps its last value, so an observer that attaches later
     * still receives the most recent announcement.
     */
    private val _announceStateLiveData: MutableLiveData<AnnounceState> = MutableLiveData()
    val announceStateLiveData: LiveData<AnnounceState>
        get() = _announceStateLiveData

    /**
     * The pair holds the URL first and the title second, in the order emitUrlTitle builds it.
     */
    private val urlTitleEvent = SingleLiveEvent<Pair<String, String>>()
    val urlTitleLiveData: LiveData<Pair<String, String>>
        get() = urlTitleEvent

    private val loggedStatusEvent = SingleLiveEvent<AccountLoggedStatus>()
    val loggedStatus: LiveData<AccountLoggedStatus>
        get() = loggedStatusEvent

    /**
     * Reads 0 when nothing has been stored under "currentTabPosition" yet.
     */
    var currentTabPosition: Int
        get() = savedStateHandle.get<Int>("currentTabPosition") ?: 0
        set(position) {
            savedStateHandle["currentTabPosition"] = position
        }

    fun fetchUserStatusToMoveToRecognized() {
        viewModelScope.launch {
            // If there is no account, or it has no logged status, nothing is published and
            // observers keep what they last received.
            val accountLoggedStatus = accountUseCase.getAccount()?.userLoggedStatus
            if (accountLoggedStatus != null) {
                loggedStatusEvent.setValueSafely(accountLoggedStatus)
            }
        }
    }

    fun emitUrlTitle(url: String, title: String = "") {
        urlTitleEvent.setValueSafely(Pair(url, title))
    }

    fun showAutomaticSignInError(errorMessageId: Int) {
        _announceStateLiveData.setValueSafely(AnnounceState.OnAutomaticSignInError(errorMessageId))
    }

    /**
     * Publishes the event first, then stores the screen type as the session state (null becomes an
     * empty string) and turns remember-me on.
     */
    fun sendRegistrationEvent(registrationEvent: AnnounceState, screenType: String?){
        _announceStateLiveData.setValueSafely(registrationEvent)
        valueCenterFlagUseCase.setSessionState(screenType.orEmpty())
        valueCenterFlagUseCase.setRememberMe(true)
    }

    fun showExistingUser(account: Account){
        _announceStateLiveData.setValueSafely(AnnounceState.OnExistingUser(account))
    }

    /**
     * Announcements published through announceStateLiveData; sendRegistrationEvent accepts any of
     * these subtypes from its caller.
     */
    sealed class AnnounceState {
        data class OnAutomaticSignInError(val errorMessageId: Int) : AnnounceState()
        object Idle : AnnounceState()
        data class OnExistingUser(val account: Account) : AnnounceState()
    }
}
