/*
 * Data class pairing a points count and amount with the charity's brand, corporation and name.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.donations.model

data class DonatePointsBody(
    val points: Int,
    val amount:Int,
    val brand: String,
    val corporation: String,
    val name:String
)
