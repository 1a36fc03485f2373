package app.flags

object AppStartupFlags {
    private val TAG = AppStartupFlags::class.java.canonicalName

    /**
     * Stores information on whether the app has been initialized
     */
    private var initialized = false

    /**
     * Marks the application as initialized
     */
    @JvmStatic
    fun markInitialized() {
        // Only ever set to true. Nothing in this object clears it.
        initialized = true

    }
}
