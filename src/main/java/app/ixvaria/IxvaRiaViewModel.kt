/*
 * Marks the locally stored account as recognized, using one of two paths chosen by an experiment
 * flag. The prefetch path reads the stored external customer id, logs in with it through the
 * unauthenticated auth client, and handles each emitted result in an inner collector. A success
 * that carries an id token rebuilds and saves the account. A missing id, a missing token or a
 * failure posts a retryable error whose retry reruns the whole login. The other path only
 * refreshes the stored account's logged status.
 */
package app.ixvaria

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorTrigger
import app.error.ErrorTriggerViewModel
import app.error.RetryableError
import app.experiment.ExperimentService
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import auth3.UnauthenticatedAuthClient
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

class IxvaRiaViewModel(
    private val unauthenticatedTokenServiceManager: UnauthenticatedAuthClient,
    private val accountUseCase: AccountUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val featureFlagHelper: ExperimentService,
) : ViewModel(), ErrorTrigger {

    /**
     * Error posting is delegated to this instance, and errorEvents forwards its LiveData, so
     * observers receive every error sent through showError.
     */
    private val errorTriggerViewModel = ErrorTriggerViewModel()
    override val errorEvents: LiveData<RetryableError>
        get() = errorTriggerViewModel.errorEvents

    private suspend fun getLocalExternalCustomerId(): String? {
        val localAccount = accountUseCase.getAccount()
        return localAccount?.externalCustomerId
    }

    /**
     * Each call, including every retry, launches a new coroutine. The collect call suspends until
     * the login flow completes, and every emission goes to the same collector instance.
     */
    fun getRecognizedAuthentication() {
        viewModelScope.launch {
            val externalCustomerId = getLocalExternalCustomerId()

            // With no stored account or a null id, no login is attempted, and the user gets an
            // error whose retry calls this method again.
            if (externalCustomerId != null) {
                unauthenticatedTokenServiceManager.loginWithExternalId(externalCustomerId)
                    .collect(AuthenticationResultCollector())
            } else {
                val error = AuthError.Unknown("Couldn't get recognized token, external customer id is null")
                showError(error) {
                    getRecognizedAuthentication()
                }
            }
        }
    }

    /**
     * Saving runs in its own coroutine, so completeIxvaRia does not wait for the save, and the
     * returned Job is not used there.
     */
    private fun updateAccount(account: Account): Job {
        return viewModelScope.launch {
            accountUseCase.saveAccount(account)
        }
    }

    private suspend fun completeIxvaRia(idToken: IdToken) {
        val localAccount = accountUseCase.getAccount()
        // A null or blank token email falls back to the stored email. For example, a token email
        // of "" with a stored "a@b" yields "a@b".
        val email = if (idToken.email.isNullOrBlank()) localAccount?.userEmail else idToken.email
        val account = Account(
            firstName = idToken.firstName,
            lastName = idToken.lastName,
            userType = idToken.user_type,
            userEmail = email,
            externalCustomerId = idToken.sub,
            userLoggedStatus = signedInStatusUseCase.getLoggedStatus(),
            isGuest = false
        )
        updateAccount(account)
    }

    private suspend fun updateAccountToRecognized() {
        // If no account is stored, nothing is saved and no error is shown.
        val localAccount = accountUseCase.getAccount() ?: return
        localAccount.userLoggedStatus = signedInStatusUseCase.getLoggedStatus()
        accountUseCase.saveAccount(localAccount)
    }

    override fun showError(error: AuthError, retryAction: () -> Unit) {
        errorTriggerViewModel.postError(error, retryAction)
    }

    fun updateLocalAccountToRecognized() {
        viewModelScope.launch {
            if (featureFlagHelper.isPrefetch()) {
                getRecognizedAuthentication()
            } else {
                updateAccountToRecognized()
            }
        }
    }

    private inner class AuthenticationResultCollector :
        FlowCollector<Result2<Pair<UnauthenticatedTokenInformation,IdToken?>, AuthError>> {

        override suspend fun emit(
            value: Result2<Pair<UnauthenticatedTokenInformation,IdToken?>, AuthError>
        ) {
            handleAuthenticationResult(value)
        }

        private suspend fun handleAuthenticationResult(
            result: Result2<Pair<UnauthenticatedTokenInformation,IdToken?>, AuthError>
        ) {
            when (result) {
                is Success -> {
                    // A success without an id token is treated as an error rather than saving a
                    // partial account.
                    if (result.value.second != null) {
                        val idToken = result.value.second!!
                        completeIxvaRia(idToken)
                    } else {
                        val error =
                            AuthError.Unknown("Couldn't compelete recognized token sign in, id token is null")
                        showError(error) {
                            getRecognizedAuthentication()
                        }
                    }
                }
                is Failure -> {
                    showError(result.reason) {
                        getRecognizedAuthentication()
                    }
                }
                else -> Unit
            }
        }
    }
}
