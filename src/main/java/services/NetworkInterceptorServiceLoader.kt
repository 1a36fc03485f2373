/*
 * Returns the first InterceptorProvider registered with Java's ServiceLoader. With no companion
 * cache, each NetworkInterceptorServiceLoader instance has its own lazily built ServiceLoader and
 * scans the providers separately.
 */
package services

import app.bootstrap.InterceptorProvider
import java.util.ServiceLoader

internal class NetworkInterceptorServiceLoader {

    private val serviceLoader = lazy {
        ServiceLoader.load(InterceptorProvider::class.java)
    }

    private fun getServiceLoader(): ServiceLoader<InterceptorProvider>? {
        return serviceLoader.value
    }

    fun getNetworkInterceptor(): InterceptorProvider {
        return getServiceLoader()?.iterator()?.next()
            ?: throw NoSuchElementException("No implementation for BarclaysNetworkInterceptorService")
    }
}
