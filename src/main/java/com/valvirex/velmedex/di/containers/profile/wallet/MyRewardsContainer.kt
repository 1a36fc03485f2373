/*
 * Supplies the factory for the rewards container screen's ViewModel, pairing the personalization
 * service with a loyalty card mapper.
 */
package com.valvirex.velmedex.di.containers.profile.wallet

import android.content.Context
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.MyRewardsContainerViewModel

class MyRewardsContainer(requiredContext: Context) : BaseContainer() {

    val myRewardsContainerViewModelFactory = viewModelFactory {
        initializer {
            // The view model declares no dependencies.
            MyRewardsContainerViewModel()
        }
    }


}
