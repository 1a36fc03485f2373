/*
 * Converts between the domain Account and the stored AccountEntity field by field, renaming
 * properties along the way. The logged status is stored as an Int. toEntity writes the status
 * value's status, and toAccount decodes it back through toLoggedStatus.
 */
package account.dao

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus
import com.valvirex.velmedex.framework.home.shared.account.model.AccountEntity

class AccountMapper {
    /**
     * Only codes 1, 2, 4 and 5 map to named statuses. Any other code, such as 0, 3 or 7, falls
     * back to AnonymousStatus.
     */
    private fun toLoggedStatus(loggedStatusCode: Int): AccountLoggedStatus =
        when (loggedStatusCode) {
            1 -> AccountLoggedStatus.AuthenticatedStatus
            2 -> AccountLoggedStatus.RecognizedAuthenticatedStatus
            4 -> AccountLoggedStatus.GuestStatus
            5 -> AccountLoggedStatus.RecognizedGuestStatus
            else -> AccountLoggedStatus.AnonymousStatus
        }

    /**
     * The logged status is flattened to its status field, which toAccount later decodes through
     * toLoggedStatus.
     */
    fun toEntity(account: Account): AccountEntity =
        AccountEntity(
            firstName = account.userName,
            lastName = account.userLastName,
            email = account.userEmail,
            type = account.userType,
            clientExternalId = account.externalCustomerId,
            pushMessagesAllowed = account.allowsPush,
            userLoggedStatus = account.userLoggedStatus.status,
            newAccount = account.newAccount
        )

    /**
     * A null entity yields a null Account, so a DAO lookup that found nothing passes straight
     * through.
     */
    fun toAccount(entity: AccountEntity?): Account? =
        entity?.let {
            Account(
                userName = it.firstName,
                userLastName = it.lastName,
                userType = it.type,
                userEmail = it.email,
                externalCustomerId = it.clientExternalId,
                allowsPush = it.pushMessagesAllowed,
                userLoggedStatus = toLoggedStatus(it.userLoggedStatus),
                newAccount = it.newAccount
            )
        }
}
