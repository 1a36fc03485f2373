package com.valvirex.velmedex.presentation.error

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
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

/** Job A10: when the start can't reach the service, the full-screen error shows; its refresh retries, and the app goes on once the service is back. */
@RunWith(RobolectricTestRunner::class)
class ErrorScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Test
    fun unreachableServiceShowsTheErrorScreenAndRefreshRetries() {
        val backend = StandInHost.backend
        val port = Uri.parse(backend.baseUrl).port
        backend.stop()

        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeFlowActivity::class.java)
        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java, launch).setup().get()
        val error = { welcome.supportFragmentManager.findFragmentById(R.id.error_container) as ErrorFragment? }
        await { error()?.view != null }
        assertEquals(welcome.getString(R.string.text_error_poor_connection_title), error()!!.requireView().findViewById<TextView>(R.id.error_title).text.toString())
        // The error screen covers the screen: it fills the window's content, and a tap on it never reaches the splash beneath.
        val content = welcome.findViewById<View>(android.R.id.content)
        assertEquals(content.height, error()!!.requireView().height)
        var beneath = false
        welcome.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
            .requireView().setOnTouchListener { _, _ -> beneath = true; false }
        val time = SystemClock.uptimeMillis()
        welcome.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, content.width / 2f, content.height / 2f, 0))
        assertFalse("the tap reached the screen under the error", beneath)

        backend.start(port)
        error()!!.requireView().findViewById<View>(R.id.button_refresh).performClick()
        await { welcome.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.welcome_dest }
        await { error() == null }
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
