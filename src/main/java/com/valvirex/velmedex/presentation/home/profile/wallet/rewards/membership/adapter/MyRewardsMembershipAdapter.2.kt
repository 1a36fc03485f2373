/*
 * Distinct integer view-type ids, zero through seven, one for each kind of membership row; they
 * must stay unique so rows never share holders.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.adapter

private const val BRANDS_VIEW_TYPE = 0
private const val FEATURED_BENEFITS_VIEW_TYPE = 1
private const val TRACKING_CARD_MEMBER_VIEW_TYPE = 2
private const val TRACKING_ENTHUSIAST_VIEW_TYPE = 3
private const val TIER_ICON_VIEW_TYPE = 4
private const val DETAILS_AND_TERMS_CONDITIONS_VIEW_TYPE = 5
private const val TRACKING_PROGRESS_VIEW_TYPE = 6
private const val CARD_ACQUISITION_VIEW_TYPE = 7
