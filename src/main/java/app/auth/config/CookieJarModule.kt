/*
 * Creates secure key-value storage in setup and hands it to a cookie jar, so every jar shares that
 * one store; setup must precede getDispatcher.
 */
package app.auth.config

import android.content.Context
import app.auth.SecureTokenStorage
import app.cookie.PingFederateCookieJar
import app.storage.KeyValueStore
import auth3.AuthModule
import okhttp3.CookieJar

class CookieJarModule : AuthModule {
    private lateinit var secureStringPreferences: KeyValueStore

    override fun setup(context: Context) {
        secureStringPreferences = SecureTokenStorage(context.applicationContext)
    }

    override fun getDispatcher(): CookieJar {
        // Throws IllegalStateException if setup was skipped.
        check(this::secureStringPreferences.isInitialized) { "Init method must be called first passing Application context." }
        return PingFederateCookieJar(secureStringPreferences)
    }
}
