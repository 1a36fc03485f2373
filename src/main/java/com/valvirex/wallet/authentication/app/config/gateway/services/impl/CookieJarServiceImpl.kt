/*
 * Creates cookie jars backed by string preferences, which init builds from the application
 * context.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

import android.content.Context
import com.valvirex.wallet.authentication.app.config.gateway.services.CookieJarService
import com.valvirex.wallet.authentication.data.utils.SecureStringPreferences
import com.valvirex.wallet.authentication.framework.utils.SecureStringPreferencesImpl
import com.valvirex.wallet.authentication.framework.utils.cookies.CookieJarManager
import okhttp3.CookieJar

private const val ILLEGAL_STATE_EXCEPTION_MESSAGE = "Init method must be called first passing Application context."

class CookieJarServiceImpl : CookieJarService {

    private lateinit var secureStringPreferences: SecureStringPreferences
    override fun init(context: Context) {
        // Using applicationContext stops the preferences from holding onto an Activity or another
        // short-lived context.
        secureStringPreferences = SecureStringPreferencesImpl(context.applicationContext)
    }

    /**
     * The explicit check makes a missing init fail with a descriptive IllegalStateException rather
     * than UninitializedPropertyAccessException. Each call returns a new CookieJarManager over the
     * same preferences.
     */
    override fun getCookieJarManager(): CookieJar =
        if (!::secureStringPreferences.isInitialized) {
            throw IllegalStateException(ILLEGAL_STATE_EXCEPTION_MESSAGE)
        } else CookieJarManager(secureStringPreferences)
}
