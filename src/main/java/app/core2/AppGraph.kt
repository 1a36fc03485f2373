/*
 * Keeps process-wide objects for subclasses: a Context set by init, plus an AppConfig, a
 * BrandConfig, a unique-id provider and an EnvironmentConfig. Each object is built on first
 * request by a Lazy that also caches it in a nullable field, and all the objects except
 * BrandConfig are built from requireContext. init must run before any accessor that needs the
 * context, because contextLazy reads the lateinit mContext. reset drops the cached objects and
 * swaps in new Lazy holders, so the next request builds fresh instances. The context itself is
 * kept as first resolved.
 */
package app.core2

import android.annotation.SuppressLint
import android.content.Context
import com.valvirex.velmedex.framework.utils.Brand
import app.core3.UniqueIdProvider
import app.identity2.UniqueIdProvider as UuidProvider
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.framework.EnvironmentManager as EnvironmentConfig

/**
 * Base abstract class for providing a base layer for Dependency Injection
 */
@SuppressLint("StaticFieldLeak")
abstract class AppGraph {

    companion object {
        private lateinit var mContext: Context

        private var context: Context? = null

        private var config: AppConfig? = null
        private var repository: Brand? = null
        private var brandManager: BrandConfig? = null
        private var uniqueIdentifierProvider: UuidProvider? = null
        private var environmentManager: EnvironmentConfig? = null

        /**
         * The holder is a var so reset can replace it; clearing brandManager alone would not help,
         * since an evaluated Lazy keeps returning its old value.
         */
        private var brandManagerLazy: Lazy<BrandConfig> = newBrandManagerLazy()

        private fun newBrandManagerLazy(): Lazy<BrandConfig> = lazy {
            brandManager ?: BrandConfig.getInstance().also { brandManager = it }
        }

        private var uniqueIdentifierProviderLazy: Lazy<UuidProvider> = newUniqueIdentifierProviderLazy()

        private fun newUniqueIdentifierProviderLazy(): Lazy<UuidProvider> = lazy {
            // The provider gets the application context rather than the stored one, so it outlives
            // any shorter-lived context passed to init.
            uniqueIdentifierProvider
                ?: UniqueIdProvider(applicationContext = requireContext().applicationContext)
                    .also { uniqueIdentifierProvider = it }
        }

        private var configLazy: Lazy<AppConfig> = newConfigLazy()

        private fun newConfigLazy(): Lazy<AppConfig> = lazy {
            config ?: AppConfig.getInstance(requireContext()).also { config = it }
        }

        /**
         * On first access this copies mContext into context. Because this Lazy is a val that reset
         * never replaces, a later init call does not change what requireContext returns. Reading
         * it before init throws UninitializedPropertyAccessException.
         */
        private val contextLazy: Lazy<Context> = lazy {
            context ?: mContext.also { context = it }
        }

        private var environmentManagerLazy: Lazy<EnvironmentConfig> = newEnvironmentManagerLazy()

        private fun newEnvironmentManagerLazy(): Lazy<EnvironmentConfig> = lazy {
            environmentManager ?: EnvironmentConfig(requireContext()).also { environmentManager = it }
        }

        /**
         * Returns [AppConfig]
         */
        fun getConfig(): AppConfig {
            return configLazy.value
        }

        /**
         * Returns [BrandConfig]
         */
        @JvmStatic
        protected fun requireBrandManager(): BrandConfig {
            return brandManagerLazy.value
        }

        /**
         * Returns [uniqueIdentifierProvider]
         */
        @JvmStatic
        protected fun requireUniqueIdentifierProvider(): UuidProvider {
            return uniqueIdentifierProviderLazy.value
        }

        /**
         * Returns [Brand] of the current [BrandConfig]
         */
        @JvmStatic
        protected fun requireRepository(): Brand {
            // The result is not cached here: each call asks the current BrandConfig for its brand.
            return requireBrandManager().getBrand()
        }

        /**
         * Returns [context]
         */
        @JvmStatic
        protected fun requireContext(): Context {
            return contextLazy.value
        }

        /**
         * Returns [environmentManager]
         */
        @JvmStatic
        protected fun requireEnvironmentManager(): EnvironmentConfig {
            return environmentManagerLazy.value
        }

        /**
         * Initializing context to [AppGraph]
         */
        fun init(context: Context) {
            mContext = context
        }
    }


    /**
     * Only companion state is touched, so calling this on any subclass instance resets the shared
     * objects for every caller.
     */
    open fun reset() {
        brandManager = null
        uniqueIdentifierProvider = null
        config = null
        repository = null
        environmentManager = null
        brandManagerLazy = newBrandManagerLazy()
        uniqueIdentifierProviderLazy = newUniqueIdentifierProviderLazy()
        configLazy = newConfigLazy()
        environmentManagerLazy = newEnvironmentManagerLazy()
    }
}
