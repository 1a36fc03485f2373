/*
 * Switches the isPrefetch flag on once before any test, then checks the app holds no token,
 * launches WelcomeFlowActivity with a launcher intent and polls the nav controller until the
 * welcome destination shows. It then looks the app's token up in the backend's grants, checks that
 * the grant has no customer and names the shopper id the session manager holds, and that the
 * stored account is anonymous.
 */
package com.valvirex.velmedex.presentation.session.shared.signin.anonymous

import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job B9: with prefetch on, a first launch with no token signs the shopper in anonymously from the splash, then shows the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class AnonymousSignInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchPrefetchOn() {
            // The flag set has its own lock, taken by every write to it in these tests.
            synchronized(StandInHost.backend.state.featureFlags) { StandInHost.backend.state.featureFlags += "isPrefetch" }
        }
    }

    @Test
    fun splashSignsTheShopperInAnonymously() {
        val app = RuntimeEnvironment.getApplication()
        val container = VelmedexApp.getInstance().appContainer
        // Blank at first, so any token found later comes from the launch.
        assertTrue(container.localAccessTokenServiceManager.getLocalAccessToken().isBlank())

        // A MAIN intent with the LAUNCHER category starts the activity as the launcher would, the
        // case in which the splash signs in.
        val activity = Robolectric.buildActivity(
            WelcomeFlowActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeFlowActivity::class.java)
        ).setup().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // Up to 400 rounds of idling the main looper and sleeping 25 ms, about ten seconds,
        // waiting for the splash to hand over; the assertion after fails if it never does.
        for (attempt in 1..400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (navController.currentDestination?.id == R.id.welcome_dest) break
            Thread.sleep(25)
        }
        assertEquals(R.id.welcome_dest, navController.currentDestination?.id)

        // The token the app now holds is the backend's anonymous grant, and the shopper it names is the app's.
        val grant = StandInHost.backend.state.grant(container.localAccessTokenServiceManager.getLocalAccessToken())
        assertNotNull(grant)
        // No customer on the grant is what makes it anonymous.
        assertNull(grant!!.customerId)
        // The backend's shopper for the grant must be the one the app stored as its unknown
        // shopper.
        assertEquals(grant.shopperId, container.sessionServiceManager.getUnknownShopperId())
        assertEquals(AccountLoggedStatus.AnonymousStatus, runBlocking { UseCasesInjection.accountUseCase.getAccountInfo()?.userLoggedStatus })
    }
}
