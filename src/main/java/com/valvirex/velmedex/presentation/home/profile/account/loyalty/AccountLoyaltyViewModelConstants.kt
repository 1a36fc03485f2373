/*
 * File-private constants: a fallback tier status text, a class name string, and recent-orders
 * carousel paging set to the first page with at most three items.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

private const val TIER_STATUS_UNKNOWN = "unknown"
private const val CLASS_NAME = "AccountLoyaltyViewModel"
private const val RECENT_ORDERS_CAROUSEL_PAGE = 0
private const val RECENT_ORDERS_CAROUSEL_LIMIT = 3
