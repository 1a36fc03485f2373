package com.valvirex.velmedex.presentation.error

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import app.error.ErrorRetryQueue
import app.result.AuthError
import com.valvirex.common.utils.domain.Error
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
        // Kept so the backend restarts on the same port below; the app's requests go to the base
        // URL, which includes it.
        val port = Uri.parse(backend.baseUrl).port
        backend.stop()

        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeFlowActivity::class.java)
        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java, launch).setup().get()
        // A lambda so each call looks the fragment up afresh; it yields null once the fragment is
        // removed.
        val error = { welcome.supportFragmentManager.findFragmentById(R.id.error_container) as ErrorFragment? }
        // Waits for the view, not just the fragment, since requireView below throws until the view
        // exists.
        await { error()?.view != null }
        assertEquals(welcome.getString(R.string.text_error_poor_connection_title), error()!!.requireView().findViewById<TextView>(R.id.error_title).text.toString())
        // The error screen covers the screen: it fills the window's content, and a tap on it never reaches the splash beneath.
        val content = welcome.findViewById<View>(android.R.id.content)
        assertEquals(content.height, error()!!.requireView().height)
        var beneath = false
        // The listener on the screen under the error sets the flag and returns false; it fires
        // only if the touch gets past the error view.
        welcome.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
            .requireView().setOnTouchListener { _, _ -> beneath = true; false }
        val time = SystemClock.uptimeMillis()
        // A down event at the content's centre, with down and event times both set to now.
        welcome.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, content.width / 2f, content.height / 2f, 0))
        assertFalse("the tap reached the screen under the error", beneath)

        backend.start(port)
        error()!!.requireView().findViewById<View>(R.id.button_refresh).performClick()
        // Two waits: navigation to welcome_dest comes first, then removal of the error fragment,
        // which may come later.
        await { welcome.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.welcome_dest }
        await { error() == null }
    }

    /**
     * A retry that fails again at once posts its error anew: the error shows again and that retry waits for
     * the next refresh, rather than running over and over within one. The service is back by the fifth try.
     */
    @Test
    fun aRetryThatFailsAgainWaitsForTheNextRefresh() {
        // A resumed activity serves as the lifecycle owner, so the LiveData observers set up below
        // are active.
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        val shown = mutableListOf<Error?>()
        val errors = ErrorTriggerViewModelImpl()
        val trigger = ErrorTriggerViewImpl()
        trigger.initErrorObservers(listOf(errors), owner)
        trigger.attachErrorHandler(object : ErrorHandler {
            override val onRetryEvent: LiveData<Boolean> = MutableLiveData()
            override val currentErrorLiveData: LiveData<Error> = MutableLiveData()
            override fun onDestinationChange() = Unit
            override fun onErrorEvent(error: Error?) { shown += error }
            override fun removeErrorScreen() = Unit
            override fun onRetryEvent() = Unit
        })
        var loads = 0
        // lateinit lets the lambda pass itself as the retry; calls one to four post a fresh error
        // with it, and the fifth posts nothing.
        lateinit var load: () -> Unit
        load = { if (++loads < 5) errors.postError(Error.Unknown("offline"), load) }
        errors.postError(Error.Unknown("offline"), load)
        trigger.onRetryEvent()
        assertEquals(1, loads)
        // Trace: the first post shows one error. The retry runs load once (loads = 1), which posts
        // again and shows a second error but does not run load again. The next retry runs it once
        // more (loads = 2).
        assertEquals(2, shown.size)
        trigger.onRetryEvent()
        assertEquals(2, loads)

        val shownToo = mutableListOf<AuthError?>()
        val authErrors = app.error.ErrorTriggerViewModel()
        val queue = ErrorRetryQueue()
        queue.observeTriggers(listOf(authErrors), owner)
        queue.setErrorHandler(object : app.error.ErrorHandler {
            override fun showError(error: AuthError?) { shownToo += error }
            override fun clearError() = Unit
            override val retryRequested: LiveData<Boolean> = MutableLiveData()
            override val errors: LiveData<AuthError?> = MutableLiveData()
            override fun requestRetry() = Unit
        })
        var authLoads = 0
        lateinit var authLoad: () -> Unit
        authLoad = { if (++authLoads < 5) authErrors.postError(AuthError.Unknown("offline"), authLoad) }
        authErrors.postError(AuthError.Unknown("offline"), authLoad)
        queue.retry()
        assertEquals(1, authLoads)
        assertEquals(2, shownToo.size)
        queue.retry()
        assertEquals(2, authLoads)
    }

    /** Lets the main looper and the app's threads run until [done] holds (10 s at most). */
    private fun await(done: () -> Boolean) {
        // 400 rounds of 25 ms sleep give the 10 s bound; the final assert checks once more so that
        // a failure carries a message.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
