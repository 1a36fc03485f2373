/*
 * Data class holding a charity's brand, logo, name and corporation strings.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.donations.model

data class CharityOrganizationModel(
    val brand: String,
    val brandFull: String,
    val logo: String,
    val name: String,
    val corporation: String
)
