/*
 * Chooses where an action needing sign-in should lead, based on the account's signed-in status,
 * and lets the order-history deep link through only for authenticated accounts. Each call starts a
 * coroutine in viewModelScope, so results arrive later through the exposed LiveData streams.
 */
package com.valvirex.velmedex.presentation.shared

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.common.utils.extensions.safeSetValue
import kotlinx.coroutines.launch

class AuthenticationNeededSharedViewModel(
    private val signedInStatusUseCase: SignedInStatusUseCase
) : ViewModel() {

    /**
     * Possible destinations emitted by getUserStatus.
     */
    sealed class Navigation {
        data class GoToSignIn(val flowId: String?) : Navigation()
        data object GoToGuestSignIn : Navigation()
        data object RequestAnonymousAuthentication : Navigation()
    }

    private val _onNavigationState = MutableLiveData<Navigation>()
    val onNavigationState: LiveData<Navigation>
        get() = _onNavigationState

    private val _goToOrderHistoryWithDeeplink = MutableLiveData<Uri>()
    val goToOrderHistoryWithDeeplink: LiveData<Uri>
        get() = _goToOrderHistoryWithDeeplink

    /**
     * For example, a GuestStatus or RecognizedGuestStatus emits GoToGuestSignIn and drops flowId,
     * while an authenticated status falls to the else branch.
     */
    fun getUserStatus(flowId: String? = null) {
        viewModelScope.launch {
            _onNavigationState.value = when (signedInStatusUseCase.getStatus()) {
                AccountLoggedStatus.AnonymousStatus -> Navigation.RequestAnonymousAuthentication
                AccountLoggedStatus.GuestStatus,
                AccountLoggedStatus.RecognizedGuestStatus -> Navigation.GoToGuestSignIn

                else -> Navigation.GoToSignIn(flowId = flowId)
            }
        }
    }

    fun canUserGoToMyOrderHistory(deeplink: Uri) {
        viewModelScope.launch {
            val authenticatedStatuses = listOf(
                AccountLoggedStatus.AuthenticatedStatus,
                AccountLoggedStatus.RecognizedAuthenticatedStatus
            )
            // Any other status emits nothing, so observers are not told that access was refused.
            if (signedInStatusUseCase.getStatus() in authenticatedStatuses) {
                _goToOrderHistoryWithDeeplink.safeSetValue(deeplink)
            }
        }
    }
}
