/*
 * Declares the SignOutViewModel string used as the calling-class key.
 */
package com.valvirex.velmedex.presentation.home.profile.account.signout

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.data.preferences.BiometricsPreferences
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.session.delegate.ExternalCustomerIdTrackerDelegate
import com.valvirex.velmedex.framework.session.delegate.ExternalCustomerIdTrackerDelegateImp
import com.valvirex.velmedex.presentation.braze.BrazeCustomerUserAttributes
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricCryptographyManager
import com.valvirex.velmedex.support.beltato.BeltatoManager
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private const val CALLED_FROM_CLASS_KEY = "SignOutViewModel"
/*
 * Signs a user out inside a coroutine on the ViewModel scope, raising the loader and in-progress
 * flags before the work and lowering them after it. The path depends on the locale flag. After a
 * locale change, only authenticated or recognized accounts go through the full sign-out; everyone
 * else just gets a new session. A normal sign-out first removes the listed Braze attributes and
 * tracks the tap. The full sign-out waits for logout, runs the caller's callback, marks the
 * account anonymous, and clears the shopper id, lean favorites and biometric data before emitting
 * the signed-out signal.
 */

/**
 * Beltato tracking and external customer id tracking come from delegates; newRelicClient and
 * uniqueIdentifierProvider are used only to build the customer id tracker.
 */
class SignOutViewModel(
    private val authenticationServiceManager: AuthenticationServiceManager,
    private val accountUseCase: AccountUseCase,
    private val accountAnalytics: AccountEventsAnalytics,
    private val beltatoManager: BeltatoManager?,
    private val leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase,
    private val biometricCryptographyManager: BiometricCryptographyManager,
    private val biometricsPreferences: BiometricsPreferences,
    private val sessionServiceManager: SessionServiceManager,
    private val brazeCustomerUserAttributes: BrazeCustomerUserAttributes,
    newRelicClient: NewRelicClient,
    uniqueIdentifierProvider: UniqueIdentifierProvider,
) : ViewModel(), BeltatoTracking by BeltatoTrackingImpl(),
    ExternalCustomerIdTrackerDelegate by ExternalCustomerIdTrackerDelegateImp(
        newRelicClient,
        uniqueIdentifierProvider
    ) {
    /**
     * Set to true before either sign-out path runs and back to false after it returns.
     */
    private val _onDisplayLoader = SingleLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean> = _onDisplayLoader

    private val _onSignOutInProgress = SingleLiveData<Boolean>()
    val onSignOutInProgress: LiveData<Boolean> = _onSignOutInProgress

    /**
     * Emitted only at the end of performSignOutActions, so an anonymous user signed out after a
     * locale change never receives it.
     */
    private val _onUserSignedOut = SingleLiveData<Unit>()
    val onUserSignedOut: LiveData<Unit> = _onUserSignedOut

    /**
     * signOutCallback runs on every path that completes, but on the full sign-out it runs before
     * the account and local data are cleared.
     */
    fun signOutUser(
        context: Context,
        wasLocaleChanged: Boolean = false,
        signOutCallback: () -> Unit,
    ) {
        viewModelScope.launch { // Iniciar una corutina
            displayLoader(isToDisplay = true)
            signOutInProgress(isSignOutInProgress = true)

            if (wasLocaleChanged) {
                signOutWithLocaleChange(context, signOutCallback)
            } else {
                signOutWithoutLocaleChange(context, signOutCallback)
            }

            // Both flags are reset only after the chosen branch has finished, because each branch
            // suspends until its flows complete.
            displayLoader(isToDisplay = false)
            signOutInProgress(isSignOutInProgress = false)
        }
    }

    private suspend fun signOutWithLocaleChange(context: Context, signOutCallback: () -> Unit) {
        val currentAccount = accountUseCase.getAccountInfo()

        // A missing account gives a null status, which counts as not signed in, so it takes the
        // new-session branch.
        if (isAuthenticatedOrRecognizedUser(currentAccount?.userLoggedStatus)) {
            performSignOutActions(context, signOutCallback)
        } else {
            // Users who are not signed in only get a fresh session
            sessionServiceManager.getNewSession().collect()
            signOutCallback()
        }
    }

    private suspend fun signOutWithoutLocaleChange(context: Context, signOutCallback: () -> Unit) {
        // These attribute keys are removed on every normal sign-out, whatever the user's logged
        // status.
        brazeCustomerUserAttributes.removeCustomUserAttributes(
            listOf(
                "loyalty_points_app",
                "loyalty_tier_status_app",
                "has_gapcash_app",
                "has_supercash_app",
            )
        )
        accountAnalytics.trackSignOutTapped()
        performSignOutActions(context, signOutCallback)
    }

    private suspend fun performSignOutActions(context: Context, signOutCallback: () -> Unit) {
        // collect() suspends until the logout flow completes, so nothing below runs before logout
        // has finished, and an exception thrown by the flow skips every later step.
        authenticationServiceManager.logoutUser().collect()
        signOutCallback()
        updateAccountForSignedOutUser()
        clearShopperId(beltatoManager)
        leanFavoritesPreferenceUseCase.resetLeanFavorites()
        // Biometrics are turned off before the stored ciphertext is deleted; the arguments give
        // the preference file, its mode and the key of the stored value.
        biometricsPreferences.setBiometricsEnabled(false)
        biometricCryptographyManager.deleteStoredCipherTextFromPreferences(
            context,
            "biometric_prefs",
            Context.MODE_PRIVATE,
            "ciphertext_wrapper_key",
        )
        _onUserSignedOut.safeSetValue(Unit)
    }

    private fun displayLoader(isToDisplay: Boolean) {
        _onDisplayLoader.safeSetValue(isToDisplay)
    }

    private fun signOutInProgress(isSignOutInProgress: Boolean) {
        _onSignOutInProgress.safeSetValue(isSignOutInProgress)
    }

    private suspend fun updateAccountForSignedOutUser() {
        // Without stored account info, nothing is tracked or updated.
        val currentAccount = accountUseCase.getAccountInfo() ?: return
        val updatedAccount =
            currentAccount.copy(userLoggedStatus = AccountLoggedStatus.AnonymousStatus)
        // Both the old and the new account are passed, so the tracked change shows the status
        // moving to AnonymousStatus.
        trackUpdateAccountAction(
            "SignOutViewModel#updateAccountForSignedOutUser",
            currentAccount,
            updatedAccount
        )
        accountUseCase.updateAccount(updatedAccount)
    }

    /**
     * Only these two statuses return true; null and every other status return false.
     */
    private fun isAuthenticatedOrRecognizedUser(accountLoggedStatus: AccountLoggedStatus?): Boolean {
        return accountLoggedStatus == AccountLoggedStatus.AuthenticatedStatus ||
            accountLoggedStatus == AccountLoggedStatus.RecognizedAuthenticatedStatus
    }
}
