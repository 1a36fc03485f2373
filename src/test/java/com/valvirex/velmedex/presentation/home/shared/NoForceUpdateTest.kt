package com.valvirex.velmedex.presentation.home.shared

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import backend.FORCE_UPDATE_MESSAGE
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.killswitch.ApiInactiveFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job A8: an app at the service's lowest version is not prompted (the answer is known to have come when the kill switch's screen opens). */
@RunWith(RobolectricTestRunner::class)
class NoForceUpdateTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun serveThisVersion() {
            StandInHost.backend.state.minAppVersion = "15.8.2"
            StandInHost.backend.state.apiInactive = true
        }
    }

    @Test
    fun theAppsOwnVersionIsNotPrompted() {
        // What the manifest's androidx.startup provider does on a device (ProcessLifecycleInitializer); Robolectric runs no providers.
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process", Context::class.java).invoke(null, VelmedexApp.getInstance())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val screen = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment }

        for (i in 1..400) { shadowOf(Looper.getMainLooper()).idle(); if (screen() is ApiInactiveFragment) break; Thread.sleep(25) }
        assertTrue(screen() is ApiInactiveFragment)
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == FORCE_UPDATE_MESSAGE })
    }
}
