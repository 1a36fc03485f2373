/*
 * Starts HomeActivity under Robolectric, lets the main looper run, and checks that the featured
 * tab is selected. It then checks that the logs under the analytics tag hold a track line for the
 * home tab with the expected name and fields.
 */
package com.valvirex.analytics

import android.content.Intent
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Job Q2: the app's navigation events reach Tealium, which VelmedexApp starts through AnalyticsService. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reads StandInHost.backend once before any test here; the value is discarded, so only
            // what that access does matters.
            StandInHost.backend
        }
    }

    @Test
    fun theHomeTabShownAtStartIsReportedToTealium() {
        val app = RuntimeEnvironment.getApplication()
        // setup takes the activity through create, start and resume.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        idle()
        assertEquals(R.id.featured_dest, home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId)
        // The stand-in SDK logs each dispatch it is handed: "track <name> <payload>".
        val tracked = ShadowLog.getLogsForTag("Tealium").map { it.msg }
        // On failure the message lists every logged line.
        assertTrue(tracked.toString(), tracked.any {
            it.startsWith("track Navigation Tab Tapped ") && "tab_name_app=home" in it &&
                "standard_event_name=navigation_tab_tapped" in it
        })
    }

    /**
     * Fifty rounds of draining the main looper, 20 ms apart, give work on other threads about a
     * second to post its results back.
     */
    private fun idle() = repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
}
