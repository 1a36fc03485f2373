/*
 * Holds one account's profile as read-only fields, and its push permission, login status,
 * new-account flag and phone as mutable fields.
 */
package com.valvirex.velmedex.framework.home.shared.account.model

/**
 * Every field has a default, so it can be built with no arguments; as a data class, equality
 * compares all ten fields.
 */
data class AccountEntity(
    val id: Int = 1,
    val firstName: String? = null,
    val lastName: String? = null,
    val type: String? = null,
    val email: String? = null,
    val clientExternalId: String? = null,
    var pushMessagesAllowed: Boolean = false,
    var userLoggedStatus: Int = 3,
    var newAccount: Boolean = false,
    var phone: String? = null
)
