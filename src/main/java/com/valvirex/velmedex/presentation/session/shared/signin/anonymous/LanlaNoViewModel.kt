/*
 * Runs anonymous sign-in: it fetches an anonymous token, checks that the ID token and its sub
 * value are both present, and then stores that value as the unknown shopper id. It then creates or
 * updates the stored account as anonymous and refreshes personalization. Each failure goes to the
 * delegated error trigger with a retry action that restarts the whole flow. onSignInCompleted
 * fires only after the account write finishes. The personalization refresh runs in its own
 * coroutine and nothing waits for it.
 */
package com.valvirex.velmedex.presentation.session.shared.signin.anonymous

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.session.delegate.ExternalCustomerIdTrackerDelegate
import com.valvirex.velmedex.framework.session.delegate.ExternalCustomerIdTrackerDelegateImp
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.events.Event
import com.valvirex.wallet.authentication.app.config.gateway.services.SessionServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.UnauthenticatedTokenServiceManager
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService

import kotlinx.coroutines.launch

/**
 * Used when the token call succeeds but the ID token or its sub value is null.
 */
private const val UNABLE_TO_COMPLETE_ANONYMOUS_AUTH_ERROR =
    "Couldn't complete anonymous authentication, idToken or Unknown Shopper Id null"

/**
 * Prefix for the calledFrom value passed to the account tracking calls, joined as
 * "LanlaNoViewModel#createAccount".
 */
private const val CALLED_FROM_CLASS_KEY = "LanlaNoViewModel"

class LanlaNoViewModel(
    private val unauthenticatedTokenServiceManager: UnauthenticatedTokenServiceManager,
    private val accountUseCase: AccountUseCase,
    private val sessionServiceManager: SessionServiceManager,
    private val personalizationService: PersonalizationService,
    newRelicClient: NewRelicClient,
    uniqueIdentifierProvider: UniqueIdentifierProvider
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    ExternalCustomerIdTrackerDelegate by ExternalCustomerIdTrackerDelegateImp(
        newRelicClient,
        uniqueIdentifierProvider
    ) {
    /**
     * Set only at the end of createAccount, after the stored account has been created or updated.
     */
    private val _onSignInCompleted = MutableLiveData<Event<Unit>>()
    val onSignInCompleted: LiveData<Event<Unit>>
        get() = _onSignInCompleted

    fun getAnonymousAuthentication() {
        viewModelScope.launch {
            // Every emission of the flow is handled, so each success emission runs the full
            // sign-in steps again.
            unauthenticatedTokenServiceManager.getAnonymousAccessToken().collect { response ->
                when (response) {
                    is Success -> {
                        // The success value is a pair whose second element is the nullable ID
                        // token; its sub field becomes the shopper id.
                        val idToken = response.value.second
                        val gapShopperId = idToken?.sub
                        // A missing value is reported as an unknown error, so sign-in never goes
                        // on with partial data.
                        if (gapShopperId == null || idToken == null) {
                            postError(
                                error = Error.Unknown(
                                    UNABLE_TO_COMPLETE_ANONYMOUS_AUTH_ERROR
                                )
                            ) {
                                // Retry action handed to the error trigger; calling it launches a
                                // new coroutine and a fresh token request.
                                getAnonymousAuthentication()
                            }
                        } else {
                            gapShopperId.let { idTokenUnknownShopperId ->
                                completeSignIn(idToken, idTokenUnknownShopperId)
                            }
                        }
                    }
                    is Failure -> {
                        // The reason from the token service is passed on unchanged, with the same
                        // retry.
                        postError(error = response.reason) { getAnonymousAuthentication() }
                    }
                }
            }
        }
    }

    /**
     * Internal and visible for tests, so completion can be driven directly with a token and a
     * shopper id.
     */
    @VisibleForTesting
    internal fun completeSignIn(idToken: IdToken, unknownShopperId: String) {
        // The shopper id is saved before the account or personalization work starts.
        sessionServiceManager.saveUnknownShopperId(unknownShopperId)
        // createAccount only launches a coroutine and returns at once, so the personalization
        // request starts without waiting for the account write.
        createAccount(
            Account(
                userType = idToken.user_type,
                userLoggedStatus = AccountLoggedStatus.AnonymousStatus
            )
        )
        getPersonalizationInformation()
    }

    /**
     * With a stored account, userType and status are copied onto it, the update is tracked, and
     * then updateAccount runs. With no stored account, the create is tracked with a null current
     * account, and then createAccount runs.
     */
    private fun createAccount(account: Account) = viewModelScope.launch {
        val currentAccount = accountUseCase.getAccountInfo()

        currentAccount?.let {
            val updatedAccount = it.copy(
                userType = account.userType,
                userLoggedStatus = account.userLoggedStatus
            )
            trackUpdateAccountAction(
                calledFrom = "$CALLED_FROM_CLASS_KEY#createAccount",
                currentAccount = it,
                updatedAccount = updatedAccount
            )
            accountUseCase.updateAccount(updatedAccount)
        } ?: run {
            trackCreateAccountAction(
                calledFrom = "$CALLED_FROM_CLASS_KEY#createAccount",
                currentAccount = null,
                newAccount = account
            )
            accountUseCase.createAccount(account)
        }

        // Assigned with value, which relies on viewModelScope running on the main thread.
        _onSignInCompleted.value = Event(Unit)
    }

    private fun getPersonalizationInformation() {
        viewModelScope.launch {
            // flushCache is true so fresh data is requested; the result is not used here.
            personalizationService.getPersonalizationInformation(flushCache = true)
        }
    }
}
