/*
 * Turns biometric prompt outcomes into sign-in flow actions: enrolling biometrics after a password
 * sign-in, and signing in with a biometric-protected secret. The collaborators and callbacks are
 * handed in once by initBiometricResultController and kept in lateinit fields, so that call must
 * come before any other method or the first field access throws.
 * displayBiometricEnrollmentIfSupported offers an opt-in dialog whose positive button asks the
 * prompt manager to encrypt the password, and encryption outcomes are handled by
 * onBiometricEncryption. Decryption outcomes go through onBiometricDecryption, which also needs
 * the email set by attachEmailToBiometricController. Dialog display is delegated to a
 * DialogControllerImpl instance.
 */
package com.valvirex.velmedex.presentation.session.profile.biometrics

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.data.preferences.BiometricsPreferences
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.session.profile.SessionEventsAnalytics
import com.valvirex.velmedex.presentation.session.profile.signin.SignInNativeViewModel
import com.valvirex.velmedex.presentation.utils.delegates.DialogController
import com.valvirex.velmedex.presentation.utils.delegates.DialogControllerImpl
import com.valvirex.common.ui.dialogs.DialogModel
import com.valvirex.common.ui.dialogs.DialogModelTextColors
import java.lang.ref.WeakReference

class BiometricResultControllerImpl :
    BiometricResultController,
    DialogController by DialogControllerImpl() {

    /**
     * Held through a WeakReference so this controller does not by itself keep the Context
     * reachable.
     */
    private lateinit var context: WeakReference<Context>
    private lateinit var signInNativeViewModel: SignInNativeViewModel
    private lateinit var biometricsPreferences: BiometricsPreferences
    private lateinit var sessionEventsAnalytics: SessionEventsAnalytics
    private lateinit var currentBrand: Brand
    /**
     * Set apart from the other fields, by attachEmailToBiometricController; it is only read when
     * decryption succeeds.
     */
    private lateinit var email: String
    private lateinit var biometricAnalyticsPage: String
    private lateinit var onFinishSignInFlow: () -> Unit
    private lateinit var onError: (String) -> Unit
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var navController: NavController
    private lateinit var biometricPromptManager: BiometricPromptManager

    override fun initBiometricResultController(
        context: Context,
        signInNativeViewModel: SignInNativeViewModel,
        biometricsPreferences: BiometricsPreferences,
        sessionEventsAnalytics: SessionEventsAnalytics,
        currentBrand: Brand,
        biometricAnalyticsPage: String,
        lifecycleOwner: LifecycleOwner,
        navController: NavController,
        biometricPromptManager: BiometricPromptManager,
        onFinishSignInFlow: () -> Unit,
        onError: (String) -> Unit
    ) {
        this.context = WeakReference(context)
        this.signInNativeViewModel = signInNativeViewModel
        this.biometricsPreferences = biometricsPreferences
        this.sessionEventsAnalytics = sessionEventsAnalytics
        this.currentBrand = currentBrand
        this.biometricAnalyticsPage = biometricAnalyticsPage
        this.onFinishSignInFlow = onFinishSignInFlow
        this.onError = onError
        this.lifecycleOwner = lifecycleOwner
        this.navController = navController
        this.biometricPromptManager = biometricPromptManager
    }

    override fun attachEmailToBiometricController(email: String) {
        this.email = email
    }

    /**
     * Success, error and user cancellation each lead to a different outcome, and a Failed status
     * does nothing at all.
     */
    override fun onBiometricEncryption(decryptionStatus: BiometricPromptManagerImpl.BiometricEncryptionStatus) {
        when (decryptionStatus) {
            is BiometricPromptManagerImpl.BiometricEncryptionStatus.Succeeded -> {
                // The enabled flag is persisted and the analytics event sent before the
                // flow-finished callback runs.
                biometricsPreferences.setBiometricsEnabled(true)
                onSendBiometricSignIn()
                onFinishSignInFlow()
            }
            is BiometricPromptManagerImpl.BiometricEncryptionStatus.Error -> {
                // An error reports a generic message but does not call onFinishSignInFlow, so
                // whoever supplied onError decides what happens next.
                onError(context.getStringOrEmpty(R.string.text_sign_in_general_default_error))
            }
            is BiometricPromptManagerImpl.BiometricEncryptionStatus.CancelledByUser -> {
                // Cancelling finishes the flow without touching the stored biometrics preference.
                onFinishSignInFlow()
            }
            is BiometricPromptManagerImpl.BiometricEncryptionStatus.Failed -> {}
        }
    }

    override fun onBiometricDecryption(decryptionStatus: BiometricPromptManagerImpl.BiometricDecryptionStatus) {
        when (decryptionStatus) {
            is BiometricPromptManagerImpl.BiometricDecryptionStatus.Succeeded -> {
                onSendBiometricSignIn()
                // The decrypted secret is paired with the attached email; if
                // attachEmailToBiometricController never ran, reading email throws here.
                signInNativeViewModel.signInWithCredentials(email, decryptionStatus.decryptedValue)
            }
            is BiometricPromptManagerImpl.BiometricDecryptionStatus.Error -> {
                onError(context.getStringOrEmpty(R.string.text_sign_in_general_default_error))
            }
            is BiometricPromptManagerImpl.BiometricDecryptionStatus.FailedBiometricSignatureChanged -> {
                // When the biometric signature has changed, biometrics are switched off and a flag
                // is set so the biometrics offer appears after the next sign-in; neither onError
                // nor onFinishSignInFlow is called.
                biometricsPreferences.apply {
                    setBiometricsEnabled(false)
                    setShouldShowBiometricsAfterSignIn(true)
                }
            }
            else -> {}
        }
    }

    override fun displayBiometricEnrollmentIfSupported(password: String) {
        val brandCode = currentBrand.brandCode.lowercase()
        // The screen name is the lowercased brand code followed by the page text, so brand code
        // "AB" with page "Login" gives "abLogin".
        val biometricScreenName = brandCode + biometricAnalyticsPage
        // If biometrics are unsupported, the flow finishes at once with no dialog, no analytics
        // event and no change to the preference.
        if (biometricPromptManager.isBiometricAuthenticationSupported()) {
            sessionEventsAnalytics.trackShowAllowBiometricPopup(currentBrand.brandName, biometricScreenName)
            val dialogModelTextColors = DialogModelTextColors(
                titleTextColor = android.R.color.black,
                bodyTextColor = android.R.color.black
            )
            val dialogModel = DialogModel(
                titleResource = R.string.text_biometric_dialog_title,
                mainMessageResource = R.string.text_biometric_dialog_desc,
                positiveButtonTextResource = R.string.text_biometric_dialog_positive_action,
                negativeButtonTextResource = R.string.text_biometric_dialog_negative_action,
                textColors = dialogModelTextColors,
                buttonFontAttribute = R.attr.appFontMedium
            )
            // The positive action hands the plain password to the prompt manager for encryption;
            // the negative action finishes the flow and then stores biometrics as disabled.
            showInformationDialog(
                navController = navController,
                dialogModel = dialogModel,
                viewLifecycleOwner = lifecycleOwner,
                onPositiveAction = {
                    sessionEventsAnalytics.trackBiometricAllowClick(currentBrand.brandName, biometricScreenName)
                    biometricPromptManager.showBiometricPromptForEncryption(password)
                },
                onNegativeAction = {
                    onFinishSignInFlow()
                    biometricsPreferences.setBiometricsEnabled(false)
                }
            )
        } else {
            onFinishSignInFlow()
        }
    }

    /**
     * Rebuilds the same screen name as displayBiometricEnrollmentIfSupported so that the
     * login-used event and the popup events share one name.
     */
    private fun onSendBiometricSignIn() {
        val brandName = currentBrand.brandName
        val brandCode = currentBrand.brandCode.lowercase()
        val biometricScreenName = brandCode + biometricAnalyticsPage
        sessionEventsAnalytics.trackBiometricLoginUsed(brandName, biometricScreenName)
    }
}
