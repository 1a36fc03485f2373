/*
 * Clears every WebView cookie through the platform CookieManager singleton and flushes the store,
 * either with a completion callback or without one.
 */
package com.valvirex.common.utils.cookies

import android.webkit.CookieManager

class CookiesRemover private constructor() {
    /**
     * Resolved on first use rather than when INSTANCE is created.
     */
    private val cookieManager: CookieManager by lazy {
        CookieManager.getInstance()
    }

    fun removeCookiesAndExecuteCallback(callback: () -> Unit) {
        // Both flush and the callback run only after the asynchronous removal completes.
        cookieManager.removeAllCookies {
            cookieManager.flush()
            callback()
        }
    }

    fun removeCookiesWithoutCallback() {
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    companion object {
        val INSTANCE = CookiesRemover()
    }
}
