/*
 * Fetches personalization information each time the observed lifecycle reaches the started state.
 * The work runs in the supplied coroutine scope, so onStart returns at once and the fetch can
 * outlive the owner.
 */
package com.valvirex.velmedex.config

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.valvirex.wallet.authentication.app.config.gateway.services.LocalAccessTokenServiceManager
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PersonalizationLifecycleObserver(
    private val personalizationService: PersonalizationService,
    private val localAccessTokenProvider: LocalAccessTokenServiceManager,
    private val applicationScope: CoroutineScope
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        applicationScope.launch {
            // The fetch runs only when a local access token exists; a null token skips it, and the
            // token itself is not passed on.
            localAccessTokenProvider.getLocalAccessToken()?.let {
                personalizationService.getPersonalizationInformation()
            }
        }
    }
}
