package session

import app.analytics10.AnalyticsServiceLocator
import app.analytics11.AnalyticsTracker
import network.NetworkModule

/**
 * Lazily created singleton holding an [AnalyticsTracker] and a [NetworkModule].
 *
 * @property client AnalyticsTracker instance retrieved lazily from [AnalyticsServiceLocator].
 * @property store NetworkModule instance created with the holder.
 */
internal class SessionHolder private constructor() {
    /**
     * Resolved on first access to client, not at construction; store is built eagerly with the
     * holder.
     */
    val client: AnalyticsTracker by lazy { AnalyticsServiceLocator.getInstance().getService() }
    val store: NetworkModule = NetworkModule()

    companion object {
        // Volatile makes a stored instance visible to other threads reading the fast path.
        @Volatile private var INSTANCE: SessionHolder? = null

        /**
         * Gets the singleton instance of [SessionHolder].
         *
         * Returns the existing instance if available; otherwise creates and stores a new one under synchronization.
         *
         * @return The singleton [SessionHolder] instance (never null)
         */
        fun getInstance(): SessionHolder {
            // Fast path: an existing instance is returned without taking the lock.
            return INSTANCE?.also { return it }
                ?: synchronized(this) {
                    val instance = INSTANCE ?: SessionHolder()
                    INSTANCE = instance
                    instance
                }
        }

        /**
         * Clears the current singleton state by clearing the underlying instance.
         *
         * Once cleared, subsequent calls to [getInstance] will create a new instance.
         */
        fun clear() {
            // Holders already handed out stay usable; later getInstance calls build a new holder
            // with a new NetworkModule.
            INSTANCE = null
        }
    }
}
