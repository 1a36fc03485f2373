package com.valvirex.velmedex.presentation.session.profile.signin.guest

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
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
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job B5: the guest sign-in tab, opened as checkout's GoToGuestSignIn opens it, refuses an invalid
 * e-mail and continues as guest with a valid one.
 */
@RunWith(RobolectricTestRunner::class)
class GuestSignInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInHost.backend
        }
    }

    @Suppress("DEPRECATION")
    @Test
    fun guestTabValidatesTheEmailAndContinuesAsGuest() {
        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java).setup().get()
        await { welcome.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.welcome_dest }
        SessionLauncher(activity = welcome).navigateToGuestSignIn(3858, SessionFragment.Companion.SessionTabs.GUEST_SIGN_IN_TAB)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SessionActivity::class.java.name, intent.component?.className)

        val session = Robolectric.buildActivity(SessionActivity::class.java, intent).setup().get()
        await { session.findViewById<View>(R.id.button_guest_sign_in) != null }
        val email = session.findViewById<EditText>(R.id.email_text_field_edit_text)
        val layout = session.findViewById<TextInputLayout>(R.id.email_text_field_layout)
        val button = session.findViewById<View>(R.id.button_guest_sign_in)
        assertFalse(button.isEnabled)

        email.setText("not-an-email")
        await { layout.error != null }
        assertFalse(button.isEnabled)

        email.setText("guest.shopper@example.com")
        await { button.isEnabled }
        assertNull(layout.error)
        button.performClick()
        val loader = session.findViewById<View>(R.id.loader_layout)
        assertNotNull(loader)
        await { loader.visibility == View.VISIBLE }
        assertTrue(loader.visibility == View.VISIBLE)
    }

    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
