package com.valvirex.wallet.barclays.app.presentation.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.wallet.barclays.app.presentation.session.viewmodel.SignInViewModel
import com.valvirex.wallet.barclays.domain.session.AccessTokenBarclaysUseCase
import com.valvirex.wallet.barclays.domain.session.url.SignInUrlUseCase

class SignInViewModelFactory(
    private val signInUrlBuilder: SignInUrlUseCase,
    private val accessTokenUseCase: AccessTokenBarclaysUseCase,
    private val fragment: SignInFragment
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so other types fail on cast. The token store and the scopes are
     * fetched from the fragment on every create call.
     */
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        @Suppress("UNCHECKED_CAST")
        return SignInViewModel(
            signInUrlBuilder,
            accessTokenUseCase,
            fragment.localSessionTokenUseCase,
            fragment.getSignInScopesDataSource()
        ) as U
    }
}
