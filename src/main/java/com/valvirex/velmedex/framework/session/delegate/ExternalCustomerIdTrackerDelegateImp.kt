/*
 * Reports account creation and update events to New Relic. Both public methods differ only in the
 * event name they pass into one shared builder. The builder records the cached account and the new
 * or updated account side by side as a single ExternalCustomerIdStatus event. Email and external
 * customer id are reduced to a coarse state (null, empty or present), so their actual values never
 * go into the event.
 */
package com.valvirex.velmedex.framework.session.delegate

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent

/**
 * Values for the event's methodCalled field, which tell a creation from an update.
 */
private const val CREATE_ACCOUNT_EVENT = "CreateAccount"
private const val UPDATE_ACCOUNT_EVENT = "UpdateAccount"
/**
 * Labels for the state of the email and external customer id fields, chosen by getEmailState and
 * getExternalCustomerIdState.
 */
private const val NULL_VALUE = "NULL"
private const val EMPTY_VALUE = "EMPTY"
private const val VALID_VALUE = "VALID"

class ExternalCustomerIdTrackerDelegateImp(
    private val newRelicClient: NewRelicClient,
    private val uniqueIdentifierProvider: UniqueIdentifierProvider
): ExternalCustomerIdTrackerDelegate {
    /**
     * The caller's current account may be null, for example when nothing is cached yet. The new
     * account must be present.
     */
    override fun trackCreateAccountAction(calledFrom: String, currentAccount: Account?, newAccount: Account) {
        trackExternalCustomerIdState(
            methodCalled = CREATE_ACCOUNT_EVENT,
            calledFrom = calledFrom,
            currentAccount = currentAccount,
            newOrUpdatedAccount = newAccount
        )
    }

    override fun trackUpdateAccountAction(calledFrom: String, currentAccount: Account?, updatedAccount: Account) {
        trackExternalCustomerIdState(
            methodCalled = UPDATE_ACCOUNT_EVENT,
            calledFrom = calledFrom,
            currentAccount = currentAccount,
            newOrUpdatedAccount = updatedAccount
        )
    }

    /**
     * A null currentAccount makes every cached field null, except cachedAccountUserLoggedStatus.
     * There, Kotlin's toString on a null receiver gives the text "null". A fresh UUID is requested
     * on every call, so each event gets its own instanceId.
     */
    private fun trackExternalCustomerIdState(methodCalled: String, calledFrom: String, currentAccount: Account?, newOrUpdatedAccount: Account) {
        newRelicClient.trackCustomEvent(
            NewRelicCustomEvent.ExternalCustomerIdStatus(
                methodCalled = methodCalled,
                calledFrom = calledFrom,
                appUUID = uniqueIdentifierProvider.getUUID(),
                currentUserType = currentAccount?.userType,
                currentUserLoggedStatus = currentAccount?.userLoggedStatus.toString(),
                currentUserEmailStatus = getEmailState(currentAccount?.userEmail),
                currentUserExternalCustomerIdStatus = getExternalCustomerIdState(currentAccount?.externalCustomerId),
                newUserType = newOrUpdatedAccount.userType,
                newUserLoggedStatus = newOrUpdatedAccount.userLoggedStatus.toString(),
                newUserEmailStatus = getEmailState(newOrUpdatedAccount.userEmail),
                newUserExternalCustomerIdStatus = getExternalCustomerIdState(newOrUpdatedAccount.externalCustomerId)
            )
        )
    }

    /**
     * Checks null before isEmpty, so smart casting allows the isEmpty call. For example, null
     * gives "NULL", "" gives "EMPTY", and any other text, even blank spaces, gives "VALID".
     */
    private fun getEmailState(email: String?): String {
        return when {
            email == null -> NULL_VALUE
            email.isEmpty() -> EMPTY_VALUE
            else -> VALID_VALUE
        }
    }

    /**
     * Uses the same three-way rule as getEmailState. The external customer id itself is never
     * sent, only its state.
     */
    private fun getExternalCustomerIdState(externalCustomerId: String?): String {
        return when {
            externalCustomerId == null -> NULL_VALUE
            externalCustomerId.isEmpty() -> EMPTY_VALUE
            else -> VALID_VALUE
        }
    }
}
