/*
 * Signs the backend's customer in directly through the app container and stores the account, so
 * HomeActivity starts as a signed-in customer without driving the sign-in screen. It then walks
 * from the account hub to manage account through the view models' own upstream events, submits
 * passwords through the bottom sheet's field, and completes the biometric prompt by reflection,
 * because Robolectric's shadow prompt returns no cipher. Success is read from the
 * BIOMETRICS_PREFERENCES flag, the manage account view model's state and the stored ciphertext.
 * The biometric shadow is configured before HomeActivity is built.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.biometrics

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.result.Success
import com.valvirex.velmedex.R
import com.valvirex.velmedex.StandInHost
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.presentation.home.HomeActivity
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyUiState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.AccountLoyaltyViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.ManageAccountFragment
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.ManageAccountViewModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage.model.ManageAccountUpstreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.options.AccountLoyaltyOption
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** Job B3: signed in, manage account's biometrics switch asks for the password (checked at the backend), then the
 *  device's biometric prompt; the password is kept encrypted and BIOMETRICS_PREFERENCES switches biometrics on;
 *  the switch turned off switches them off. */
@RunWith(RobolectricTestRunner::class)
class BiometricsEnrollmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Touched once before any test so the object holding the backend is initialized first.
            StandInHost.backend
        }
    }

    /**
     * One idle() is 40 rounds of running the main looper and sleeping 25 ms, about a second of
     * wall time.
     */
    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    @Test
    fun biometricsAreSwitchedOnAfterThePasswordAndThePrompt() {
        val customer = StandInHost.backend.data.customer
        val app = VelmedexApp.getInstance()
        // The shadow manager reports a strong biometric as available, so the enrollment path can
        // reach the prompt.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        runBlocking {
            val container = app.appContainer
            // A new session is fetched before the token request, the order the sign-in here is run
            // in.
            container.sessionServiceManager.getNewSession().first()
            val signIn = container.authenticationServiceManager.getAccessToken(customer.email, customer.password, emptyMap()).first()
            // The sign-in result's value is a pair whose second element is the id token; any other
            // result fails with the result in the message.
            val idToken = (signIn as? Success ?: error("sign-in: $signIn")).value.second
            UseCasesInjection.accountUseCase.createAccount(
                Account(idToken.firstName, idToken.lastName, idToken.user_type, idToken.email, idToken.sub,
                    userLoggedStatus = AccountLoggedStatus.AuthenticatedStatus)
            )
        }
        val prefs = app.getSharedPreferences("BIOMETRICS_PREFERENCES", Context.MODE_PRIVATE)
        // Read with default false, so a missing key also counts as off.
        assertFalse(prefs.getBoolean("BIOMETRICS_ENABLED", false))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val navController = home.findNavController(R.id.nav_host_fragment)
        navController.navigate(R.id.action_global_account_loyalty)
        idle()
        // ViewModelProvider on the shown fragment returns that fragment's existing view model, so
        // events sent to it act on the live screen.
        val hub = ViewModelProvider(home.screen() as AccountLoyaltyFragment)[AccountLoyaltyViewModel::class.java]
        // single fails unless exactly one button option navigates to manage account.
        val manage = (hub.uiState.value as AccountLoyaltyUiState.Idle).options.filterIsInstance<AccountLoyaltyOption.Button>()
            .single { (it.destination as? AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination)?.destination == R.id.action_account_loyalty_to_manage_account_dest }
        hub.onUpstreamEvent(AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped(manage.destination))
        idle()
        val manageAccount = ViewModelProvider(home.screen() as ManageAccountFragment)[ManageAccountViewModel::class.java]
        manageAccount.onUpstreamEvent(ManageAccountUpstreamEvent.OnBiometricsTapped(enable = true))
        idle()
        assertEquals(R.id.biometrics_password_dest, navController.currentDestination?.id)

        // A wrong password keeps the sheet open; the right one goes on to the prompt.
        val sheet = home.navHost().childFragmentManager.fragments.filterIsInstance<PasswordForBiometricsBottomSheetFragment>().single()
        val field = sheet.requireView().findViewById<EditText>(R.id.edit_text_password_input)
        field.setText("not-" + customer.password)
        // IME_ACTION_DONE on the field submits the password as the keyboard's done key would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Five idle() calls, about five seconds, give the backend check time to refuse before the
        // sheet is checked.
        repeat(5) { idle() }
        assertEquals(R.id.biometrics_password_dest, navController.currentDestination?.id)
        // No prompt yet: a wrong password must stop before biometrics are asked for.
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() == null)

        field.setText(customer.password)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Up to 100 idle() calls, about 100 seconds at most, waiting for the app to open its
        // prompt.
        for (attempt in 0 until 100) { idle(); if (ShadowBiometricPrompt.getCurrentPrompt() != null) break }
        assertNotNull("biometric prompt", ShadowBiometricPrompt.getCurrentPrompt())
        authenticateWithTheUnlockedCipher(home)
        // The flag is polled because saving it follows the callback on the app's own time.
        for (attempt in 0 until 50) { idle(); if (prefs.getBoolean("BIOMETRICS_ENABLED", false)) break }
        assertTrue(prefs.getBoolean("BIOMETRICS_ENABLED", false))
        assertTrue(manageAccount.uiState.value.isBiometricsEnabled)
        // The password is kept only as ciphertext.
        val stored = app.getSharedPreferences("biometric_prefs", Context.MODE_PRIVATE).getString("ciphertext_wrapper_key", null)
        assertNotNull(stored)
        // The plain password must not appear anywhere within the stored string.
        assertFalse(stored!!.contains(customer.password))

        // The switch turned off again switches biometrics off.
        manageAccount.onUpstreamEvent(ManageAccountUpstreamEvent.OnBiometricsTapped(enable = false))
        idle()
        // Read with default true here, so only an explicit false passes.
        assertFalse(prefs.getBoolean("BIOMETRICS_ENABLED", true))
        assertFalse(manageAccount.uiState.value.isBiometricsEnabled)
    }

    /** A device's prompt hands the unlocked cipher back; Robolectric's ShadowBiometricPrompt hands back none, so the
     *  shown session's callback gets the cipher that the app gave its prompt. */
    @Suppress("UNCHECKED_CAST")
    private fun authenticateWithTheUnlockedCipher(home: HomeActivity) {
        // The androidx prompt's view model, scoped to the activity, holds the CryptoObject the app
        // handed to its prompt.
        val promptModel = ViewModelProvider(home)[Class.forName("androidx.biometric.BiometricViewModel") as Class<ViewModel>]
        val crypto = ReflectionHelpers.callInstanceMethod<androidx.biometric.BiometricPrompt.CryptoObject>(promptModel, "getCryptoObject")
        // The shadow keeps the running authenticate call in a static field, with the app's
        // callback on it.
        val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")
        val callback = ReflectionHelpers.getField<BiometricPrompt.AuthenticationCallback>(session, "callback")
        // The framework result has no public constructor; it is built by reflection from a
        // CryptoObject around the app's cipher and the strong authenticator type.
        val result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(BiometricPrompt.CryptoObject::class.java, BiometricPrompt.CryptoObject(crypto.cipher!!)),
            ClassParameter.from(Int::class.javaPrimitiveType, BiometricManager.Authenticators.BIOMETRIC_STRONG))
        // The static session is cleared before the callback runs, so it is no longer current when
        // the app reacts to success.
        ReflectionHelpers.setStaticField(ShadowBiometricPrompt::class.java, "currentAuthenticateSession", null)
        // Called on the test thread, in place of the device calling back after a successful scan.
        callback.onAuthenticationSucceeded(result)
    }

    private fun HomeActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

    /**
     * The shown screen is the nav host's primary navigation fragment, null if there is none.
     */
    private fun HomeActivity.screen() = navHost().childFragmentManager.primaryNavigationFragment
}
