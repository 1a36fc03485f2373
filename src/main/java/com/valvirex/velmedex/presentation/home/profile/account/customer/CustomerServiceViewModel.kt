/*
 * Backs the customer service screen. It fetches the brand's support options, exposes app version
 * details and keeps a signed-in flag in LiveData. getAuthenticationStatus fills that flag on a
 * coroutine. isAuthenticated reads it synchronously. clearSession resets it to false.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core3.BrandMapper
import com.valvirex.velmedex.domain.home.profile.account.customer.model.CustomerServiceOptions
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.domain.home.profile.account.customer.AppVersionUseCase
import com.valvirex.velmedex.domain.home.shared.account.customer.CustomerServiceUseCase
import kotlinx.coroutines.launch
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

class CustomerServiceViewModel(
    private val customerServiceUseCase: CustomerServiceUseCase,
    private val appVersionUseCase: AppVersionUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    val customerServiceAnalytics: CustomerServiceAnalytics
) : ViewModel() {

    private val authStatusLiveData = MutableLiveData<Boolean>()

    val appVersionName
        get() = appVersionUseCase.appVersionName

    val appVersionCode
        get() = appVersionUseCase.appVersionCode

    val authenticationStatusLiveData: LiveData<Boolean> = authStatusLiveData

    suspend fun getCustomerServiceOptions(): List<CustomerServiceOptions> {
        // Maps the configured brand into the brand object the use case expects before asking for
        // options. This suspends, so it must be called from a coroutine.
        return customerServiceUseCase.getOptions(BrandMapper.toBrandObject(BrandConfig.instance.brand))
    }

    fun getLoggedInStatus(): AccountStatus {
        // Decides only from the delete-account URL: a non-empty URL gives AuthenticatedStatus and
        // an empty one gives UnauthenticatedStatus. The signed-in use case is not consulted.
        return if (customerServiceUseCase.getDeleteAccountUrl().isNotEmpty()) {
            AccountStatus.AuthenticatedStatus
        } else {
            AccountStatus.UnauthenticatedStatus
        }
    }

    fun getAuthenticationStatus() = viewModelScope.launch {
        val isLoggedIn = signedInStatusUseCase.isSignedIn()
        val loggedStatus = signedInStatusUseCase.getAccountLoggedStatus()
        // The flag is true if the user is signed in, or if the account status is
        // RecognizedAuthenticatedStatus.
        val isAuthenticated = loggedStatus == AccountLoggedStatus.RecognizedAuthenticatedStatus
        // postValue delivers later on the main thread, so observers and isAuthenticated see the
        // new value only after it is dispatched.
        authStatusLiveData.postValue(isLoggedIn || isAuthenticated)
    }

    fun isAuthenticated(): Boolean {
        // The value is null until something has been posted, so early calls return false.
        return  authenticationStatusLiveData.value ?: false
    }

    fun clearSession() {
        // The use case holds no session; clearing it here leaves the screen unauthenticated.
        authStatusLiveData.postValue(false)
    }

    sealed class AccountStatus {

        object AuthenticatedStatus : AccountStatus()

        object UnauthenticatedStatus : AccountStatus()
    }
}
