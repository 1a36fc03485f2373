/*
 * Builds a SessionActivityViewModel from the given SessionActivity. The analytics tracker and
 * session manager come from its appComponent, and the auth manager and flow coordinator come from
 * the activity itself.
 */
package com.valvirex.velmedex.presentation.session.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import signin2.SessionActivityViewModel

/**
 * Factory para crear instancias de SessionActivityViewModel
 */
class SessionActivityViewModelFactory(
    private val activity: SessionActivity
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appComponent = activity.appComponent
        val authManager = activity.authStateManager
        // Calls sessionManager() again on each create; despite the name, the result is passed as
        // sessionManager.
        val authManager2 =  activity.appComponent.sessionManager()
        return SessionActivityViewModel(
            analyticsTracker = appComponent.analyticsTracker(),
            authManager = authManager,
            sessionManager = authManager2,
            flowCoordinator = activity.flowCoordinator
        ) as T
    }
}
