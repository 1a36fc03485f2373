/*
 * Runs the sign-out sequence in viewModelScope and reports progress through one-shot loading and
 * sign-out events. Tracking calls from the BeltatoTracker interface go straight to a
 * BeltatoTrackerDelegate, which sign-out also uses to end its session.
 */
package profile.signout

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth3.AuthenticationClient
import biometric.BiometricsPreferences
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippetResult
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.garnora.granifysdk.models.ScrollableView
import com.garnora.granifysdk.models.SliderMargins
import app.biometric.EncryptedPrefsStore
import app.extensions.setValueOrPost as setValueSafely
import favorites.FavoritesInteractor
import app.dravanix.BeltatoApi
import app.dravanix.PageKind
import app.dravanix.RestrictionMode
import app.beltato.BeltatoTracker
import granifybridge.BeltatoTrackerDelegate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import shared.EventLiveData
import app.account3.AccountTracker
import ui.AccountUseCase

class SignOutViewModel(
    private val authenticationServiceManager: AuthenticationClient,
    private val accountUseCase: AccountUseCase,
    private val accountAnalytics: AccountTracker,
    private val beltatoManager: BeltatoApi?,
    private val leanFavoritesPreferenceUseCase: FavoritesInteractor,
    private val biometricCryptographyManager: EncryptedPrefsStore,
    private val profileFeatureFlagsHelper: ProfileFeatureFlagsHelper,
    private val biometricsPreferences: BiometricsPreferences
) : ViewModel(), BeltatoTracker {
    private val beltatoBridge = BeltatoTrackerDelegate()

    /**
     * Passes the given manager to the delegate's endSession. signOutUser calls this with the
     * constructor's beltatoManager.
     */
    fun setBeltatoManager(beltatoManager: BeltatoApi?) {
        beltatoBridge.endSession(beltatoManager)
    }

    private val showLoading = EventLiveData<Boolean>()
    /**
     * Exposed as read-only LiveData; only this class writes to the backing EventLiveData.
     */
    val showLoadingEvent: LiveData<Boolean> = showLoading

    override fun onTrackPage(
        context: Context,
        currentScreenName: String,
        page: PageKind,
        path: String,
        sliderMargin: SliderMargins?,
        scrollableView: ScrollableView?,
        restrictionState: RestrictionMode
    ) { beltatoBridge.onTrackPage(context, currentScreenName, page, path, sliderMargin, scrollableView, restrictionState) }

    override fun syncCartReviews(
        beltatoManager: BeltatoApi?,
        cartData: List<CartItem>,
        reviewList: List<ReviewSnippetResult>?
    ) { beltatoBridge.syncCartReviews(beltatoManager, cartData, reviewList) }

    private val signOutEvents = EventLiveData<Unit>()
    val signOutEvent: LiveData<Unit> = signOutEvents

    private fun setLoading(show: Boolean) {
        showLoading.setValueSafely(show)
    }

    /**
     * If getAccount returns null, nothing changes; otherwise the account is marked anonymous and
     * saved.
     */
    private suspend fun updateAccountForSignedOutUser() {
        accountUseCase.getAccount()?.let { account ->
            account.setUserLoggedStatus(AccountLoggedStatus.AnonymousStatus)
            accountUseCase.updateAccount(account)
        }
    }

    /**
     * The steps run in order on one coroutine: loading on, wait for a session state, the caller's
     * callback, account update, analytics, tracking session, favorites, biometrics, then the
     * sign-out event and loading off. Nothing catches exceptions, so if one step throws, the later
     * steps, the event and setLoading(false) do not run.
     */
    fun signOutUser(context: Context, signOutCallback: () -> Unit) {
        viewModelScope.launch {
            setLoading(true)

            // Suspends until the session state flow emits once. The value is discarded, so this
            // only holds back the rest of the sequence.
            authenticationServiceManager
                .observeSessionState()
                .first()

            signOutCallback()

            updateAccountForSignedOutUser()

            accountAnalytics.trackAccountWithAttributes()

            setBeltatoManager(beltatoManager)

            leanFavoritesPreferenceUseCase.clearFavorites()

            // Biometric data is cleared only when the feature flag is on. The preference is
            // switched off and the encrypted store with these fixed names is cleared, using the
            // context given to signOutUser.
            if (profileFeatureFlagsHelper.isBiometricAuthenticationEnabled()) {
                biometricsPreferences.setBiometricEnabled(false)
                biometricCryptographyManager.clearEncryptedPrefs(context, "biometric_prefs", 0, "ciphertext_wrapper_key")
            }

            // Emitted after all cleanup, so observers of signOutEvent see a fully signed-out
            // state.
            signOutEvents.setValueSafely(Unit)
            setLoading(false)
        }
    }
}
