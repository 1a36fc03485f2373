/*
 * Holds the navigation state of the location preference screen as LiveData that the view observes.
 * Construction starts the use case's load on the IO dispatcher and does not wait for it. The
 * public methods then set the state directly to idle, loading, error, or a privacy-policy step
 * that carries the URL from the use case. Those assignments use LiveData's value setter, so they
 * must run on the main thread.
 */
package com.valvirex.velmedex.presentation.store.profile.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.LocationPreferenceUseCase
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationPreferenceViewModel(
    private val locationPreferenceUseCase: LocationPreferenceUseCase
) : ViewModel() {

    // region Private Properties
    private val state = MutableLiveData<NavigationState>()
    // endregion

    // region Initializers
    init {
        // This ViewModel keeps no result from the load, and the state has no value until a public
        // method sets one.
        viewModelScope.launch(Dispatchers.IO) {
            locationPreferenceUseCase.load()
        }
    }
    // endregion

    // region Public Methods
    fun resetState() {
        state.value = NavigationState.Idle
    }

    fun showLoading() {
        state.value = NavigationState.Loading
    }

    fun showError() {
        state.value = NavigationState.Error
    }

    fun getState(): LiveData<NavigationState> {
        return state
    }

    fun navigateToPrivacyPolicy() {
        val url = locationPreferenceUseCase.privacyPolicyUrl()
        state.value = NavigationState.NavigateToPrivacyPolicy(url)
    }

    fun dismissPrivacyPolicy() {
        // Leaves the privacy-policy step by going back to Idle, the same value resetState sets.
        state.value = NavigationState.Idle
    }
    // endregion

    // region Sub Classes
    sealed class NavigationState: Serializable {
        object Idle : NavigationState()
        object Loading : NavigationState()
        /**
         * A data class, so two states with the same URL compare equal.
         */
        data class NavigateToPrivacyPolicy(val url: String) : NavigationState()
        object Error : NavigationState()
    }
    // endregion
}
