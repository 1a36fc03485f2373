package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model

/**
 * Private to this file; the values 0 through 7 are each used once.
 */
private const val BRANDS_ITEM_ID = 0

private const val FEATURED_BENEFITS_ITEM_ID = 1

private const val TRACKING_CARD_MEMBER = 2

private const val TRACKING_ENTHUSIAST_ITEM = 3

private const val TIER_ICON = 4

private const val DETAILS_TERMS_CONDITIONS_ITEM_ID = 5

private const val TRACKING_PROGRESS_VIEW_TYPE = 6

private const val CARD_ACQUISITION = 7
