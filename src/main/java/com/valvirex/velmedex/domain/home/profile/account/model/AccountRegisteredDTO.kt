/*
 * Holds the data of a newly registered account and maps it to the domain Account, setting its
 * logged status to AccountLoggedStatus.AnonymousStatus.
 */
package com.valvirex.velmedex.domain.home.profile.account.model

import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus

data class AccountRegisteredDTO(
    val id: String,
    val ExternalCustomerId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String?
) {
    /**
     * Passes arguments by position, so their order must follow the Account constructor; the two
     * null and two false slots are fixed defaults.
     */
    fun accountRegisteredToDomain() = Account(
        firstName,
        lastName,
        null,
        email,
        ExternalCustomerId,
        null,
        false,
        AccountLoggedStatus.AnonymousStatus,
        false,
        phoneNumber
    )
}
