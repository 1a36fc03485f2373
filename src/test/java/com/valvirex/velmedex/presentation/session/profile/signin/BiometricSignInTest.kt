/*
 * Checks biometric sign-in end to end in Robolectric. It configures the shadow BiometricManager to
 * allow strong biometrics. It saves a local account for the backend's customer and encrypts that
 * customer's password with the app's biometric crypto manager. The ciphertext is stored in shared
 * preferences, and biometrics is marked enabled. Opening sign-in from the welcome screen must then
 * show a biometric prompt without yet granting anything at the backend. The test completes the
 * prompt itself by handing the prompt's callback a result carrying the app's own cipher. That must
 * lead the app to sign the customer in and finish with the regular sign-in success result.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import android.app.Activity
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.gson.Gson
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.profile.SignInContainer
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricCryptographyManagerImpl
import com.valvirex.velmedex.presentation.welcome.WelcomeFlowActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Job B3: with biometrics switched on, the sign-in screen shows the biometric prompt, and the password kept behind
 *  it signs the customer in at the backend. */
@RunWith(RobolectricTestRunner::class)
class BiometricSignInTest {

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
    fun theBiometricPromptSignsTheCustomerIn() {
        val customer = StandInHost.backend.data.customer
        val app = VelmedexApp.getInstance()
        // Makes the shadow BiometricManager report that authentication is possible with strong
        // biometrics, so the app offers the prompt.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        // As enrolling leaves it: the account on the device, the password encrypted, biometrics on.
        runBlocking {
            // Saves the customer as the device's account by name and e-mail only; the password is
            // kept solely in encrypted form below.
            UseCasesInjection.accountUseCase.createAccount(Account(customer.firstName, customer.lastName, userEmail = customer.email))
        }
        val crypto = BiometricCryptographyManagerImpl(app, Gson())
        // Encrypts the password with a freshly initialized encryption cipher, failing if none
        // could be made.
        val wrapper = crypto.encryptData(customer.password, crypto.getInitializedCipherForEncryption()!!)
        // Writes the ciphertext under the prefs file name and key given here, so the sign-in
        // screen has something to decrypt once the prompt succeeds.
        crypto.persistCiphertextWrapperToSharedPrefs(wrapper, app, "biometric_prefs", Context.MODE_PRIVATE, "ciphertext_wrapper_key")
        // Turns the biometrics-enabled preference on, read through SignInContainer's
        // biometricPrefs.
        SignInContainer(emptyList()).biometricPrefs.setBiometricsEnabled(true)

        val welcome = Robolectric.buildActivity(WelcomeFlowActivity::class.java).setup().get()
        await { welcome.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.welcome_dest }
        welcome.findViewById<View>(R.id.button_sign_in).performClick()
        val session = Robolectric.buildActivity(SessionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Building the activity is enough to show the prompt; no button is clicked.
        await { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // No grant yet: showing the prompt alone must not sign anyone in.
        assertTrue(StandInHost.backend.state.grants.values.none { it.customerId == customer.id })

        authenticateWithTheUnlockedCipher(session)
        await { session.isFinishing }
        val result = shadowOf(session)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("REGULAR_SIGN_IN_SUCCESS", result.resultIntent.getStringExtra("REGULAR_SIGN_IN_RESULT_ARG"))
        // A grant for the customer id shows the decrypted password was accepted by the backend.
        assertTrue(StandInHost.backend.state.grants.values.any { it.customerId == customer.id })
    }

    /** As in BiometricsEnrollmentTest: the shown prompt's callback gets the cipher that the app gave its prompt. */
    @Suppress("UNCHECKED_CAST")
    private fun authenticateWithTheUnlockedCipher(session: SessionActivity) {
        // Looks up the androidx BiometricViewModel by class name through an activity-scoped
        // ViewModelProvider, so it is the instance the app's prompt uses.
        val promptModel = ViewModelProvider(session)[Class.forName("androidx.biometric.BiometricViewModel") as Class<ViewModel>]
        // getCryptoObject returns the crypto object the app handed to its prompt, whose cipher is
        // initialized for decryption.
        val crypto = ReflectionHelpers.callInstanceMethod<androidx.biometric.BiometricPrompt.CryptoObject>(promptModel, "getCryptoObject")
        val shown = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        // The shadow's current session holds the app's authentication callback.
        val callback = ReflectionHelpers.getField<BiometricPrompt.AuthenticationCallback>(shown, "callback")
        // Builds a platform AuthenticationResult with its constructor by reflection, wrapping the
        // app's cipher and reporting strong biometrics.
        val result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(BiometricPrompt.CryptoObject::class.java, BiometricPrompt.CryptoObject(crypto.cipher!!)),
            ClassParameter.from(Int::class.javaPrimitiveType, BiometricManager.Authenticators.BIOMETRIC_STRONG))
        // Clears the current session so the prompt no longer counts as shown once the callback has
        // run.
        ReflectionHelpers.setStaticField(ShadowBiometricPrompt::class.java, "currentAuthenticateSession", null)
        // Calling success with the app's own cipher lets the app decrypt the stored password and
        // sign in with it.
        callback.onAuthenticationSucceeded(result)
    }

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
