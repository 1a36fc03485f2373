/*
 * Holds a loyalty member's name, the last four phone digits and an optional date of birth.
 */
package com.valvirex.velmedex.framework.profile.wallet.model

private const val EMPTY_STRING = ""

data class MultiTenderLoyaltyMemberEntity(
    val firstName: String = EMPTY_STRING,
    val lastName: String = EMPTY_STRING,
    val phoneNumberLastFour: Int = 0,
    val dateOfBirth: String? = null
)
