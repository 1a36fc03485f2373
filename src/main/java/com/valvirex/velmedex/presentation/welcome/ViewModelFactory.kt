package com.valvirex.velmedex.presentation.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import splash.WelcomeFlowViewModel
import com.valvirex.velmedex.config.AppConfig

class ViewModelFactory(private val activity: WelcomeFlowActivity) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request yields a WelcomeFlowViewModel, whatever type is
        // asked for.
        @Suppress("UNCHECKED_CAST")
        return WelcomeFlowViewModel(
            AppConfig.databaseOf(activity).sdk(),
            activity.welcomeRepository
        ) as T
    }
}
