/*
 * Reports whether a BarclaysSessionService implementation, found through Java's ServiceLoader,
 * says the user is logged in for the given Context. One loader is cached in the companion, and its
 * ServiceLoader is created lazily on the first isAvailable call.
 */
package services

import android.content.Context
import com.valvirex.wallet.barclays.app.gateway.services.session.BarclaysSessionService
import java.util.ServiceLoader

internal class AvailabilityCheckLoader {

    private val serviceLoader = lazy {
        ServiceLoader.load(BarclaysSessionService::class.java)
    }

    private fun getServiceLoader(): ServiceLoader<BarclaysSessionService>? {
        return serviceLoader.value
    }

    /**
     * Only the first registered check is consulted. With none registered, the result is
     * false.
     */
    fun isAvailable(context: Context): Boolean {
        return getServiceLoader()?.firstOrNull()?.isLoggedInBarclays(context)
            ?: false
    }

    companion object {
        @Volatile
        private var instance: AvailabilityCheckLoader? = null

        fun getInstance(): AvailabilityCheckLoader {
            return instance ?: synchronized(this) {
                AvailabilityCheckLoader().also { instance = it }
            }
        }

        /**
         * After this, getInstance creates a new loader whose ServiceLoader scans the providers
         * again.
         */
        fun clearInstance() {
            instance = null
        }
    }

}
