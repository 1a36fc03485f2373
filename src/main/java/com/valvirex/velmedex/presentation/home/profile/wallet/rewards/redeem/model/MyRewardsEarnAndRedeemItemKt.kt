/*
 * Gives each kind of item in the earn and redeem list its own integer identifier, kept private to
 * this file. The values run from 1 to 18 with no two alike.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model

/**
 * Item identifiers for the "My earn & Redeem" section
 */
private const val HEADER_ITEM_ID = 1
private const val EARNING_ITEM_ID = 2
private const val ACTION_ITEM_ID = 3
private const val DONATIONS_ITEM_ID = 4
private const val QUARTERLY_ITEM_ID = 5
private const val EXPIRED_CASH_ID = 6
private const val EARN_POINTS_ITEM_ID = 7
private const val EXPIRED_CASH_ADD_CODE_ID = 8
private const val EXPIRED_CASH_ADD_CODE_ACTION_ID = 9
private const val BIRTHDAY_BONUS_ITEM_ID = 10
private const val FAMILY_BRAND_BONUS_ID = 11
private const val OWN_SALE_DAY_ITEM_ID = 12
private const val DETAILS_TERMS_CONDITIONS_ITEM_ID = 13
private const val LOYALTY_REWARD_ITEM_ID = 14
private const val UNLOCK_BENEFITS_ITEM_ID = 15
private const val FAMILY_BRAND_CORE_ID = 16
private const val QUARTERLY_CORE_ITEM_ID = 17
/**
 * A new item kind needs a value not used above, such as 19.
 */
private const val BIRTHDAY_BONUS_OFFER_ITEM_ID = 18
