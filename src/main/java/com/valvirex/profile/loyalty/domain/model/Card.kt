/*
 * Carries a card's brand, status, type, identifiers and account details as nullable strings, plus
 * a nullable error.
 */
package com.valvirex.profile.loyalty.domain.model

data class Card(
    val applicationDate: String?,
    val cardBrand: String?,
    val cardStatus: String?,
    val cardType: String?,
    val cardIdentifierType: String?,
    val custRoleType: String?,
    val cardPlateCode: String?,
    val cardAccountStatus: String?,
    val isLuxe4LifeMember: String?,
    val externalCardAccountId: String?,
    val cardIdentifier: String?,
    val cardIdType: String?,
    val cardLastFourNumber: String?,
    val error: LoyaltyError?
)
