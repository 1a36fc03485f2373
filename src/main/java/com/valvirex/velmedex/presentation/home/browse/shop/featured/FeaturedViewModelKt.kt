/*
 * Holds private constants for the featured view model: query keys, filter names, numeric filter
 * ids, paging, caching and formatting values. It also defines a helper that cancels a coroutine
 * Job only when one is present and still running.
 */
@file:JvmName("FeaturedViewModelKt")
@file:JvmMultifileClass

package com.valvirex.velmedex.presentation.home.browse.shop.featured

import kotlinx.coroutines.Job

private const val KEY_CATEGORY = "cat"

private const val KEY_LIMIT = "limit"

/**
 * Unlike the other keys, this one already ends in "=", so a value can be appended straight after
 * it.
 */
private const val KEY_FILTER = "filter="

private const val KEY_CID = "cid"

private const val COMMA = ","

private const val FILTER_CARD_HOLDER = "isCardholder"

private const val FILTER_IS_CORE_MEMBER = "IsCoreMember"

private const val FILTER_IS_ENTHUSIAST_MEMBER = "IsEnthusiastMember"

private const val FILTER_IS_ICON_MEMBER = "IsICONMember"

private const val FILTER_IS_MTL_MEMBER = "isMtlMember"

private const val FILTER_HAS_GAP_CASH = "hasGapCash"

private const val FILTER_HAS_SUPER_CASH = "hasSuperCash"

private const val FILTER_HAS_LOYALTY_REWARDS = "hasLoyaltyRewards"

private const val FILTER_IS_CORE_CARD_MEMBER = "IsCoreCardMember"

private const val FILTER_IS_ENTHUSIAST_CARD_MEMBER = "isEnthusiastCardMember"

private const val FILTER_IS_ICON_CARD_MEMBER = "isICONCardMember"

private const val LOYALTY_POINTS_CARD = "loyalty_points"

private const val FILTER_IS_CARD_HOLDER_AMPLIENCE = "31876"

private const val FILTER_IS_MTL_MEMBER_AMPLIENCE = "114583"

private const val FILTER_HAS_GAP_CASH_AMPLIENCE = "356231"

private const val FILTER_HAS_SUPER_CASH_AMPLIENCE = "356229"

private const val FILTER_HAS_LOYALTY_REWARDS_AMPLIENCE = "886642"

private const val PRODUCTS_LIMIT = 10

private const val ETAG_HEADER = "ETag"

private const val EXPIRATION_DAYS_90 = 90

/**
 * Only the last factor is Long, so 1000 * 60 * 60 is first computed as the Int 3,600,000, and then
 * widened when multiplied by 24L, giving 86,400,000. Together with EXPIRATION_DAYS_90 this gives
 * 7,776,000,000 ms, which is beyond Int range.
 */
private const val DAY_IN_MILLISECONDS = 1000 * 60 * 60 * 24L

private const val AB_TEST_VARIATION_START = "sf_var"

private const val BRAZE_REWARD_TYPE = "loyalty_tiers"

private const val BLANK = ""

private const val INDEX_ONE = 1

private const val OPERATION_HOUR_FORMAT = "h:mm a"

private const val MAIN = "main"

private const val feed_type = "feed_type"

private const val KEY_BRAND = "brand"

private const val NO_PRICE = false

private const val ZERO = 0

private const val MAX_VALUE = 99999

private const val EQUALS = "="

/**
 * A null receiver, or a Job that has completed or been cancelled, is left alone, so callers can
 * call this on any Job reference.
 */
internal fun Job?.cancelIfActive() {
    if (this?.isActive == true) cancel()
}
