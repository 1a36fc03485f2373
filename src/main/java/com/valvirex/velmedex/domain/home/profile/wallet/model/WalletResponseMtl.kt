/*
 * Groups one wallet's member, points and rewards data with optional tier, quarterly and brand
 * bonus sections into an immutable value.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

data class WalletResponseMtl(
    val member: WalletResponseMtlMember,
    val points: WalletResponseMtlPoints,
    val rewards: List<WalletResponseReward>,
    val tierStatus: WalletResponseTierStatus?,
    val tierTracker: WalletResponseTierTracker?,
    val quarterlyBonus: QuarterlyResponse?,
    val familyOfBrandsBonus: List<String>?
)
