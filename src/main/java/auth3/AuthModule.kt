/*
 * Contract: set up with a Context, then supply an OkHttp CookieJar.
 */
package auth3

import android.content.Context
import okhttp3.CookieJar

interface AuthModule {
    fun setup(context: Context)
    fun getDispatcher(): CookieJar
}
