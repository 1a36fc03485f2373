/*
 * Gives a shared provider that finds the SessionManager implementation through ServiceLoader, with
 * reset to drop the shared instance.
 */
package session.providers

import auth3.SessionManager
import java.util.NoSuchElementException
import java.util.ServiceLoader

/*
Loads the SessionManager implementation through ServiceLoader.
 */
class RefreshTokenServiceProvider {
    private val loader: ServiceLoader<SessionManager> by lazy {
        ServiceLoader.load(SessionManager::class.java)
    }

    /**
     * Throws NoSuchElementException when no SessionManager implementation is registered.
     */
    val service: SessionManager
        get() = loader.iterator().takeIf { it.hasNext() }?.next() ?: throw NoSuchElementException("No implementation found for Refresh Token Service")

    companion object {
        @Volatile
        private var instance: RefreshTokenServiceProvider? = null

        val getInstance: RefreshTokenServiceProvider
            get() = instance ?: synchronized(this) {
                RefreshTokenServiceProvider().also { instance = it }
            }

        // The next getInstance then builds a new provider, whose new lazy loader looks
        // implementations up again.
        fun reset() {
            instance = null
        }
    }
}
