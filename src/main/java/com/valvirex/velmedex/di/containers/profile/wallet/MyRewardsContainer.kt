/*
 * Supplies the factory for the rewards container screen's ViewModel, pairing the personalization
 * service with a loyalty card mapper.
 */
package com.valvirex.velmedex.di.containers.profile.wallet

import android.content.Context
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.MyRewardsContainerViewModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.mapper.LoyaltyCardUiMapper

class MyRewardsContainer(requiredContext: Context) : BaseContainer() {

    val myRewardsContainerViewModelFactory = viewModelFactory {
        initializer {
            // The initializer captures requiredContext, so the container keeps that context for as
            // long as the factory lives, and each created ViewModel gets its own new mapper.
            MyRewardsContainerViewModel(
                FrameworkInjection.getPersonalizationService(),
                LoyaltyCardUiMapper(requiredContext)
            )
        }
    }


}
