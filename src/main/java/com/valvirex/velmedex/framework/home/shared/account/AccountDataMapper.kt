/*
 * Converts between the domain Account and the Room AccountEntity, both when saving the stored
 * account and when reading it. The logged status is stored as an Int: it goes out through the
 * status property and comes back through a fixed code table.
 */
package com.valvirex.velmedex.framework.home.shared.account

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.framework.home.shared.account.model.AccountEntity

class AccountDataMapper {
    /**
     * The mapper does not set id or phone, so both take AccountEntity's defaults.
     */
    fun mapAccount(account: Account): AccountEntity = AccountEntity(
        firstName = account.userName,
        lastName = account.userLastName,
        type = account.userType,
        email = account.userEmail,
        pushMessagesAllowed = account.allowsPush,
        userLoggedStatus = account.userLoggedStatus.status,
        clientExternalId = account.externalCustomerId,
        newAccount = account.newAccount
    )

    /**
     * A null entity, as returned for an empty table, maps to null. Phone and id are dropped on the
     * way back.
     */
    fun mapAccountEntity(entity: AccountEntity?): Account? = entity?.let {
        Account(
            userName = entity.firstName,
            userLastName = entity.lastName,
            userType = entity.type,
            userEmail = entity.email,
            externalCustomerId = entity.clientExternalId,
            allowsPush = entity.pushMessagesAllowed,
            userLoggedStatus = getUserLoggedStatus(entity.userLoggedStatus),
            newAccount = entity.newAccount
        )
    }
    /**
     * Codes 1, 2, 4 and 5 each map to a status. Any other code falls back instead of failing, so a
     * stored 3 or 0 reads back as AnonymousStatus.
     */
    private fun getUserLoggedStatus(loggedStatusCode: Int) : AccountLoggedStatus {
        return when (loggedStatusCode) {
            1 -> AccountLoggedStatus.AuthenticatedStatus
            2 -> AccountLoggedStatus.RecognizedAuthenticatedStatus
            4 -> AccountLoggedStatus.GuestStatus
            5 -> AccountLoggedStatus.RecognizedGuestStatus
            else -> AccountLoggedStatus.AnonymousStatus
        }
    }
}
