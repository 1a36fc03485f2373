/*
 * Job O3: the backdoor's changeEnvironment link, given to the app's entry activity, switches the
 * backend environment: after a short wait the default preferences hold the chosen environment,
 * which the app's EnvironmentManager follows, while under the backend setting every address it
 * hands out stays at the stand-in; the app then asks to be closed, and its button ends the process.
 */
package com.valvirex.velmedex.presentation.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class EnvironmentSwitchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theChangeEnvironmentLinkSwitchesToStageAndAsksToCloseTheApp() {
        passWelcome()
        val scheme = BrandManager.INSTANCE.currentBrand.deepLinkScheme
        val home = Robolectric.buildActivity(HomeActivity::class.java, open("$scheme://changeEnvironment/stage")).setup().get()
        val nav = home.findNavController(R.id.nav_host_fragment)
        await { nav.currentDestination?.id == R.id.information_dialog_dest }
        assertEquals(R.id.information_dialog_dest, nav.currentDestination?.id)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(home.getString(R.string.backdoor_close_app_dialog_title), dialog.findViewById<TextView>(R.id.title).text.toString())

        assertEquals("Stage", PreferenceManager.getDefaultSharedPreferences(app).getString("EnvironmentPref", null))
        val environmentManager = VelmedexApp.getInstance().appContainer.environmentManager
        assertEquals("Stage", environmentManager.currentEnvironment)
        val backend = System.getProperty("velmedex.backend")!!
        listOf(environmentManager.baseUrl, environmentManager.amsUrl, environmentManager.commerceUrl).forEach {
            assertTrue(it, it.startsWith(backend))
        }

        // The dialog's only way out ends the app's process (Robolectric records the kill).
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        dialog.findViewById<View>(R.id.positiveButton).performClick()
        await { ShadowProcess.wasKilled(Process.myPid()) }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    /** The welcome screen, once passed, is not shown again: the splash goes on to home. */
    private fun passWelcome() {
        val welcome = Robolectric.buildActivity(
            WelcomeFlowActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeFlowActivity::class.java)
        ).setup().get()
        await { destination(welcome) == "welcome_dest" }
        welcome.findViewById<View>(R.id.button_start_shopping).performClick()
        idle()
        shadowOf(app).nextStartedActivity
    }

    /** Starts the entry activity with the link as the system would, and returns the intent its splash starts home with. */
    private fun open(link: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(view, 0)?.activityInfo
        assertEquals(link, WelcomeFlowActivity::class.java.name, target?.name)
        Robolectric.buildActivity(WelcomeFlowActivity::class.java, view.setClassName(target!!.packageName, target.name)).setup()
        await { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        return next
    }

    private fun destination(activity: FragmentActivity): String? =
        activity.findNavController(R.id.nav_host_fragment).currentDestination?.id?.let { activity.resources.getResourceEntryName(it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The switch waits on the main thread's clock, which runs on here a little each round. */
    private fun await(condition: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (condition()) return; Thread.sleep(25) }
    }
}
