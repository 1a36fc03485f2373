/*
 * Hands out one shared provider that locates a BarclaysCardPeekService through ServiceLoader and
 * initializes it with the caller's Context. getInstance creates the provider lazily, and
 * invalidateInstance drops it so the next call builds a new loader.
 */
package com.valvirex.wallet.barclays.app.gateway.provider

import android.content.Context
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysCardPeekService
import java.util.NoSuchElementException
import java.util.ServiceLoader

class BarclaysCardPeekProvider {
    companion object {
        @Volatile private var instance: BarclaysCardPeekProvider? = null

        fun getInstance(): BarclaysCardPeekProvider {
            return instance
                ?: synchronized(this) {
                    BarclaysCardPeekProvider().also { instance = it }
                }
        }

        fun invalidateInstance() {
            instance = null
        }
    }

    private val serviceLoader: ServiceLoader<BarclaysCardPeekService> by lazy {
        ServiceLoader.load(BarclaysCardPeekService::class.java)
    }

    /**
     * init(context) runs on each call. When no provider is registered, the else branch's next
     * throws NoSuchElementException.
     */
    fun getCardPeekService(context: Context): BarclaysCardPeekService {
        val cardPeekService = if (serviceLoader.iterator().hasNext()) {
            serviceLoader.iterator().next().apply { init(context) }
        } else {
            serviceLoader.iterator().next()
                ?: throw NoSuchElementException("No implementation found for BarclaysCardPeekService")
        }
        return cardPeekService
    }
}
