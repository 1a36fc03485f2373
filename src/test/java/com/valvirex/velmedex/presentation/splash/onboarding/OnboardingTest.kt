package com.valvirex.velmedex.presentation.splash.onboarding

import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job A2: with onboarding switched on at the flag service, a first launch goes from splash to onboarding. */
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
        val activity = Robolectric.buildActivity(
            WelcomeFlowActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeFlowActivity::class.java)
        ).setup().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        for (attempt in 1..400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (navController.currentDestination?.id == R.id.onboarding_dest) break
            Thread.sleep(25)
        }
        assertEquals(R.id.onboarding_dest, navController.currentDestination?.id)
    }
}
