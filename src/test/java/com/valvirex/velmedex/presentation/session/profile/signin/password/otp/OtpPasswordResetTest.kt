/*
 * Seeds the backend with two customers, one with a phone number and one without, and switches the
 * otpForPasswordReset flag on once for the whole class, before any activity exists. Each test
 * starts from the welcome activity, follows sign in and forgot password, and submits an e-mail in
 * the locate-account step of a bottom sheet, which is then driven entirely through the latest
 * dialog's views. Assertions read the backend's recorded codes, resets, grants and customers under
 * the state's lock, and the app's stored account after sign-in. Because all tests in the class
 * share the state, e-mail counts are compared against a baseline.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import backend.Customer
import com.google.android.material.textfield.TextInputLayout
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Job B8: with the one-time-code reset switched on, forgot password locates the account by e-mail, texts a code
 * to its phone (a wrong code is refused), takes a new password (not the current one) and signs the customer in with it; or e-mails a
 * reset link, and the check-e-mail screen's resend link sends it again.
 */
@RunWith(RobolectricTestRunner::class)
class OtpPasswordResetTest {

    companion object {
        /**
         * The customer a reset by text can reach; its password is read later to see the backend's
         * change.
         */
        private val customer = Customer("C20000001", "sam.reset@example.com", "OldPassw0rd!", "Sam", "Reset", "5551234567")
        /**
         * Built without a phone number, so locating it offers no text option.
         */
        private val noPhone = Customer("C20000002", "lee.nophone@example.com", "OldPassw0rd!", "Lee", "Nophone")

        @BeforeClass
        @JvmStatic
        fun switchOtpResetOn() {
            val state = StandInHost.backend.state
            // Customers are added under the state's lock and the flag under the flag set's own
            // lock, once before any test.
            synchronized(state) { state.customers += listOf(customer, noPhone) }
            synchronized(state.featureFlags) { state.featureFlags += "otpForPasswordReset" }
        }
    }

    @Test
    fun smsCodeResetsThePasswordAndSignsIn() {
        val app = RuntimeEnvironment.getApplication()
        val session = locateAccount(customer.email)
        await { sheetView<View>(R.id.button_reset_by_text)?.isShown == true }
        val byText = sheetView<TextView>(R.id.button_reset_by_text)!!.text.toString()
        // The text option's label must show the customer's phone number.
        assertTrue(byText, byText.contains(customer.phoneNumber!!))
        sheetView<View>(R.id.button_reset_by_text)!!.performClick()

        await { sheetView<View>(R.id.text_input_edit_text_code)?.isShown == true }
        // The code the backend issued for this customer; single fails if it issued none or more
        // than one.
        val sent = synchronized(StandInHost.backend.state) { StandInHost.backend.state.otpCodes.values.single { it.customerId == customer.id } }
        // Adding one and wrapping at a million keeps six digits and always differs from the real
        // code: "123456" gives "123457", "999999" gives "000000".
        val wrongCode = "%06d".format((sent.code.toInt() + 1) % 1_000_000)
        sheetView<EditText>(R.id.text_input_edit_text_code)!!.setText(wrongCode)
        clickLoaderButton(R.id.button_submit)
        val refused = app.getString(R.string.text_otp_sms_code_invalid)
        await { texts(sheetRoot()).contains(refused) }
        // The refused code left the code's sessionId unset.
        assertEquals(null, synchronized(StandInHost.backend.state) { sent.sessionId })

        // Advances the main looper's clock two seconds so work it delayed after the refusal runs
        // before the right code goes in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        sheetView<EditText>(R.id.text_input_edit_text_code)!!.setText(sent.code)
        clickLoaderButton(R.id.button_submit)

        await { sheetView<View>(R.id.edit_text_new_password)?.isShown == true }
        // Reusing the current password must be refused with the used-before message.
        sheetView<EditText>(R.id.edit_text_new_password)!!.setText(customer.password)
        sheetView<EditText>(R.id.edit_text_confirm_password)!!.setText(customer.password)
        clickLoaderButton(R.id.button_save_new_password)
        val usedBefore = app.getString(R.string.text_otp_new_password_used_before)
        await { texts(sheetRoot()).contains(usedBefore) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val newPassword = "N3wSecret!pw"
        sheetView<EditText>(R.id.edit_text_new_password)!!.setText(newPassword)
        sheetView<EditText>(R.id.edit_text_confirm_password)!!.setText(newPassword)
        clickLoaderButton(R.id.button_save_new_password)

        await { session.isFinishing }
        // customer is the same object added to the backend's state, so the assertion expects the
        // backend to change its password in place.
        assertEquals(newPassword, synchronized(StandInHost.backend.state) { customer.password })
        // Any grant for the customer shows the reset ended in a sign-in, not just a saved
        // password.
        val signedIn = synchronized(StandInHost.backend.state) { StandInHost.backend.state.grants.values.any { it.customerId == customer.id } }
        assertTrue("no tokens were issued to the customer", signedIn)
        // The app keeps the customer as its signed-in account.
        val account = runBlocking { UseCasesInjection.accountUseCase.getAccountInfo() }!!
        assertEquals(customer.id, account.externalCustomerId)
        assertEquals(AccountLoggedStatus.AuthenticatedStatus, account.userLoggedStatus)
    }

    @Test
    fun anUnknownEmailIsNotFound() {
        locateAccount("nobody.here@example.com")
        val notFound = RuntimeEnvironment.getApplication().getString(R.string.text_otp_account_not_found)
        // An unknown e-mail shows not-found in the sheet rather than moving on.
        await { texts(sheetRoot()).contains(notFound) }
        // and one that isn't an e-mail is refused under its box
        sheetView<EditText>(R.id.text_input_edit_text_email)!!.setText("not-an-email")
        // The error is read straight after setText, so the box validates as the text changes.
        assertNotNull(sheetView<TextInputLayout>(R.id.text_input_layout_email)!!.error)
    }

    @Test
    fun accountWithoutPhoneGoesToTheResetEmail() {
        locateAccount(noPhone.email)
        // Without a phone the sheet goes straight to the open-e-mail step.
        await { sheetView<View>(R.id.btn_open_email)?.isShown == true }
        assertTrue(sheetView<TextView>(R.id.text_description)!!.text.contains(noPhone.email))
        val sent = synchronized(StandInHost.backend.state) { StandInHost.backend.state.passwordResets.count { it.customerId == noPhone.id } }
        // Exactly one reset e-mail for that customer, sent without the customer choosing.
        assertEquals("reset e-mails sent", 1, sent)
    }

    @Test
    fun resetEmailIsSentAgainFromTheCheckEmailScreen() {
        // Counts resets for this customer and its e-mail, read under the state's lock.
        fun emailsSent() = synchronized(StandInHost.backend.state) {
            StandInHost.backend.state.passwordResets.count { it.customerId == customer.id && it.email == customer.email }
        }
        // A baseline, since other tests in the class share the backend state.
        val before = emailsSent()
        locateAccount(customer.email)
        await { sheetView<View>(R.id.button_reset_by_email)?.isShown == true }
        sheetView<View>(R.id.button_reset_by_email)!!.performClick()
        await { sheetView<View>(R.id.text_resend_email)?.isShown == true }
        // Choosing e-mail sends one reset.
        assertEquals(before + 1, emailsSent())

        sheetView<View>(R.id.text_resend_email)!!.performClick()
        // The confirmation text is the formatted string with the customer's e-mail filled in.
        val resent = RuntimeEnvironment.getApplication().getString(R.string.text_otp_email_resent, customer.email)
        await { texts(sheetRoot()).contains(resent) }
        // The resend link sends a second one.
        assertEquals(before + 2, emailsSent())
    }

    /** From the launcher: sign in, forgot password, then the account's e-mail on the locate-account step. */
    private fun locateAccount(email: String): SessionActivity {
        val app = RuntimeEnvironment.getApplication()
        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java).setup().get()
        await { welcome.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.welcome_dest }
        welcome.findViewById<View>(R.id.button_sign_in).performClick()
        val session = Robolectric.buildActivity(SessionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        await { session.findViewById<View>(R.id.text_forgot_password) != null }
        session.findViewById<View>(R.id.text_forgot_password).performClick()
        // The forgot-password link opens the sheet as a dialog; its e-mail box appears once that
        // dialog shows.
        await { sheetView<View>(R.id.text_input_edit_text_email) != null }
        sheetView<EditText>(R.id.text_input_edit_text_email)!!.setText(email)
        // Continue submits the e-mail; the helper returns without waiting, so callers await
        // whichever step they expect.
        clickLoaderButton(R.id.button_loader_continue)
        return session
    }

    /**
     * The sheet is taken to be the latest dialog; this fails if no dialog has shown.
     */
    private fun sheetRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Null at every step until a dialog with that view exists, so await can keep polling it.
     */
    private fun <T : View> sheetView(id: Int): T? = ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById(id)

    private fun clickLoaderButton(id: Int) {
        // Each sheet button holds an inner loaderButton that takes the click; it must be enabled
        // first, or the test fails with "button disabled".
        sheetView<View>(id)!!.findViewById<View>(R.id.loaderButton).apply { assertTrue("button disabled", isEnabled) }.performClick()
    }

    /**
     * Collects each shown, non-blank TextView text depth first, typed EditText text included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.isShown })
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper and the app's background work run until [done]. */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            // Runs every task due on the main looper, then checks the condition before sleeping 25
            // ms; 400 rounds give about ten seconds.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("timed out", done())
    }
}
