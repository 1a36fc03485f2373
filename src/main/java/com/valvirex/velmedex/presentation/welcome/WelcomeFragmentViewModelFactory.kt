/*
 * Builds a new WelcomeViewModel on every call, whatever modelClass asks for. The view model is
 * wired to a WelcomeStateManager over a repository backed by LocalWelcomeDataSource for the given
 * context.
 */
package com.valvirex.velmedex.presentation.welcome

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.launch.WelcomeStateManager
import app.launchstatus.WelcomeStateRepositoryImpl
import app.splash.WelcomeViewModel
import welcomedata.LocalWelcomeDataSource

class WelcomeFragmentViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return WelcomeViewModel(WelcomeStateManager(WelcomeStateRepositoryImpl(LocalWelcomeDataSource(context, false)))) as T
    }
}
