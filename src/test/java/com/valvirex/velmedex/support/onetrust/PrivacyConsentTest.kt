package com.valvirex.velmedex.support.onetrust

import android.content.Intent
import android.os.Looper
import com.tealium.core.Tealium
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job Q1: home starts the consent SDK, and the consent it reports goes to analytics. */
@RunWith(RobolectricTestRunner::class)
class PrivacyConsentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun homeStartsConsentAndAnalyticsGetsItsStatus() {
        val app = VelmedexApp.getInstance()
        val consent = app.appContainer.oneTrustManager
        Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(consent.hasSdkStarted())
        // A fresh install has given no consent to the targeting group: the stand-in answers "not set".
        assertFalse(consent.getConsentManagerStatus(app))
        assertEquals("false", Tealium.get("gapinc")?.dataLayer?.getString("consent_granted_app"))
    }
}
