/*
 * Read-only value record of a customer's name, phone, birth date, tier, card-holder flag and
 * family members, carrying an optional LoyaltyError beside them.
 */
package com.valvirex.profile.loyalty.domain.model

data class CustomerInfo(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val dateOfBirth: String?,
    val customerTier: String?,
    val isCardHolder: Boolean,
    val enrollmentBrand: String?,
    val familyMembers: List<FamilyMember>?,
    val error: LoyaltyError?
)
