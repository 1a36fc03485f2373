package com.valvirex.velmedex.presentation.session.lannotra

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.utils.BrandManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job B6: the card application's apply-now link, for a customer not signed in, opens the e-mail
 * triage; the lookup of the customer's e-mail leads to sign-in, that of an unknown one to create
 * account.
 */
@RunWith(RobolectricTestRunner::class)
class EmailTriageTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun switchApplyNowOn() {
            synchronized(StandInHost.backend.state.featureFlags) {
                StandInHost.backend.state.featureFlags += listOf("applyNowEnabled", "applyNowAuthCheckEnabled")
            }
        }
    }

    @Test
    fun triageLeadsToSignInOrCreateAccount() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://wallet/cards/apply-now"))
        val navController = home.findNavController(R.id.nav_host_fragment)
        await { navController.currentDestination?.id == R.id.email_triage_dest && home.findViewById<View>(R.id.input_email) != null }

        val continueButton = home.findViewById<View>(R.id.button_continue)
        assertTrue(!continueButton.isEnabled)
        enterEmail(home, StandInHost.backend.data.customer.email)
        await { home.findViewById<View>(R.id.account_sign_in_container).visibility == View.VISIBLE }
        assertEquals(View.GONE, home.findViewById<View>(R.id.account_register_container).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.email_validation_container).visibility)

        home.findViewById<View>(R.id.text_change_email).performClick()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.email_validation_container).visibility)
        enterEmail(home, "someone.new@example.com")
        await { home.findViewById<View>(R.id.account_register_container).visibility == View.VISIBLE }
        assertEquals(View.GONE, home.findViewById<View>(R.id.account_sign_in_container).visibility)
    }

    private fun enterEmail(home: HomeActivity, email: String) {
        home.findViewById<EditText>(R.id.input_email).setText(email)
        val continueButton = home.findViewById<View>(R.id.button_continue)
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
    }

    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private fun await(done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
        }
        assertTrue("timed out", done())
    }
}
