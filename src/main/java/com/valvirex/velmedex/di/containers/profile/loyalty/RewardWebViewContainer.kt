/*
 * Offers one ViewModel factory for RewardWebViewViewModel, which needs only the shared analytics
 * service.
 */
package com.valvirex.velmedex.di.containers.profile.loyalty

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.webView.RewardWebViewViewModel

/**
 * Extends BaseContainer rather than LoyaltyContainer, since the ViewModel takes nothing beyond
 * analytics.
 */
class RewardWebViewContainer : BaseContainer() {
    val rewardWebViewModelFactory = viewModelFactory {
        initializer {
            RewardWebViewViewModel(
                analyticsService = FrameworkInjection.analyticsService
            )
        }
    }
}
