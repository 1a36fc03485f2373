/*
 * Shared wallet keys and action codes. IS_CARD_SUMMARY_DEEPLINK matches the argument key that
 * WalletFragmentArgs reads and writes, and the ACTION_VIEW values are distinct ints from 4 to 14.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

const val IS_CARD_SUMMARY_DEEPLINK = "isCardSummaryDeeplink"
const val ACTION_VIEW_REWARDS = 4
const val ACTION_VIEW_GAP_CASH = 5
const val ACTION_VIEW_SUPER_CASH = 6
const val ACTION_VIEW_LEARN_MORE = 7
const val ACTION_VIEW_JOIN = 8
const val ACTION_VIEW_MEMBERSHIP = 9
const val ACTION_VIEW_TRACK_POINTS = 10
const val ACTION_VIEW_EARN_AND_REDEEM = 11
const val ACTION_VIEW_BARCLAYS_DETAIL_CARD = 12
const val ACTION_VIEW_BARCLAYS_FLOW = 13
const val ACTION_VIEW_BARCLAYS_MAKE_PAYMENT = 14
/**
 * These equal the GAP and OLD_NAVY ids in CardBrand but are separate literals, so a change to one
 * must be copied to the other.
 */
internal const val WALLET_GAP_BRAND_ID = "1"
internal const val WALLET_OLD_NAVY_BRAND_ID = "3"
