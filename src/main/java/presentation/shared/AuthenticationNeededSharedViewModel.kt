package presentation.shared

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.experiment.ExperimentService
import app.extensions.setValueOrPost as setValueSafely
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import kotlinx.coroutines.launch
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

/**
 * @property signedInStatusUseCase UseCase to check if the user is signed in or not.
 * @property featureFlagHelper FeatureFlags helper for the ViewModel to decide which screen to show when a user is not signed in.
 */
internal class AuthenticationNeededSharedViewModel(
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val featureFlagHelper: ExperimentService
) : ViewModel() {

    /**
     * GoToSignIn passes the caller's flowId through unchanged, including null.
     */
    sealed class NavigationEvent {
        data class GoToSignIn(val flowId: String?) : NavigationEvent()
        object Proceed : NavigationEvent()
        object ContinueAsAnonymous : NavigationEvent()
    }

    /**
     * LiveData keeps the last event, so a newly attached observer receives it again.
     */
    private val navigationEvents = MutableLiveData<NavigationEvent>()
    val navigationEventsLiveData: LiveData<NavigationEvent> = navigationEvents

    private val _deeplinkEvents = MutableLiveData<Uri>()
    val deeplinkEvents: LiveData<Uri> = _deeplinkEvents

    /**
     * Emits the navigation event matching the user's account status; goes straight to sign-in when the flag is off.
     */
    fun getUserStatus(flowId: String?) {
        if (featureFlagHelper.isPrefetch()) {
            viewModelScope.launch {
                val accountSignedInStatus = signedInStatusUseCase.getSignedInStatus()
                val event = when (accountSignedInStatus) {
                    AccountLoggedStatus.AnonymousStatus -> NavigationEvent.ContinueAsAnonymous
                    // Any status not listed above, authenticated ones included, leads to
                    // GoToSignIn.
                    AccountLoggedStatus.GuestStatus, AccountLoggedStatus.RecognizedGuestStatus -> NavigationEvent.Proceed
                    else -> NavigationEvent.GoToSignIn(flowId)

                }
                // viewModelScope runs on the main dispatcher, so setValue is allowed here.
                navigationEvents.setValue(event)
            }
        } else {
            navigationEvents.setValue(NavigationEvent.GoToSignIn(flowId))
        }
    }

    /**
     * Emits the deeplink only for authenticated or recognized-authenticated users; other statuses
     * emit nothing.
     */
    fun canUserGoToMyOrderHistory(deeplink: Uri) {
        viewModelScope.launch {
            val validAccountStatus = listOf(AccountLoggedStatus.AuthenticatedStatus, AccountLoggedStatus.RecognizedAuthenticatedStatus)
            val accountSignedInStatus = signedInStatusUseCase.getSignedInStatus()

            if (validAccountStatus.contains(accountSignedInStatus)) {
                _deeplinkEvents.setValueSafely(deeplink)
            }
        }
    }
}
