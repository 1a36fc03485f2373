/*
 * Answers whether the user is logged in by asking the first BarclaysSessionService found through
 * ServiceLoader. One shared provider is handed out by getInstance. invalidateInstance clears it so
 * the next call builds a fresh provider and loader.
 */
package com.valvirex.wallet.barclays.app.gateway.provider

import android.content.Context
import com.valvirex.wallet.barclays.app.gateway.services.session.BarclaysSessionService
import java.util.ServiceLoader

class BarclaysSessionProvider {
    /**
     * Companion object to hold the instance of BarclaysSessionProvider
     * for guaranteeing the singleton pattern.
     */
    companion object {
        @Volatile private var instance: BarclaysSessionProvider? = null

        /**
         * Returns an instance of BarclaysSessionProvider.
         */
        fun getInstance(): BarclaysSessionProvider {
            return instance
                ?: synchronized(this) {
                    BarclaysSessionProvider().also { instance = it }
                }
        }

        fun invalidateInstance() {
            instance = null
        }
    }

    private val serviceLoader: ServiceLoader<BarclaysSessionService> by lazy {
        ServiceLoader.load(BarclaysSessionService::class.java)
    }

    /**
     * Asks the first available [BarclaysSessionService] whether the user is logged in,
     * returning false when no service is available.
     */
    fun isLoggedInBarclays(context: Context): Boolean {
        var isLoggedInBarclays = false
        // Checking hasNext first makes an empty loader return false instead of throwing. The new
        // iterator on the next line starts at the same first provider, and only that provider is
        // consulted.
        if (serviceLoader.iterator().hasNext()) {
            isLoggedInBarclays = serviceLoader.iterator().next().isLoggedInBarclays(context)
        }
        return isLoggedInBarclays
    }
}
