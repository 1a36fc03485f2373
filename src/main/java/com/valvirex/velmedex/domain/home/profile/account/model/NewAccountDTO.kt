/*
 * Holds the fields needed to create a new account and builds them from a domain Account.
 */
package com.valvirex.velmedex.domain.home.profile.account.model

data class NewAccountDTO(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val phoneNumber: String?
) {
    companion object {
        /**
         * Name, last name, email and password must be non-null, or requireNotNull throws
         * IllegalArgumentException before any DTO exists; only phoneNumber may stay null.
         */
        fun domainToNewAccountDTO(domainAccount: Account): NewAccountDTO {
            val userName = requireNotNull(domainAccount.userName)
            val userLastName = requireNotNull(domainAccount.userLastName)
            val userEmail = requireNotNull(domainAccount.userEmail)
            val userPassword = requireNotNull(domainAccount.userPassword)
            val phoneNumber = domainAccount.phoneNumber
            return NewAccountDTO(
                userName,
                userLastName,
                userEmail,
                userPassword,
                phoneNumber)
        }
    }
}
