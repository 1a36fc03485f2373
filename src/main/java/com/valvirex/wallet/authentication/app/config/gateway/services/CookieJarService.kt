/*
 * Builds OkHttp cookie jars, and init must run first because the implementation throws otherwise.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services

import android.content.Context
import okhttp3.CookieJar

interface CookieJarService {
    fun init(context: Context)
    fun getCookieJarManager(): CookieJar
}
