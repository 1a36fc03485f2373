package com.valvirex.velmedex.appsflyer

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.tealium.core.Tealium
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Job Q8: AppsFlyer starts with the app and tells analytics its id; an attribution link opens the link AppsFlyer resolves it to. */
@RunWith(RobolectricTestRunner::class)
class AttributionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun attributionLinkOpensItsDeepLinkAndAnalyticsKnowsTheAppsFlyerId() {
        val app = VelmedexApp.getInstance()
        val appsFlyerId = app.appContainer.appsFlyerClient.getAppsFlyerId(app)
        assertTrue(appsFlyerId.isNotEmpty())
        assertEquals(appsFlyerId, Tealium.get("gapinc")?.dataLayer?.getString("appsflyer_id"))

        val target = "https://www.example.com/browse/info.do?cid=1234"
        val link = "https://velmedex.onelink.me/abc?deep_link_value=" + Uri.encode(target)
        val intent = Intent(app, HomeActivity::class.java).putExtra("deepLink", link)
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Home handles the resolved link as a deep link; the stand-in Tealium logs "track <name> <payload>".
        val tracked = ShadowLog.getLogsForTag("Tealium").map { it.msg }
        assertTrue(tracked.toString(), tracked.any { it.startsWith("track deep_link_event ") && "deep_link_url=$target," in it })
    }
}
