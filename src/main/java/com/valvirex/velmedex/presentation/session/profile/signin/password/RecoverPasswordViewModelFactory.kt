package com.valvirex.velmedex.presentation.session.profile.signin.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lanlano.LanlaNoViewModel

/**
 * Factory [ViewModelProvider.Factory] that provides the [LanlaNoViewModel].
 */
class RecoverPasswordViewModelFactory(
    private val fragment: RecoverPasswordFragment
) : ViewModelProvider.Factory {

    /**
     * Builds an LanlaNoViewModel whose dependencies are all looked up through the given
     * fragment each time create is called.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LanlaNoViewModel(
        RecoverPasswordFragment.getAppComponent(fragment).getSessionServiceManager(),
        RecoverPasswordFragment.getAccountUseCase(fragment),
        RecoverPasswordFragment.getErrorDelegate(fragment)
    ) as T
}
