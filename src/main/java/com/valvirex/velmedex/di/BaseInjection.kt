/*
 * Acts as a process-wide service locator: subclasses read shared dependencies through protected
 * companion getters, each built on first read and cached in a private field. The application
 * context must be injected before environmentManager, uuidProvider or appContainer are first read,
 * because their builders call getApplicationContext. A separate current context carries an owner
 * id, so an older screen cannot detach a newer one.
 */
package com.valvirex.velmedex.di

import android.content.Context
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.EnvironmentManager
import com.valvirex.velmedex.framework.utils.Base64AndroidEncoder
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.UniqueIdentifierProviderImpl
import com.valvirex.velmedex.presentation.utils.BrandManager
import java.lang.ref.WeakReference

/**
 * Service locator holding lazily created shared dependencies and weak references to the
 * application context and the current context.
 */
abstract class BaseInjection {

    companion object {
        @Deprecated("The idea of this pattern is to not have an appContainer, once we have all the dependencies in each respective flow/vertical specific container. Avoid using it. If you need something from appContainer, you should move it to the corresponding layer of this injection pattern")
        val appContainer: AppContainer
            get() {
                // Only a weak reference is cached, so once the container is collected the next
                // read calls AppContainer.getInstance again and caches that result.
                return _appContainer?.get() ?: run {
                    val appContainer = AppContainer.getInstance(applicationContext)
                    _appContainer = WeakReference(appContainer)
                    appContainer
                }
            }

        private var _appContainer: WeakReference<AppContainer>? = null

        private var _base64AndroidEncoder: Base64AndroidEncoder? = null
        @JvmStatic
        protected val base64AndroidEncoder: Base64AndroidEncoder
            get() = _base64AndroidEncoder ?: run {
                val decoder: Base64AndroidEncoder = Base64AndroidEncoder()
                _base64AndroidEncoder = decoder
                decoder
            }

        private var _brandManager: BrandManager? = null
        @JvmStatic
        protected val brandManager: BrandManager
            get() = _brandManager ?: run {
                // Caches the shared INSTANCE rather than creating one, so a reset only drops the
                // cached reference.
                val manager: BrandManager = BrandManager.INSTANCE
                _brandManager = manager
                manager
            }

        private var _environmentManager: EnvironmentManager? = null
        @JvmStatic
        protected val environmentManager: EnvironmentManager
            get() = _environmentManager ?: run {
                // If no application context is available yet, this throws before the assignment,
                // so the field stays null and a later read tries again.
                val manager: EnvironmentManager = EnvironmentManager(applicationContext)
                _environmentManager = manager
                manager
            }

        private var _uuidProvider: UniqueIdentifierProvider? = null
        @JvmStatic
        protected val uuidProvider: UniqueIdentifierProvider
            get() = _uuidProvider ?: run {
                val provider: UniqueIdentifierProvider = UniqueIdentifierProviderImpl(applicationContext)
                _uuidProvider = provider
                provider
            }

        private var _currentBrand: Brand? = null

        /**
         * The one instance factory makes, built on first read and kept for the process; the
         * subclasses' providers read it through `by` or `.value`.
         */
        @JvmStatic
        protected fun <T> provideDependency(factory: () -> T): Lazy<T> = lazy(factory)

        @JvmStatic
        protected fun <T> singleton(factory: () -> T): Lazy<T> = lazy(factory)

        @JvmStatic
        protected fun <T> singletonDelegate(factory: () -> T): Lazy<T> = lazy(factory)

        private var _applicationContext: WeakReference<Context>? = null
        /**
         * Holds the context weakly; call this before any getter that builds from the application
         * context.
         */
        fun injectApplicationContext(context: Context) {
            _applicationContext = WeakReference(context)
        }

        /**
         * The context of the Application; fails if it was not injected or has been cleared.
         */
        @JvmStatic
        protected val applicationContext: Context
            get() = _applicationContext!!.get()!!



        /**
         * The latest injected context. The owner id identifies the context that was injected last,
         * so that only that context can detach itself in [clearContext].
         */
        private var _context: WeakReference<Context>? = null
        var contextOwnerId: String? = null
            private set

        fun injectContext(context: Context) {
            _context = WeakReference(context)
            // Example: screen A injects, then screen B injects; contextOwnerId now holds B's
            // identity hash, so when A calls clearContext its id does not match and B's context
            // stays attached.
            contextOwnerId = System.identityHashCode(context).toString()
        }

        /**
         * After this, getApplicationContext throws until a new context is injected.
         */
        fun clearApplicationContext() {
            _applicationContext?.clear()
            _applicationContext = null
        }

        fun clearContext(context: Context) {
            val currentOwnerId = System.identityHashCode(context).toString()

            if(currentOwnerId == contextOwnerId) {
                _context?.clear()
                _context = null
                contextOwnerId = null
            }
        }

        /**
         * Throws if injectContext was never called, the matching clearContext ran, or the context
         * was collected.
         */
        @JvmStatic
        val context: Context
            get() = _context!!.get()!!

        /**
         * Read through brandManager on each access instead of being cached here.
         */
        @JvmStatic
        protected val currentBrand: Brand
            get() = brandManager.currentBrand
    }


    /**
     * Only the cached dependencies are reset, and the next read of each getter builds or fetches a
     * fresh one; injected contexts and contextOwnerId are left as they are.
     */
    open fun onDestroyInstances() {
        _appContainer?.clear()
        _appContainer = null
        _base64AndroidEncoder = null
        _brandManager = null
        _environmentManager = null
        _uuidProvider = null

        _currentBrand = null
    }
}
