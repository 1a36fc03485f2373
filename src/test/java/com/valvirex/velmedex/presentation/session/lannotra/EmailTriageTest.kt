/*
 * Follows the apply-now deep link into the e-mail triage screen with both apply-now feature flags
 * switched on at the backend. An e-mail belonging to a known customer reveals the sign-in
 * container, and an unknown one reveals the register container. Registering from there must create
 * the customer, grant them a session and start ApplyCardWebViewActivity. The posted form's
 * confirmation code must map to a card application owned by the new customer. Waiting is done
 * through await, which repeats idle; idle runs the main looper and then sleeps, so background work
 * can finish between checks.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.navigation.findNavController
import backend.CardApplications
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.wallet.barclays.app.presentation.card.applyCard.ApplyCardWebViewActivity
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
            // Changes the shared flag list under its own lock, so the change does not interleave
            // with other code holding that lock.
            synchronized(StandInHost.backend.state.featureFlags) {
                // Both flags are added before any activity starts, so the app sees them from its
                // first flag fetch.
                StandInHost.backend.state.featureFlags += listOf("applyNowEnabled", "applyNowAuthCheckEnabled")
            }
        }
    }

    @Test
    fun triageLeadsToSignInOrCreateAccount() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Builds the link from the current brand's deep-link scheme, so it matches whichever brand
        // the build uses.
        home.handleDeepLinkUri(Uri.parse("${BrandManager.INSTANCE.currentBrand.deepLinkScheme}://wallet/cards/apply-now"))
        val navController = home.findNavController(R.id.nav_host_fragment)
        // The destination id changes before the fragment's view is attached, so the wait also
        // requires the e-mail field to be present.
        await { navController.currentDestination?.id == R.id.email_triage_dest && home.findViewById<View>(R.id.input_email) != null }

        val continueButton = home.findViewById<View>(R.id.button_continue)
        // Continue starts disabled while the e-mail field is empty; enterEmail then checks that
        // typing enables it.
        assertTrue(!continueButton.isEnabled)
        enterEmail(home, StandInHost.backend.data.customer.email)
        // The e-mail lookup completes asynchronously, so the wait is for its result to reveal the
        // sign-in container.
        await { home.findViewById<View>(R.id.account_sign_in_container).visibility == View.VISIBLE }
        assertEquals(View.GONE, home.findViewById<View>(R.id.account_register_container).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.email_validation_container).visibility)

        // Change-email brings back the e-mail input at once, with no idling, so the same form can
        // take a second address.
        home.findViewById<View>(R.id.text_change_email).performClick()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.email_validation_container).visibility)
        enterEmail(home, "someone.new@example.com")
        await { home.findViewById<View>(R.id.account_register_container).visibility == View.VISIBLE }
        assertEquals(View.GONE, home.findViewById<View>(R.id.account_sign_in_container).visibility)

        // Creating the account there signs the new customer in, and the card application goes on for them.
        val register = home.findViewById<View>(R.id.account_register_container)
        register.findViewById<EditText>(R.id.edit_text_first_name).setText("Sam")
        register.findViewById<EditText>(R.id.edit_text_last_name).setText("Rivera")
        // Each password rule is ticked as the password meets it
        val rules = listOf(R.id.image_char_rule_number, R.id.image_number_rule, R.id.image_lower_rule, R.id.image_upper_rule, R.id.image_special_rules)
        // Reads each rule icon's drawable and compares the resource it was created from with the
        // green check, giving one boolean per rule in list order.
        val ticked = { rules.map { register.findViewById<ImageView>(it).drawable?.let { image -> shadowOf(image).createdFromResId } == R.drawable.ic_green_check } }
        register.findViewById<EditText>(R.id.edit_text_password).setText("Secur3pass")
        // This password meets the first four rules but not the special-character one, so only the
        // last entry is false.
        assertEquals(listOf(true, true, true, true, false), ticked())
        register.findViewById<EditText>(R.id.edit_text_password).setText("Secur3!pass")
        // Adding one special character completes all five rules.
        assertEquals(List(5) { true }, ticked())
        // The button enables only once the whole form validates, which may take a looper pass.
        await { register.findViewById<View>(R.id.register_button).isEnabled }
        register.findViewById<View>(R.id.register_button).performClick()
        var started: Intent? = null
        // Keeps the first intent found, checking both the activity's shadow and the application's,
        // because either may record the start of the card form.
        await { started = started ?: shadowOf(home).nextStartedActivity ?: shadowOf(home.application).nextStartedActivity; started != null }
        val customer = StandInHost.backend.state.customerByEmail("someone.new@example.com")!!
        // A grant held by the new customer's id shows registration also signed them in at the
        // backend.
        assertTrue(StandInHost.backend.state.grants.values.any { it.customerId == customer.id })
        assertEquals(ApplyCardWebViewActivity::class.java.name, started!!.component?.className)
        // Decodes the POST body as key=value pairs joined by &, URL-decoding each value. A key
        // without "=" maps to the whole pair.
        val form = String(started!!.getByteArrayExtra("POST_DATA_FORM")!!).split("&")
            .associate { it.substringBefore("=") to Uri.decode(it.substringAfter("=")) }
        // The posted confirmation code must look up a card application whose owner is the new
        // customer.
        assertEquals(customer.id, CardApplications.of(StandInHost.backend.state)[form.getValue("CONFIRMATIONCODE")]?.customerId)
    }

    private fun enterEmail(home: HomeActivity, email: String) {
        home.findViewById<EditText>(R.id.input_email).setText(email)
        val continueButton = home.findViewById<View>(R.id.button_continue)
        // Asserts the typed address enabled continue before clicking, so a rejected address fails
        // here rather than on a later wait.
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
    }

    /**
     * One pass: run the main looper's queue, then sleep 25 ms so other threads can progress.
     */
    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /**
     * Up to 400 passes of idle give roughly ten seconds before the final check fails with "timed
     * out".
     */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            idle()
            if (done()) return
        }
        assertTrue("timed out", done())
    }
}
