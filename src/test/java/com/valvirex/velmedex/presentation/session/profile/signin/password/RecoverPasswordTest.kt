/*
 * Reaches the reset screen through the real path: welcome activity, its sign-in button, the
 * SessionActivity built from the intent that click started, then the forgot-password link inside
 * the session's nav graph. The same submit button is used twice, first with an unknown e-mail and
 * then with the backend's customer, and the backend's recorded resets are read under their lock
 * after each attempt. texts gathers the shown strings of a view tree, so messages can be matched
 * without knowing which view holds them.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job B7: the sign-in tab's forgot-password link opens the e-mail reset, which the backend records and the screen confirms;
 * an e-mail no account holds shows the error and records nothing. */
@RunWith(RobolectricTestRunner::class)
class RecoverPasswordTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Touched once before any test so the object behind the backend is initialized before
            // an activity is built.
            StandInHost.backend
        }
    }

    @Test
    fun forgotPasswordLinkSendsTheResetEmail() {
        val app = RuntimeEnvironment.getApplication()
        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java).setup().get()
        await { welcome.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.welcome_dest }
        welcome.findViewById<View>(R.id.button_sign_in).performClick()
        // The click only records the started intent; building SessionActivity from it gives the
        // screen the extras the welcome screen chose.
        val session = Robolectric.buildActivity(SessionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { session.findViewById<View>(R.id.text_forgot_password) != null }

        session.findViewById<View>(R.id.text_forgot_password).performClick()
        val navController = session.findNavController(R.id.session_nav_host_fragment)
        // Both checks are needed: the destination can change before the reset screen's view
        // exists.
        await { navController.currentDestination?.id == R.id.recover_password_dest && session.findViewById<View>(R.id.button_recover_password) != null }

        val customer = StandInHost.backend.data.customer
        val submit = session.findViewById<View>(R.id.button_recover_password)
        assertTrue(!submit.isEnabled)
        // An e-mail no account holds: the backend has no account for it, the screen says so and stays.
        session.findViewById<EditText>(R.id.email_text_field_edit_text).setText("nobody@example.com")
        // Enabled straight after setText, with no await, so the button follows the text
        // synchronously.
        assertTrue(submit.isEnabled)
        submit.performClick()
        val error = session.getString(R.string.generic_error)
        // The visible screen is the nav host's primary navigation fragment; searching its view
        // keeps the dropdown lookup to the reset screen.
        val screen = session.supportFragmentManager.findFragmentById(R.id.session_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        await { texts(screen.requireView().findViewById(R.id.dropdown_message)).contains(error) }
        assertEquals(R.id.recover_password_dest, navController.currentDestination?.id)
        // Nothing recorded: the failed attempt must not leave a reset behind.
        assertTrue(synchronized(StandInHost.backend.state) { StandInHost.backend.state.passwordResets.isEmpty() })

        session.findViewById<EditText>(R.id.email_text_field_edit_text).setText(customer.email)
        submit.performClick()

        await { navController.currentDestination?.id == R.id.information_dialog_dest }
        // Copied to a list inside the lock so the assertions below read a fixed snapshot.
        val resets = synchronized(StandInHost.backend.state) { StandInHost.backend.state.passwordResets.toList() }
        // Exactly one reset, carrying the customer's id, so the earlier failure added none and the
        // retry added one.
        assertEquals(listOf(customer.id), resets.map { it.customerId })
        val dialogTexts = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The dialog's texts are the failure message, to show what was on screen.
        assertTrue(dialogTexts.toString(), dialogTexts.any { customer.email in it })
    }

    /**
     * Collects each shown, non-blank TextView text depth first; an EditText is a TextView, so
     * typed text is included, and isShown drops views hidden by any ancestor.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's background work run until [done]. */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            // Checked after each idle, so the loop stops as soon as the condition holds.
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
