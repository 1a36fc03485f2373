package app.core

/**
 * Message indicating an attempt to acquire the server config lock.
 */
internal object ServerConfigLockAcquireMessage : Function0<String> {
    /**
     * Holds no lock state; it only supplies fixed log text.
     */
    override fun invoke() = "Attempting to acquire server config lock"
}
