/*
 * Loads the account on a background dispatcher and publishes, as LiveData, whether rewards are
 * enabled and the user's name. loadRewardsInfo launches in viewModelScope, stores the fetched
 * account in the public account field, and posts false for rewards when the account is null or
 * when the user is neither logged in nor recognized.
 */
package app.wallet.cash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.setValueOrPost as setValueSafely
import app.livedata.AppMutableLiveData
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.AccountUseCase

class WalletGapCashSuperCashViewModel(
    private val accountUseCase: AccountUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    var account: Account? = null

    private val mutableRewardsEnabled: AppMutableLiveData<Boolean> = AppMutableLiveData()
    val rewardsEnabled: LiveData<Boolean> = mutableRewardsEnabled

    private val mutableUserName: AppMutableLiveData<String> = AppMutableLiveData()
    val userName: LiveData<String> = mutableUserName

    fun loadRewardsInfo(action: Int) {
        viewModelScope.launch {
            withContext(dispatcher) {
                account = accountUseCase.execute()
                account?.let {
                    if (it.isUserLoggedIn.not() && it.isUserAuthenticatedRecognized.not()) {
                        mutableRewardsEnabled.postValue(false)
                    } else {
                        // For a user who is logged in or recognized, rewards are enabled only when
                        // action is 5 or 6. For example, action 4 posts false, yet the user name
                        // is still set, becoming an empty string if it is null.
                        mutableRewardsEnabled.postValue(action == 5 || action == 6)
                        mutableUserName.setValueSafely(it.userName ?: "")
                    }
                } ?: mutableRewardsEnabled.postValue(false)
            }
        }
    }
}
