/*
 * Loads the account off the main thread and publishes two one-shot UI signals: whether the top bar
 * shows its info icon, and the customer's first name. getRewardsInfo is the single entry point. It
 * stores the fetched account in the public account field, so readers see that value only after its
 * coroutine has run. The name is fetched only for logged-in or recognized users.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalletGapCashSuperCashViewModel(
    private val accountUseCase: AccountUseCase,
    private val personalizationService: PersonalizationService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    private val _onTopBarShowInfoIcon = SingleLiveData<Boolean>()
    val onTopBarShowInfoIcon: LiveData<Boolean> = _onTopBarShowInfoIcon

    private val _onUserInfo = SingleLiveData<String>()
    val onUserInfo: LiveData<String> = _onUserInfo

    /**
     * Stays null until the coroutine in getRewardsInfo assigns it, and is reassigned on every
     * call.
     */
    var account: Account? = null

    fun getRewardsInfo(walletAction: Int) {
        viewModelScope.launch {
            // Runs the account and personalization lookups on the injected dispatcher, which
            // defaults to IO and can be replaced in tests.
            withContext(dispatcher) {
                account = accountUseCase.getAccountInfo()
                // With no account, the icon is hidden and no name event is sent.
                if (account == null) {
                    _onTopBarShowInfoIcon.postValue(false)
                } else {
                    when {
                        account?.isUserLoggedIn() == true || account?.isUserAuthenticatedRecognized() == true -> {
                            // The info icon is only shown for wallet actions 5 and 6
                            _onTopBarShowInfoIcon.postValue(walletAction == 5 || walletAction == 6)
                            val personalInfo = personalizationService.getPersonalizationInformation()
                            _onUserInfo.safeSetValue(personalInfo.customer.firstName)
                        }
                        else -> _onTopBarShowInfoIcon.postValue(false)
                    }
                }
            }
        }
    }
}
