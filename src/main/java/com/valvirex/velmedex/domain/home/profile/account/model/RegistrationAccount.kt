/*
 * Holds a user's optional first and last names and a required account.
 */
package com.valvirex.velmedex.domain.home.profile.account.model

class RegistrationAccount(
    val userName: String? = null,
    val userLastName: String? = null,
    val account: Account,
)
