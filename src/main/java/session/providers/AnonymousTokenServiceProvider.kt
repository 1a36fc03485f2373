/*
 * Gives one process-wide provider that finds an UnauthenticatedAuthClient implementation on the
 * classpath through ServiceLoader.
 */
package session.providers

import auth3.UnauthenticatedAuthClient
import java.util.NoSuchElementException
import java.util.ServiceLoader

/**
 * Loads the UnauthenticatedAuthClient implementation through ServiceLoader.
 */
class AnonymousTokenServiceProvider {
    /*
    The loader is created lazily, only when first needed.
     */
    private val loader: ServiceLoader<UnauthenticatedAuthClient> by lazy {
        ServiceLoader.load(UnauthenticatedAuthClient::class.java)
    }

    /**
     * Each access asks a fresh iterator for the first implementation, and throws
     * NoSuchElementException when none is registered.
     */
    val service: UnauthenticatedAuthClient
        get() = loader.iterator().takeIf { it.hasNext() }?.next()
            ?: throw NoSuchElementException("No implementation found for AnonymousTokenServiceManager")

    companion object {
        @Volatile
        private var instance: AnonymousTokenServiceProvider? = null

        val getInstance: AnonymousTokenServiceProvider
            get() = instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a provider.
                instance ?: AnonymousTokenServiceProvider().also { instance = it }
            }
    }
}
