/*
 * Signs customers in through the session screen, reached from the welcome screen's sign-in button.
 * The first test starts as a guest whose backend bag gets a line of two units, and checks that the
 * home bag badge shows 2. It then signs in with the stored customer's e-mail and password. It
 * checks the activity result, the backend grant, the locally kept account, and that the guest line
 * now sits in the customer's bag. The second test adds its own customer and counts wrong passwords
 * until the account locks. Both tests share the backend's mutable state, so writes to it are made
 * under its lock.
 */
package com.valvirex.velmedex.presentation.session.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputLayout
import backend.BagLine
import backend.Customer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.bagTabCount
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** Jobs B1, B2: the session screen's sign-in tab, opened from the welcome screen, signs the customer in with e-mail and password. */
@RunWith(RobolectricTestRunner::class)
class SessionSignInTest {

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
    fun welcomeSignInOpensTheTabsAndSignsTheCustomerIn() {
        val app = RuntimeEnvironment.getApplication()
        val backend = StandInHost.backend
        // The signed-out shopper's bag holds a line, seen on the bag tab.
        runBlocking { VelmedexApp.getInstance().appContainer.sessionServiceManager.getNewSession().first() }
        // Picks the first SKU with more than two in stock, so adding two units fits within stock.
        val sku = backend.data.products.flatMap { it.skus }.first { it.stock > 2 }
        val guest = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val guestTabs = guest.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        await { guest.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.featured_dest }
        // Waits until the app's startup has left at least one bag at the backend; before that the
        // next line would have no bag to add to.
        await { synchronized(backend.state) { backend.state.bags.isNotEmpty() } }
        // Edits every existing bag directly in backend state under its lock; the app sees the line
        // only when it next fetches the bag.
        synchronized(backend.state) { backend.state.bags.values.forEach { it.lines += BagLine("li-g1", sku, 2) } }
        guestTabs.selectedItemId = R.id.my_bag_dest
        await { guest.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.my_bag_dest }
        // The badge must read 2, the line's quantity, which shows the app fetched the edited bag.
        await { bagTabCount(guestTabs) == 2 }
        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java).setup().get()
        await { welcome.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.welcome_dest }
        welcome.findViewById<View>(R.id.button_sign_in).performClick()
        // Takes the intent the click recorded from the application's shadow and checks that it
        // targets SessionActivity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SessionActivity::class.java.name, intent.component?.className)

        // Building from that intent carries whatever extras the welcome screen set, such as which
        // tab to open.
        val session = Robolectric.buildActivity(SessionActivity::class.java, intent).setup().get()
        await { session.findViewById<View>(R.id.signin_button) != null }
        assertEquals(R.id.session_dest, session.findNavController(R.id.session_nav_host_fragment).currentDestination?.id)
        // The tabs sit under the toolbar, not over it.
        assertTrue(session.findViewById<View>(R.id.session_nav_host_fragment).top >= session.findViewById<View>(R.id.toolbar).bottom)

        val customer = StandInHost.backend.data.customer
        // An e-mail that isn't one is refused under its box, and goes once it is one
        val emailBox = session.findViewById<TextInputLayout>(R.id.text_email)
        session.findViewById<EditText>(R.id.email_text_field_edit_text).setText("not-an-email")
        // The assertions follow setText with no idling, so the e-mail check must run as the text
        // changes.
        assertNotNull(emailBox.error)
        session.findViewById<EditText>(R.id.email_text_field_edit_text).setText(customer.email)
        assertNull(emailBox.error)
        val password = session.findViewById<EditText>(R.id.password_text_field_edit_text).apply { setText(customer.password) }
        // The password shows masked, on one line.
        assertTrue(password.transformationMethod is PasswordTransformationMethod && password.maxLines == 1)
        val signIn = session.findViewById<View>(R.id.signin_button)
        // Both fields are valid now, so sign-in must already be enabled.
        assertTrue(signIn.isEnabled)
        signIn.performClick()
        // A successful sign-in finishes SessionActivity, so isFinishing marks the point where the
        // result has been set.
        await { session.isFinishing }

        val result = shadowOf(session)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result key and value are written here as plain strings and must match what the
        // activity puts in its result intent.
        assertEquals("REGULAR_SIGN_IN_SUCCESS", result.resultIntent.getStringExtra("REGULAR_SIGN_IN_RESULT_ARG"))
        // A grant held by this customer id shows the backend accepted the credentials.
        assertTrue(StandInHost.backend.state.grants.values.any { it.customerId == customer.id })
        // The app keeps the customer as its signed-in account.
        val account = runBlocking { UseCasesInjection.accountUseCase.getAccountInfo() }!!
        assertEquals(customer.id, account.externalCustomerId)
        assertEquals(AccountLoggedStatus.AuthenticatedStatus, account.userLoggedStatus)
        // The guest's bag joined the customer's: home's bag tab counts its line.
        val bag = synchronized(backend.state) { backend.state.bag("customer:" + customer.id).lines.toList() }
        // The whole bag is the failure message, so a missing or changed line can be seen.
        assertTrue(bag.toString(), bag.any { it.sku.id == sku.id && it.quantity == 2 })
        // A fresh HomeActivity loads the bag as the signed-in customer, whose badge must count the
        // merged two units.
        val tabs = Robolectric.buildActivity(HomeActivity::class.java).setup().get().findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        tabs.selectedItemId = R.id.my_bag_dest
        await { bagTabCount(tabs) == 2 }
    }

    @Test
    fun wrongPasswordsShowTheErrorThenTheAccountLocks() {
        // An account of its own, as a lock would keep the made-up customer out of the other test.
        val customer = Customer("c-locked", "casey.tester@example.com", "Passw0rd!", "Casey", "Tester")
        // The customer is added under the backend's lock before any screen opens, so the e-mail is
        // known at sign-in.
        synchronized(StandInHost.backend.state) { StandInHost.backend.state.customers += customer }
        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java).setup().get()
        await { welcome.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.welcome_dest }
        welcome.findViewById<View>(R.id.button_sign_in).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val session = Robolectric.buildActivity(SessionActivity::class.java, intent).setup().get()
        await { session.findViewById<View>(R.id.signin_button) != null }

        session.findViewById<EditText>(R.id.email_text_field_edit_text).setText(customer.email)
        // The sign-in tab's own drop-down, not the activity's.
        val message = (session.findViewById<View>(R.id.signin_button).parent as View).findViewById<TextView>(R.id.message_text)
        fun signIn(password: String): String {
            // Clearing first lets the wait detect a fresh message even when it repeats the
            // previous one.
            message.text = ""
            session.findViewById<EditText>(R.id.password_text_field_edit_text).setText(password)
            session.findViewById<View>(R.id.signin_button).performClick()
            // The message appears only after the backend answers, so this waits instead of reading
            // at once.
            await { message.text.isNotEmpty() }
            return message.text.toString()
        }
        // Each of the three wrong passwords yields the default credentials error.
        repeat(3) { assertEquals(session.getString(R.string.text_sign_in_credentials_default_error), signIn("not-the-password1")) }
        // The third wrong password in a row locked the account for a while: the right one no longer signs in.
        assertEquals(session.getString(R.string.text_sign_in_account_temporary_locked_error_no_reset_field), signIn(customer.password))
        // The activity stays open after the locked message, because no sign-in succeeded.
        assertFalse(session.isFinishing)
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
