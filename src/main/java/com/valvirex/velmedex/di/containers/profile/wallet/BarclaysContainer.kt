/*
 * Holds the Barclays session provider and its first available activity service, each fetched
 * lazily on first read; onDestroyInstances invalidates both providers' shared instances.
 */
package com.valvirex.velmedex.di.containers.profile.wallet

import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysActivityProvider
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysSessionProvider

class BarclaysContainer {

    val barclaysSessionProvider by lazy { BarclaysSessionProvider.getInstance() }

    val barclaysActivityService by lazy {
        // Values already read stay cached here even after invalidation.
        BarclaysActivityProvider.getInstance().getFirstAvailableService()
    }

    fun onDestroyInstances() {
        BarclaysSessionProvider.invalidateInstance()
        BarclaysActivityProvider.invalidateInstance()
    }
}
