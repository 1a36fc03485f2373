/*
 * Holds a user's account details, with every field nullable or defaulted, so Account() starts with
 * AnonymousStatus; the var fields are changed in place, and both login checks test
 * userLoggedStatus by type.
 */
package com.valvirex.velmedex.domain.home.profile.account.model

import com.valvirex.velmedex.domain.home.shared.account.model.AccountLoggedStatus

data class Account(
    val userName: String? = null,
    val userLastName: String? = null,
    var userType: String? = null,
    val userEmail: String? = null,
    val externalCustomerId: String? = null,
    var userPassword: String? = null,
    var allowsPush: Boolean = false,
    var userLoggedStatus: AccountLoggedStatus = AccountLoggedStatus.AnonymousStatus,
    var newAccount: Boolean = false,
    var phoneNumber: String? = null
) {
    fun isUserAuthenticatedRecognized(): Boolean =
        userLoggedStatus is AccountLoggedStatus.RecognizedAuthenticatedStatus

    fun isUserLoggedIn(): Boolean = userLoggedStatus is AccountLoggedStatus.AuthenticatedStatus

    // Property forms, as most callers read them
    val isUserLoggedIn: Boolean
        /**
         * JvmName avoids a JVM signature clash, because the default getter name would match the
         * isUserLoggedIn() function above.
         */
        @JvmName("isUserLoggedInValue") get() = isUserLoggedIn()

    val isUserAuthenticatedRecognized: Boolean
        @JvmName("isUserAuthenticatedRecognizedValue") get() = isUserAuthenticatedRecognized()
}
