package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper

/**
 * Offer type constant for Choose Your Own Sale Day benefits.
 * Used to filter offers by type when building the other benefits UI model.
 */
internal const val CYOSD = "CYOSD"
