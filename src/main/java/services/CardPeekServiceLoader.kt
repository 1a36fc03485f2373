/*
 * Finds the first CardStateSource registered with Java's ServiceLoader, initializes it with a
 * Context and returns it. The companion caches one loader, and its ServiceLoader is created lazily
 * on the first getCardPeekService call.
 */
package services

import android.content.Context
import app.bootstrap.CardStateSource
import java.util.ServiceLoader

internal class CardPeekServiceLoader {

    private val serviceLoader = lazy {
        ServiceLoader.load(CardStateSource::class.java)
    }

    private fun getServiceLoader(): ServiceLoader<CardStateSource>? {
        return serviceLoader.value
    }

    fun getCardPeekService(context: Context): CardStateSource {
        // Initialize the first available implementation with the context; otherwise fall back to a fresh iterator
        getServiceLoader()?.iterator()?.let {
            if(it.hasNext()) {
                // initialize(context) runs on every call, so the provider that ServiceLoader
                // caches is initialized again each time.
                return it.next().also { it.initialize(context) }
            }
        }
        // Reached only when the first iterator was empty, and next() then throws
        // NoSuchElementException.
        return getServiceLoader()?.iterator()?.next() ?:
        throw NoSuchElementException("No implementation found for BarclaysCardPeekService")
    }

    companion object {
        @Volatile
        private var instance: CardPeekServiceLoader? = null

        fun getInstance(): CardPeekServiceLoader {
            return instance ?: synchronized(this) {
                CardPeekServiceLoader().also { instance = it }
            }
        }

        fun clearInstance() {
            instance = null
        }
    }
 }
