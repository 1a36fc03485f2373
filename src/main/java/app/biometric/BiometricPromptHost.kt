/*
 * Lets an activity set up a biometric prompt manager; the optional encryption and decryption
 * callbacks default to null.
 */
package app.biometric

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper

interface BiometricPromptHost {

    fun initBiometricPromptManager(
        context: Context,
        activity: FragmentActivity,
        newRelicClient: AnalyticsTracker,
        profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
        encryptionStatusCallback: ((result: BiometricPromptManager.EncryptionResult) -> Unit)? = null,
        decryptionStatusCallback: ((result: BiometricPromptManager.DecryptionResult) -> Unit)? = null
    )
}
