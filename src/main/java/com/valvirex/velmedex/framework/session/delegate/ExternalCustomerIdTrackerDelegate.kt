/*
 * Declares the contract for reporting account creation and update events, each with the calling
 * site and the previous and resulting account.
 */
package com.valvirex.velmedex.framework.session.delegate

import com.valvirex.velmedex.domain.home.profile.account.model.Account

interface ExternalCustomerIdTrackerDelegate {
    fun trackCreateAccountAction(calledFrom: String, currentAccount: Account?, newAccount: Account)
    fun trackUpdateAccountAction(calledFrom: String, currentAccount: Account?, updatedAccount: Account)
}
