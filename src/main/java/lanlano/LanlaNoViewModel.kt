/*
 * Gets an anonymous session, records it as a local account, and then signals completion to the UI.
 * getAnonymousAuthentication collects the unauthenticated-session flow through AuthTokenCollector.
 * On success, AuthTokenCollector passes the ID token's sub to storeShopperAndCreateAccount. On
 * failure or missing data, it posts a retryable error whose retry restarts the whole flow. The
 * account step creates a new account or overwrites an existing one's type and logged status, and
 * only then posts to authenticationState.
 */
package lanlano

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.token.model.IdToken

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError

import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success

import auth3.SessionProvider
import auth3.UnauthenticatedAuthClient

import oneshot.SingleUseValue

import ui.AccountUseCase

class LanlaNoViewModel(
    private val unauthenticatedTokenServiceManager: UnauthenticatedAuthClient,
    private val accountUseCase: AccountUseCase,
    private val sessionServiceManager: SessionProvider
) : ViewModel(), ErrorTrigger {

    private val errorDelegate = ErrorTriggerViewModel()
    /**
     * Written only at the end of createAccount, after the account has been created or updated.
     */
    private val authenticationState = MutableLiveData<SingleUseValue<Unit>>()

    fun getAnonymousAuthentication() {
        viewModelScope.launch {
            // Each call launches a separate coroutine in viewModelScope, and nothing here cancels
            // one started earlier, for example by a retry.
            val collector = unauthenticatedTokenServiceManager.getUnauthenticatedSession()
            collector.collect(AuthTokenCollector(this@LanlaNoViewModel))
        }
    }

    fun getAuthenticationState(): LiveData<SingleUseValue<Unit>> = authenticationState

    fun showError(error: AuthError, retryAction: () -> Unit) {
        errorDelegate.postError(error, retryAction)
    }

    override val errorEvents: LiveData<RetryableError> get() = errorDelegate.errorEvents

    /**
     * The shopper id goes into the session before the account work is launched, and the account is
     * always marked anonymous with the token's user type.
     */
    private fun storeShopperAndCreateAccount(idToken: IdToken, unknownShopperId: String) {
        sessionServiceManager.setUnknownShopperId(unknownShopperId)
        createAccount(
            Account(
                userType = idToken.user_type,
                userLoggedStatus = AccountLoggedStatus.AnonymousStatus
            )
        )
    }

    /**
     * Returns the launched Job, which runs in viewModelScope and is cancelled with the view model.
     */
    private fun createAccount(accountDetails: Account) = viewModelScope.launch {
        val account = accountUseCase.getAccount()

        if (account == null)
            accountUseCase.createAccount(accountDetails)
        else {
            // The stored account is changed in place and then saved with updateAccount, so its
            // other fields are kept.
            account.userType = accountDetails.userType
            account.userLoggedStatus = accountDetails.userLoggedStatus
            accountUseCase.updateAccount(account)
        }
        // Set through value rather than postValue, which relies on viewModelScope running on the
        // main dispatcher.
        authenticationState.value = SingleUseValue(Unit)
    }

    private class AuthTokenCollector(
        private val viewModel: LanlaNoViewModel
    ): FlowCollector<Result<Pair<UnauthenticatedTokenInformation, IdToken>, AuthError>> {

        /**
         * Called once per element of the flow, and every branch of the when yields Unit.
         */
        override suspend fun emit(value: Result<Pair<UnauthenticatedTokenInformation, IdToken>, AuthError>) =
            when (value) {
                is Success -> {
                    val idToken = value.value.second
                    // The sub of the ID token becomes the unknown shopper id, and both the token
                    // and the sub must be non-null to continue.
                    val unknownShopperId = idToken?.sub
                    if (idToken != null && unknownShopperId != null) {
                        viewModel.storeShopperAndCreateAccount(idToken, unknownShopperId)
                    }
                    else {
                        viewModel.showError(
                            AuthError.Unknown("Couldn't complete anonymous authentication, idToken or Unknown Shopper Id null")
                        ) {
                            // A retry reruns the full anonymous authentication, not just the
                            // account step.
                            viewModel.getAnonymousAuthentication()
                        }
                    }
                }
                is Failure -> viewModel.showError(value.reason) {
                    // Failures from the flow surface their own reason with the same retry action.
                    viewModel.getAnonymousAuthentication()
                }
                else -> Unit
            }
    }

}
