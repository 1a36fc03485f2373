/*
 * Wraps the platform CookieManager in one shared instance that clears all cookies and then flushes
 * to persistent storage. One variant flushes immediately. The other waits for the asynchronous
 * removal to report back, then flushes and runs a callback from the caller.
 */
package app.ui.common

import android.webkit.CookieManager

class CookieManagerWrapper private constructor() {

    private val cookieManager by lazy(CookieManagerFactory)

    @JvmName("cookieManagerInstance")
    private fun getCookieManager(): CookieManager {
        return cookieManager
    }

    fun clearCookies() {
        // Removal runs asynchronously and is not awaited here, so use clearCookiesThen when the
        // caller must act after removal completes.
        getCookieManager().removeAllCookies(null)
        getCookieManager().flush()
    }

    fun clearCookiesThen(callback: () -> Unit) {
        getCookieManager().removeAllCookies { value ->
            flushThen(this, callback, value)
        }
    }

    private fun flushThen(
        cookieManagerWrapper: CookieManagerWrapper,
        callback: () -> Unit,
        removed: Boolean?,
    ) {
        // The flush is done before the callback, so the caller only continues once cookie storage
        // has been written.
        cookieManagerWrapper.getCookieManager().flush()
        callback()
    }

    companion object {

        private val instance = CookieManagerWrapper()

        fun getInstance(): CookieManagerWrapper {
            return instance
        }
    }

    private object CookieManagerFactory : () -> CookieManager {
        override fun invoke(): CookieManager {
            return CookieManager.getInstance()
        }
    }
}
