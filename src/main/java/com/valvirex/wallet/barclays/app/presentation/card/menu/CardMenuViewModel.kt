/*
 * Turns taps on the card menu into an analytics call plus a MenuState for the screen to act on.
 * Each simple tap logs and emits its state at once. Sign-out instead collects a flow from
 * SignOutUseCase in viewModelScope, sets progress and signing-out flags around it, and emits
 * SignedOut for each value the flow yields.
 */
package com.valvirex.wallet.barclays.app.presentation.card.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import com.valvirex.wallet.barclays.app.presentation.card.summary.details.CreditCardDetailEventsAnalytics
import com.valvirex.wallet.barclays.domain.session.signout.SignOutUseCase
import state.ProgressState

class CardMenuViewModel(
    private val signOutUseCase: SignOutUseCase,
    private val barclaysAnalytics: CreditCardDetailEventsAnalytics
) : ViewModel() {

    private val _errorEvents = SingleLiveEvent<ProgressState>()
    private val _navigationEvents = SingleLiveEvent<ProgressState>()
    private val _menuState = SingleLiveEvent<MenuState>()
    /**
     * A plain MutableLiveData that keeps its last value, unlike the SingleLiveEvent fields above.
     */
    private val _signingOut = MutableLiveData<Boolean>()

    val errorEvents: LiveData<ProgressState> = _errorEvents
    val navigationEvents: LiveData<ProgressState> = _navigationEvents
    val menuState: LiveData<MenuState> = _menuState
    fun onSettingsTapped() {
        barclaysAnalytics.callLinkTapped()
        _menuState.value = MenuState.ShowSettings
    }

    fun onGooglePayTapped() {
        barclaysAnalytics.addToWalletTapped("Google Pay")
        _menuState.value = MenuState.ShowGooglePay
    }

    fun onHelpTapped() {
        barclaysAnalytics.checkOnlineTapped()
        _menuState.value = MenuState.ShowHelp
    }

    fun onCardDetailsTapped() {
        barclaysAnalytics.privacyPolicyTapped()
        _menuState.value = MenuState.ShowCardDetails
    }

    fun onSignOutTapped() {
        barclaysAnalytics.signOutTapped()
        // The collection is cancelled if the ViewModel is cleared, and onCompletion runs on
        // success, error or cancellation, so progress is always hidden and the flag reset.
        viewModelScope.launch {
            signOutUseCase.signOut()
                .onStart {
                    _signingOut.value = true
                    _navigationEvents.value = ProgressState.Visible
                }
                .onCompletion {
                    _signingOut.value = false
                    _navigationEvents.value = ProgressState.Hidden
                }
                .collect {
                    _menuState.value = MenuState.SignedOut
                }
        }
    }

    fun onTermsTapped() {
        barclaysAnalytics.termsAndConditionsLinkTapped()
        _menuState.value = MenuState.ShowTerms
    }

    sealed class MenuState {
        object ShowSettings : MenuState()
        object ShowGooglePay : MenuState()
        object ShowHelp : MenuState()
        object ShowCardDetails : MenuState()
        object SignedOut : MenuState()
        object ShowTerms : MenuState()
    }

    /**
     * True from the start of sign-out until its flow ends, then false; it has no value before the
     * first sign-out.
     */
    val signingOut: LiveData<Boolean> = _signingOut
}
