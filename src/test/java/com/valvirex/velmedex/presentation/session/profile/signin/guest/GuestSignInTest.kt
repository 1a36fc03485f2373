/*
 * Builds the welcome activity, asks a SessionLauncher to open the guest tab, then builds the
 * SessionActivity from the exact intent the launcher started, so the screen gets the same extras a
 * real caller would pass. Each test drives the tab only through its views, and await lets the main
 * looper and background work settle between steps. The valid-e-mail path checks the button and
 * error state, the loader, the finished activity's result pair, and the stored account against the
 * guest the backend recorded for that e-mail. The refusal path checks the dropdown message and
 * that the loader and the activity are left in place.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.WebViewEngineStandIn
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.velmedex.presentation.session.shared.SessionLauncher
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Job B5: the guest sign-in tab, opened as checkout's GoToGuestSignIn opens it, refuses an invalid
 * e-mail and signs in as a guest with a valid one through the hidden web view's guest page (the test
 * host plays the web view's engine), returning the guest to its caller; an e-mail the page refuses
 * shows the sign-in error and the tab stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebViewEngineStandIn::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class GuestSignInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Read only for its side effect: touching the property once, before any test, brings
            // up what it holds before the first activity is built.
            StandInHost.secureBackend
        }
    }

    @Test
    fun guestTabValidatesTheEmailAndSignsInAsGuest() {
        val session = openGuestTab()
        val email = session.findViewById<EditText>(R.id.email_text_field_edit_text)
        val layout = session.findViewById<TextInputLayout>(R.id.email_text_field_layout)
        val button = session.findViewById<View>(R.id.button_guest_sign_in)
        // With the field empty the button starts disabled, so enabling it later is caused by the
        // typed e-mail alone.
        assertFalse(button.isEnabled)

        email.setText("not-an-email")
        // The error is polled rather than read at once, so validation posted to the looper still
        // counts.
        await { layout.error != null }
        assertFalse(button.isEnabled)

        email.setText("guest.shopper@example.com")
        await { button.isEnabled }
        assertNull(layout.error)
        button.performClick()
        val loader = session.findViewById<View>(R.id.loader_layout)
        // Checked right after the click, with no await, so the loader must show before the sign-in
        // result arrives.
        assertNotNull(loader)
        assertTrue(loader.visibility == View.VISIBLE)

        // Signed in as the stand-in's guest of that e-mail, the session screen returns to its caller.
        await { session.isFinishing }
        // The result is read from the activity's shadow, which keeps what setResult stored even
        // after finish.
        assertEquals(Activity.RESULT_OK, shadowOf(session).resultCode)
        assertEquals("GUEST_SIGN_IN_SUCCESS", shadowOf(session).resultIntent.getStringExtra("GUEST_SIGN_IN_RESULT_ARG"))
        // runBlocking bridges the test thread into the account read.
        val account = runBlocking { UseCasesInjection.accountUseCase.getAccountInfo() }
        assertEquals(AccountLoggedStatus.GuestStatus, account?.userLoggedStatus)
        assertEquals(StandInHost.backend.state.guests["guest.shopper@example.com"]?.id, account?.externalCustomerId)
    }

    @Test
    fun anEmailThePageRefusesShowsTheSignInError() {
        val session = openGuestTab()
        // The page refuses a registered customer's e-mail: the customer signs in instead.
        session.findViewById<EditText>(R.id.email_text_field_edit_text).setText(StandInHost.backend.data.customer.email)
        val button = session.findViewById<View>(R.id.button_guest_sign_in)
        await { button.isEnabled }
        button.performClick()
        val message = session.findViewById<View>(R.id.dropdown_message).findViewById<TextView>(R.id.message_text)
        await { message.text.isNotEmpty() }
        // The refusal surfaces as the generic error text, not as a message of the page's own.
        assertEquals(session.getString(R.string.generic_error), message.text.toString())
        // After the refusal the loader is hidden again and the activity is not finishing, so the
        // guest can retry on the same tab.
        assertEquals(View.GONE, session.findViewById<View>(R.id.loader_layout).visibility)
        assertFalse(session.isFinishing)
    }

    @Suppress("DEPRECATION")
    private fun openGuestTab(): SessionActivity {
        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java).setup().get()
        // Waiting for welcome_dest makes sure the welcome flow's start-up navigation is done
        // before another activity is launched from it.
        await { welcome.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.welcome_dest }
        SessionLauncher(activity = welcome).navigateToGuestSignIn(3858, SessionFragment.Companion.SessionTabs.GUEST_SIGN_IN_TAB)
        // Robolectric only records an activity started from another; the intent is taken from the
        // application's shadow and must target SessionActivity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SessionActivity::class.java.name, intent.component?.className)
        val session = Robolectric.buildActivity(SessionActivity::class.java, intent).setup().get()
        // setup() can return before the tab's fragment has inflated, so the helper waits for the
        // guest button before handing the activity back.
        await { session.findViewById<View>(R.id.button_guest_sign_in) != null }
        return session
    }

    private fun await(done: () -> Boolean) {
        // At most 400 rounds of idling the main looper and sleeping 25 ms, about ten seconds of
        // sleep in all, before giving up.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep lets work on other threads move on; idle alone only runs main-looper
            // tasks.
            Thread.sleep(25)
        }
        // One last check after the loop fails with "timed out" if the condition still doesn't
        // hold.
        assertTrue("timed out", done())
    }
}
