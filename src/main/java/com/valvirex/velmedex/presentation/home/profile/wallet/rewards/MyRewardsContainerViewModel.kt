/*
 * Holds the rewards container's screen state as LiveData, together with a redirect-tab marker that
 * updateFromWallet folds into that state. The marker is changed by toggleRedirectTab and
 * clearRedirectTab and read only when a loyalty member's wallet arrives, so it must be set before
 * updateFromWallet to affect the initial tab.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import livedata.SettableLiveData as ValueLiveData
import com.valvirex.velmedex.presentation.home.profile.wallet.model.WalletInformation

class MyRewardsContainerViewModel : ViewModel() {

    private val state = ValueLiveData<MyRewardsContainerState>()
    fun getState(): LiveData<MyRewardsContainerState> = state

    private val redirectTab = ValueLiveData<String?>()

    fun clearRedirectTab() {
        redirectTab.value = null
    }

    /**
     * Cycle trace starting from null with "rewards": first call stores "rewards", a second
     * identical call stores "", a third stores "NO_REDIRECT", and later calls do nothing until
     * clearRedirectTab resets it.
     */
    fun toggleRedirectTab(initialTabName: String?) {
        if (redirectTab.value == "NO_REDIRECT") {
            return
        }
        if (redirectTab.value != "") {
            redirectTab.value =
                if (redirectTab.value == initialTabName) {
                    ""
                } else {
                    initialTabName
                }
        } else {
            redirectTab.value = "NO_REDIRECT"
        }
    }

    fun updateFromWallet(walletInformation: WalletInformation?) {
        walletInformation?.wallet?.let { wallet ->
            val newState = if (!wallet.isLoyaltyMember) {
                MyRewardsContainerState.NotLoyaltyState
            } else {
                // An empty or null marker gives OnShowNormalUi(null), which means no initial tab.
                if (!redirectTab.value.isNullOrEmpty()) {
                    MyRewardsContainerState.OnShowNormalUi(redirectTab.value)
                } else {
                    MyRewardsContainerState.OnShowNormalUi(null)
                }
            }
            state.value = newState
        } ?: run {
            state.value = MyRewardsContainerState.EmptyState
        }
    }

    @Keep
    sealed class MyRewardsContainerState {

        data class OnShowNormalUi(
            val initialTab: String?
        ) : MyRewardsContainerState()

        object EmptyState : MyRewardsContainerState()

        object NotLoyaltyState : MyRewardsContainerState()
    }
}
