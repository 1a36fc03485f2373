package com.valvirex.wallet.barclays.app.presentation.card.menu

import analytics.BarclaysAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import loading.LoadingEvent
import app.session.signout.SignOutUseCase

class CardMenuViewModel(
    private val signOutUseCase: SignOutUseCase,
    private val barclaysAnalytics: BarclaysAnalytics
) : ViewModel() {

    private val _errorEvents = SingleLiveEvent<LoadingEvent>()
    private val _navigationEvents = SingleLiveEvent<LoadingEvent>()
    /**
     * One-off menu choices, kept separate from the signing-out flag.
     */
    private val _menuState = SingleLiveEvent<MenuState>()
    /**
     * A plain MutableLiveData keeps its latest value and replays it to new observers.
     */
    private val _signingOut = MutableLiveData<Boolean>()

    val errorEvents: LiveData<LoadingEvent> = _errorEvents
    val navigationEvents: LiveData<LoadingEvent> = _navigationEvents
    val menuState: LiveData<MenuState> = _menuState
    fun onSettingsTapped() {
        barclaysAnalytics.trackSettingsTapped()
        _menuState.value = MenuState.ShowSettings
    }

    fun onGooglePayTapped() {
        barclaysAnalytics.trackWalletTapped("Google Pay")
        _menuState.value = MenuState.ShowGooglePay
    }

    fun onHelpTapped() {
        barclaysAnalytics.trackHelpTapped()
        _menuState.value = MenuState.ShowHelp
    }

    fun onCardDetailsTapped() {
        barclaysAnalytics.trackCardDetailsTapped()
        _menuState.value = MenuState.ShowCardDetails
    }

    fun onSignOutTapped() {
        barclaysAnalytics.trackSignOutTapped()
        // Cancelled with viewModelScope when this ViewModel is cleared.
        viewModelScope.launch {
            signOutUseCase.signOut()
                .onStart {
                    _signingOut.value = true
                    _navigationEvents.value = LoadingEvent.Show
                }
                .onCompletion {
                    _signingOut.value = false
                    _navigationEvents.value = LoadingEvent.Hide
                }
                .collect {
                    _menuState.value = MenuState.SignedOut
                }
        }
    }

    fun onTermsTapped() {
        barclaysAnalytics.trackTermsTapped()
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

    val signingOut: LiveData<Boolean> = _signingOut
}
