/*
 * Checks the headers that the app container's main API client adds. It opens a session first, then
 * sends a POST to the sessions path and a GET to the categories path through the client's own call
 * factory. It inspects each request as it went out: both must carry the app's user agent, and only
 * the sessions call carries X-acf-sensor-data.
 */
package com.valvirex.velmedex.framework.network.interceptor

import android.os.Build
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job Q10: the main API client gives every call the bot-manager user agent, and sensor data only to protected paths. */
@RunWith(RobolectricTestRunner::class)
class AkamaiHeadersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun protectedPathsCarrySensorDataAndOthersOnlyTheUserAgent() {
        // The session call comes first, as it does on a real launch, before the other requests are
        // sent.
        val container = VelmedexApp.getInstance().appContainer
        // As the splash screen does first: a session through the authentication library.
        runBlocking { container.sessionServiceManager.getNewSession().first() }
        val client = container.gapNetworkClient
        val root = client.baseUrl()
        // Goes through callFactory(), so the client's interceptors run. It returns the response's
        // request, which holds the headers those interceptors added.
        fun sent(path: String, post: Boolean) = client.callFactory().newCall(
            Request.Builder().url(root.resolve(path)!!)
                .apply { if (post) post("{}".toRequestBody()) }.build()
        ).execute().use { it.request }

        // Built from the device's Build fields, so the expected value matches whatever device
        // Robolectric emulates.
        val userAgent = "Velmedex/15.8.2 (Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/${Build.ID})"
        val session = sent("ux/mobile/v1/sessions", post = true)
        assertEquals(userAgent, session.header("User-Agent"))
        assertNotNull(session.header("X-acf-sensor-data"))

        val categories = sent("ux/mobile/v1/categories", post = false)
        assertEquals(userAgent, categories.header("User-Agent"))
        // The categories path isn't protected, so it gets no sensor data.
        assertNull(categories.header("X-acf-sensor-data"))
    }
}
