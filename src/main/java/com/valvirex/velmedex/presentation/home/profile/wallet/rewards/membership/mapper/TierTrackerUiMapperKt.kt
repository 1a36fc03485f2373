/*
 * Numeric bounds and tier name keys, private to this file only.
 */
@file:JvmName("TierTrackerUiMapperKt")

package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.mapper

private const val ZERO = 0
private const val ONE_HUNDRED = 100
private const val ICON = "ICON"
private const val CORE = "CORE"
private const val ENTHUSIAST = "ENTHUSIAST"
