package com.valvirex.velmedex.presentation.home.profile.account.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core3.BrandMapper
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceOptions
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import app.ui.common2.BrandConfig
import customerservice.CustomerServiceInfo
import kotlinx.coroutines.launch
import livedata.AppLiveData
import app.support2.CustomerServiceMenu
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

class CustomerServiceViewModel(
    private val customerServiceUseCase: CustomerServiceMenu,
    private val appVersionUseCase: CustomerServiceInfo,
    private val signedInStatusUseCase: SignedInStatusUseCase
) : ViewModel() {

    /**
     * Written only by getAuthenticationStatus; others see it read-only through
     * authenticationStatusLiveData.
     */
    private val authStatusLiveData = AppLiveData<Boolean>()

    val appVersionName
        get() = appVersionUseCase.title

    val appVersionCode
        get() = appVersionUseCase.count

    val authenticationStatusLiveData: LiveData<Boolean> = authStatusLiveData

    /**
     * Options depend on the brand held by BrandConfig when this is called.
     */
    fun getCustomerServiceOptions(): List<CustomerServiceOptions> {
        return customerServiceUseCase.buildOptions(BrandMapper.toBrandObject(BrandConfig.instance.brand))
    }

    fun getLoggedInStatus(): AccountStatus {
        return if (customerServiceUseCase.isAccountDeletionEnabled()) {
            AccountStatus.AuthenticatedStatus
        } else {
            AccountStatus.UnauthenticatedStatus
        }
    }

    /**
     * Signed in, or recognized and authenticated, both count as authenticated. The value is
     * posted, so isAuthenticated may still read the old one right after launch.
     */
    fun getAuthenticationStatus() = viewModelScope.launch {
        val isLoggedIn = signedInStatusUseCase.isSignedIn()
        val loggedStatus = signedInStatusUseCase.getAccountLoggedStatus()
        val isAuthenticated = loggedStatus == AccountLoggedStatus.RecognizedAuthenticatedStatus
        authStatusLiveData.postValue(isLoggedIn || isAuthenticated)
    }

    /**
     * Returns false until the first status has been delivered.
     */
    fun isAuthenticated(): Boolean {
        return  authenticationStatusLiveData.value ?: false
    }

    fun clearSession() {
        customerServiceUseCase.refresh()
    }

    sealed class AccountStatus {

        object AuthenticatedStatus : AccountStatus()

        object UnauthenticatedStatus : AccountStatus()
    }
}
