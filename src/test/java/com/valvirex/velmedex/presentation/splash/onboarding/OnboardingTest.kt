package com.valvirex.velmedex.presentation.splash.onboarding

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job A2: with onboarding switched on at the flag service, a first launch goes from splash to onboarding, whose steps end at home; the next launch skips it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchOnboardingOn() {
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "isAppOnboardingEnabled" }
        }
    }

    @Test
    fun firstLaunchShowsOnboarding() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeFlowActivity::class.java)
        val activity = Robolectric.buildActivity(WelcomeFlowActivity::class.java, launch).setup().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        for (attempt in 1..400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (navController.currentDestination?.id == R.id.onboarding_dest) break
            Thread.sleep(25)
        }
        assertEquals(R.id.onboarding_dest, navController.currentDestination?.id)

        // As a guest, past the notifications step (skipped) and the location step (allowed), the flow ends at home.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.findViewById<View>(R.id.view_continue).performClick()
        await { activity.findViewById<View>(R.id.view_skip) != null }
        val notificationsNext = activity.findViewById<View>(R.id.button_next)
        // The step's button and skip link read as a shopper reads them, not as their strings' resource names.
        assertEquals("next", activity.findViewById<TextView>(R.id.button_next).text.toString().lowercase())
        assertEquals("skip", activity.findViewById<TextView>(R.id.text_skip).text.toString().lowercase())
        assertEquals("Hear about sales first", activity.findViewById<TextView>(R.id.text_first_subtitle).text.toString())
        activity.findViewById<View>(R.id.view_skip).performClick()
        await { activity.findViewById<View>(R.id.button_next).let { it != null && it != notificationsNext } }
        activity.findViewById<View>(R.id.button_next).performClick()
        await { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        // Onboarding is shown once: the next launch goes straight to home.
        Robolectric.buildActivity(WelcomeFlowActivity::class.java, launch).setup()
        await { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    private fun await(done: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(25) }
    }
}
