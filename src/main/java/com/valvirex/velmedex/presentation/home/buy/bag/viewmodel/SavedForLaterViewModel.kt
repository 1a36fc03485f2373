/*
 * Fetches the signed-in status on request and exposes it as one-shot LiveData, while
 * isAuthenticated reads the last held value synchronously.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SavedForLaterViewModel(
    private val signedInStatusUseCase: SignedInStatusUseCase
) : ViewModel() {

    private val _onAuthenticationStatus: SingleLiveData<Boolean> =
        SingleLiveData()
    val onAuthenticationStatus: LiveData<Boolean> get() = _onAuthenticationStatus


    /**
     * postValue hands the result to the main thread later, so isAuthenticated called right after
     * this may still see the earlier value.
     */
    fun getAuthenticationStatus() = viewModelScope.launch {
        _onAuthenticationStatus.postValue(signedInStatusUseCase.isUserAuthenticated())
    }

    /**
     * Returns false while no value is held.
     */
    fun isAuthenticated() = onAuthenticationStatus.value ?: false

}
