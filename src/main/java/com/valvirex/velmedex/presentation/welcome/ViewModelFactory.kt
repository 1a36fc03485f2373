package com.valvirex.velmedex.presentation.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val activity: WelcomeFlowActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request yields a WelcomeFlowActivityViewModel, whatever
        // type is asked for.
        @Suppress("UNCHECKED_CAST")
        return WelcomeFlowActivityViewModel(
            activity.appContainer.analyticsService,
            activity.sessionServiceManager
        ) as T
    }
}
