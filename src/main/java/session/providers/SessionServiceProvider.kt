package session.providers

import auth3.SessionProvider
import java.util.NoSuchElementException
import java.util.ServiceLoader

class SessionServiceProvider {

    /*
        The loader is created lazily, only when first needed.
     */
    private val loader: ServiceLoader<SessionProvider> by lazy {
        ServiceLoader.load(SessionProvider::class.java)
    }

    /*
     Returns the first service provider found on each access.
     If no service provider is found, an exception is thrown.
    */
    val service: SessionProvider
        get() = loader.iterator().takeIf { it.hasNext() }?.next() ?: throw NoSuchElementException("No implementation found for SessionServiceManager")

    companion object {
        @Volatile
        private var instance: SessionServiceProvider? = null

        // Returns the cached instance; the first call creates it while holding the companion
        // object's lock.
        val getInstance: SessionServiceProvider
            get() = instance ?: synchronized(this) {
                SessionServiceProvider().also { instance = it }
            }

        // Clears the cached instance; the next getInstance creates a new provider and a new
        // loader.
        fun reset() {
            instance = null
        }
    }
}
