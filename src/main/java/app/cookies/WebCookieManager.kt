/*
 * Process-wide wrapper over the WebView CookieManager, offering cookie removal with or without a
 * completion callback.
 */
package app.cookies

import android.webkit.CookieManager

class WebCookieManager private constructor() {
    /**
     * Lazy, so CookieManager.getInstance runs on the first cookie call.
     */
    private val cookieManager by lazy { CookieManager.getInstance() }

    /**
     * Removes all cookies, flushes the cookie store and then invokes [callback].
     */
    fun removeAllCookies2(callback: () -> Unit) {
        cookieManager.removeAllCookies { onCookiesRemoved(callback, it) }
    }

    private fun onCookiesRemoved(
        callback: () -> Unit,
        cookiesRemoved: Boolean
    ) {
        // Runs whatever cookiesRemoved reports, so the callback always follows a flush.
        cookieManager.flush()
        callback.invoke()
    }

    fun clearCookies() {
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    companion object Accessor {
        private val instance = WebCookieManager()

        fun getInstance() = instance
    }
}
