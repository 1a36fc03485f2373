/*
 * Holds a loyalty member's name, last four phone digits and birth date.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

data class MultiTenderLoyaltyMember(
    val firstName: String,
    val lastName: String,
    val phoneNumberLastFour: Int,
    val dateOfBirth: String
)
