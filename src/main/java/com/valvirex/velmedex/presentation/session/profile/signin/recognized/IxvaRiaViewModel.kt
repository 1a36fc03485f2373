/*
 * Runs a recognized sign-in: it reads the stored account, uses its external customer id to request
 * a recognized access token, then rebuilds and saves the account from the returned id token.
 * getRecognizedAuthentication drives the flow in viewModelScope, completeIxvaRia builds
 * the new account, and updateAccount launches a separate coroutine that tracks the change and then
 * saves it. Every failure path reports through the delegated postError with a retry lambda that
 * restarts the whole flow.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.recognized

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.InvalidExternalCustomerIdBreadcrumb
import com.valvirex.velmedex.framework.session.delegate.ExternalCustomerIdTrackerDelegate
import com.valvirex.velmedex.framework.session.delegate.ExternalCustomerIdTrackerDelegateImp
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.wallet.authentication.app.config.gateway.services.UnauthenticatedTokenServiceManager
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The same newRelicClient instance is handed to the tracker delegate and also used here directly
 * for breadcrumbs.
 */
public class IxvaRiaViewModel(
    private val unauthenticatedTokenServiceManager: UnauthenticatedTokenServiceManager,
    private val accountUseCase: AccountUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private var newRelicClient: NewRelicClient,
    uniqueIdentifierProvider: UniqueIdentifierProvider,
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    ExternalCustomerIdTrackerDelegate by ExternalCustomerIdTrackerDelegateImp(
        newRelicClient = newRelicClient,
        uniqueIdentifierProvider = uniqueIdentifierProvider,
    ) {

    /**
     * A first call passes nothing, so calledFromValue is empty; each retry passes a string naming
     * the branch that failed, and that string reaches the breadcrumb's calledFrom.
     */
    fun getRecognizedAuthentication(calledFromValue: String = "") {
        this.viewModelScope.launch {
            val account = accountUseCase.getAccountInfo()
            val externalCustomerId = account?.externalCustomerId
            // A missing account gives a null id, so this check covers both no account and an empty
            // stored id; in the else branch the id is smart-cast to non-null.
            if (externalCustomerId.isNullOrEmpty()) {
                val error = Error.Unknown(EXTERNAL_CUSTOMER_ID_NULL_MESSAGE)
                // A retry re-reads the account, so it can only get past this branch once the
                // stored account has an external customer id.
                postError(error = error) { getRecognizedAuthentication("IxvaRiaViewModel#getRecognizedAuthentication#externalCustomerId.isEmpty#postError") }
                // The id field records the null or empty value that failed the check.
                newRelicClient.leaveBreadcrumb(
                    breadcrumbEvent = InvalidExternalCustomerIdBreadcrumb(
                        tokenType = TOKEN_TYPE_RECOGNIZED,
                        className = THIS_CLASS_NAME,
                        message = EXTERNAL_CUSTOMER_ID_NULL_MESSAGE,
                        calledFrom = calledFromValue,
                        externalCustomerId = externalCustomerId,

                        ),
                )
            } else {
                // collect handles every emitted result in order, so a flow that emits several
                // times can complete sign-in or post errors more than once.
                this@IxvaRiaViewModel.unauthenticatedTokenServiceManager.getRecognizedAccessToken(
                    externalCustomerId,
                ).collect { result ->
                    when (result) {
                        is Success -> {
                            // Only the second element of the success pair is used;
                            // completeIxvaRia returns Unit, so the elvis branch runs only
                            // when that token is null.
                            result.value.second?.let { idToken -> completeIxvaRia(idToken) }
                                ?: postError(Error.Unknown(ID_TOKEN_NULL_MESSAGE)) {
                                    getRecognizedAuthentication("IxvaRiaViewModel#getRecognizedAuthentication#idToken = null#postError")
                                }
                        }

                        is Failure -> postError(error = result.reason) { getRecognizedAuthentication("IxvaRiaViewModel#getRecognizedAuthentication#Failure#postError") }
                    }
                }
            }
        }
    }

    internal suspend fun completeIxvaRia(idToken: IdToken) {
        val account = accountUseCase.getAccountInfo()
        // Prefer the token's e-mail; fall back to the stored account's e-mail when it is blank
        val email = idToken.email.takeIf { it.isNullOrBlank().not() } ?: account?.userEmail
        // Only userType, userEmail, externalCustomerId and status are set here; status is chosen
        // by signedInStatusUseCase from the current status.
        val updatedAccount = Account(
            userType = idToken.user_type,
            userEmail = email,
            externalCustomerId = idToken.sub,
            userLoggedStatus = signedInStatusUseCase.getNextRecognizedStatusAccordingToCurrentStatus(),
        )

        updateAccount(accountInfo = account, newAccount = updatedAccount)
    }

    /**
     * This launches a new coroutine instead of suspending, so completeIxvaRia returns
     * before the save finishes.
     */
    private fun updateAccount(accountInfo: Account?, newAccount: Account): Job =
        this@IxvaRiaViewModel.viewModelScope.launch {
            // Tracking runs before the save and gets the account as it was read in
            // completeIxvaRia, so it can compare the old and new values.
            trackUpdateAccountAction(
                calledFrom = "IxvaRiaViewModel#updateAccount",
                currentAccount = accountInfo,
                updatedAccount = newAccount,
            )

            this@IxvaRiaViewModel.accountUseCase.updateAccount(newAccount)
        }
}
