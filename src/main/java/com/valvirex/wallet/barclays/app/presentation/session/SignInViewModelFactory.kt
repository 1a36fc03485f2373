package com.valvirex.wallet.barclays.app.presentation.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import properties.PropertyWrapper
import session.AccessTokenUseCase
import viewmodel.SignInViewModel
import signin.url.SignInUrlBuilder

class SignInViewModelFactory(
    private val signInUrlBuilder: SignInUrlBuilder,
    private val accessTokenUseCase: AccessTokenUseCase,
    private val fragment: SignInFragment
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so other types fail on cast. Scopes are fetched and a new
     * PropertyWrapper made on every create call.
     */
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        @Suppress("UNCHECKED_CAST")
        return SignInViewModel(
            signInUrlBuilder,
            accessTokenUseCase,
            fragment.getSignInScopesDataSource(),
            PropertyWrapper()
        ) as U
    }
}
