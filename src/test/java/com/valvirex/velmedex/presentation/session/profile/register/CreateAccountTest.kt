/*
 * Drives the create-account tab of SessionActivity, reached from the welcome screen's register
 * button. The first test registers a new address. It then expects a finished activity with the
 * success result, a backend customer holding the entered fields, a backend grant and a locally
 * kept authenticated account. The second test registers an address the backend already holds. It
 * expects no new customer, an information dialog whose positive button returns to the session
 * destination with the pager on page 0. openCreateAccountTab and fillForm are shared by both tests
 * and each asserts its own preconditions. Each test builds its own welcome and session activities.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job B4: the session screen's create-account tab, opened from the welcome screen, creates the
 * customer at the backend and signs them in; an e-mail an account already holds is refused and
 * leads to the sign-in tab.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAccountTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the property once before any test means the backend exists before the first
            // activity is built.
            StandInHost.backend
        }
    }

    @Test
    fun createAccountTabCreatesTheCustomerAndSignsThemIn() {
        val session = openCreateAccountTab()
        val email = "new.customer@example.com"
        fillForm(session, email)
        session.findViewById<View>(R.id.register_button).performClick()
        // Successful registration finishes SessionActivity, so isFinishing marks the point where
        // the result is set.
        await { session.isFinishing }

        val result = shadowOf(session)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result key and value are plain strings here and must match what the activity puts in
        // its result intent.
        assertEquals("CREATE_ACCOUNT_SUCCESS", result.resultIntent.getStringExtra("CREATE_ACCOUNT_RESULT_ARG"))
        val state = StandInHost.backend.state
        // Fails with a null error if the backend holds no customer for the address, i.e.
        // registration never reached it.
        val customer = state.customerByEmail(email)!!
        assertEquals("Sam", customer.firstName)
        assertEquals("Rivera", customer.lastName)
        // The backend stores exactly what fillForm typed, including the password.
        assertEquals("Secur3!pass", customer.password)
        // A grant for the new id shows registration also signed the customer in at the backend.
        assertTrue(state.grants.values.any { it.customerId == customer.id })
        // The app keeps the new customer as its signed-in account.
        val account = runBlocking { UseCasesInjection.accountUseCase.getAccountInfo() }!!
        // The local account must carry both the typed e-mail and the backend's id for the
        // customer.
        assertEquals(email, account.userEmail)
        assertEquals(customer.id, account.externalCustomerId)
        assertEquals(AccountLoggedStatus.AuthenticatedStatus, account.userLoggedStatus)
    }

    @Test
    fun anEmailAlreadyTakenLeadsToSignIn() {
        val session = openCreateAccountTab()
        // Counted before submitting, so a second customer with the same e-mail would change the
        // size.
        val customers = StandInHost.backend.state.customers.size
        fillForm(session, StandInHost.backend.data.customer.email)
        session.findViewById<View>(R.id.register_button).performClick()
        val navController = session.findNavController(R.id.session_nav_host_fragment)
        // A taken e-mail makes the app navigate to the information dialog destination instead of
        // finishing.
        await { navController.currentDestination?.id == R.id.information_dialog_dest }
        assertFalse(session.isFinishing)
        assertEquals(customers, StandInHost.backend.state.customers.size)
        // The newest dialog Robolectric saw shown is taken to be this one; its title identifies
        // it.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(
            session.getString(R.string.email_already_associated_dialog_title),
            dialog.findViewById<TextView>(R.id.title).text.toString()
        )
        // The positive button must lead back to the session screen.
        dialog.findViewById<View>(R.id.positiveButton).performClick()
        await { navController.currentDestination?.id == R.id.session_dest }
        // Page 0 of the session pager is the tab the dialog leads to, waited on because the page
        // change may follow navigation.
        await { session.findViewById<ViewPager2>(R.id.session_view_pager).currentItem == 0 }
    }

    private fun openCreateAccountTab(): SessionActivity {
        val app = RuntimeEnvironment.getApplication()
        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java).setup().get()
        await { welcome.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.welcome_dest }
        welcome.findViewById<View>(R.id.button_register).performClick()
        // Declaring the type as non-null Intent makes the test fail at once if the click started
        // nothing.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(SessionActivity::class.java.name, intent.component?.className)
        val session = Robolectric.buildActivity(SessionActivity::class.java, intent).setup().get()
        // Waits for the register button, since the pager's page views are attached after setup.
        await { session.findViewById<View>(R.id.register_button) != null }
        // The register button opens the session pager on page 1, the create-account tab, rather
        // than the default.
        assertEquals(1, session.findViewById<ViewPager2>(R.id.session_view_pager).currentItem)
        return session
    }

    private fun fillForm(session: SessionActivity, email: String) {
        val register = session.findViewById<View>(R.id.register_button)
        // With every field empty, register must start disabled.
        assertFalse(register.isEnabled)
        session.findViewById<EditText>(R.id.edit_text_first_name).setText("Sam")
        session.findViewById<EditText>(R.id.edit_text_last_name).setText("Rivera")
        session.findViewById<EditText>(R.id.edit_text_email).setText(email)
        session.findViewById<EditText>(R.id.edit_text_password).setText("Secur3!pass")
        // Waits because the button may enable only after validation posts to the looper.
        await { register.isEnabled }
    }

    /** Lets the main looper and the app's background work run until [done]. */
    private fun await(done: () -> Boolean) {
        // Up to 400 passes with 25 ms sleeps give roughly ten seconds; after that the final check
        // fails with "timed out".
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
