/*
 * Clears all WebView cookies through one shared instance, either running a callback once removal
 * finishes or returning without waiting.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import android.webkit.CookieManager

class CookiesRemover private constructor() {
    private val cookieManager by lazy { CookieManager.getInstance() }

    fun removeCookiesAndExecuteCallback(callback: () -> Unit) {
        cookieManager.removeAllCookies {
            // Flushing persists the emptied store before the callback runs.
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
