/*
 * Singleton that maps a BrandTheme to an Int from BrandResolver.resolveColor, using providers that
 * ServiceLoader finds.
 */
package app.theme3

import app.theme4.ThemeResolver as BrandResolver
import app.theme4.ThemeResolver.BrandTheme
import java.util.ServiceLoader

internal class ThemeResolver {
    private val serviceLoader: ServiceLoader<BrandResolver>? by lazy {
        ServiceLoader.load(BrandResolver::class.java)
    }

    // Returns the first non-null value offered by the registered resolvers.
    fun resolveTheme(theme: BrandTheme): Int? {
        // Null when no provider is registered or when all of them return null.
        return serviceLoader?.firstNotNullOfOrNull { it.resolveColor(theme) }
    }

    companion object {
        @Volatile
        private var instance: ThemeResolver? = null

        fun getInstance(): ThemeResolver {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the re-check inside stops a second instance from being created.
            return instance ?: synchronized(this) {
                val answer = instance ?: ThemeResolver()
                instance = answer
                answer
            }
        }
    }
}
