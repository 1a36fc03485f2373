package com.valvirex.velmedex.presentation.killswitch

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.findNavController
import backend.API_INACTIVE_MESSAGE
import com.valvirex.velmedex.R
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

/** Job A9: with the service's kill switch on, coming to the foreground opens the API-inactive screen, which goes back once the API is active again. */
@RunWith(RobolectricTestRunner::class)
class ApiInactiveTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchKillSwitchOn() {
            StandInHost.backend.state.apiInactive = true
            StandInHost.backend.state.statusRetrySeconds = 1
        }
    }

    @Test
    fun inactiveApiShowsTheScreenUntilTheServiceIsBack() {
        // What the manifest's androidx.startup provider does on a device (ProcessLifecycleInitializer); Robolectric runs no providers.
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process", Context::class.java).invoke(null, VelmedexApp.getInstance())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val screen = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment }
        val tabs = home.findViewById<View>(R.id.bottom_nav_view)

        await { screen() is ApiInactiveFragment }
        assertEquals(API_INACTIVE_MESSAGE, screen()!!.requireView().findViewById<TextView>(R.id.txt_user_message).text.toString())
        assertEquals(View.GONE, tabs.visibility)

        StandInHost.backend.state.apiInactive = false
        await { screen() !is ApiInactiveFragment }
        assertEquals(R.id.featured_dest, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(View.VISIBLE, tabs.visibility)
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
