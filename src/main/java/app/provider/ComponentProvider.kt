package app.provider

import android.content.Context

/**
 * Lazily creates and caches the [PropertyWrapper] instance.
 */
object ComponentProvider {

    private var fallbackFactory: ComponentFactory? = null

    @Volatile
    private var cachedComponent: PropertyWrapper? = null

    @JvmStatic
    fun get(context: Context): PropertyWrapper {
        // Plain unsynchronized read; only a cache miss takes the lock in create.
        return cachedComponent ?: create(context)
    }

    @Synchronized
    private fun create(context: Context): PropertyWrapper {
        // Rechecked under the lock so two callers that both missed the cache build one component.
        return cachedComponent ?: let {
            // Pending factory first, then the application context as factory, then the default.
            val component = fallbackFactory?.provide() ?: (context.applicationContext as? ComponentFactory)?.provide() ?: BrandConfigProvider.provide(context)
            // Cleared so the pending factory is used for at most one creation.
            fallbackFactory = null
            cachedComponent = component
            component
        }
    }
}
