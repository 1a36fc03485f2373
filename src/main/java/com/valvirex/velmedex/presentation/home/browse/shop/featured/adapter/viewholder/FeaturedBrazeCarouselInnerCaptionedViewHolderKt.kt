/*
 * File-private constants naming loyalty card kinds, progress steps of 0, 5 and 10, the keys of a
 * first link, and two loyalty tier names.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

private const val LOYALTY_POINTS_CARD = "loyalty_points"
private const val LOYALTY_TIER_CARD = "loyalty_tiers"
private const val COMMA = ","
private const val LOYALTY_MIN_PROGRESS = 0
private const val LOYALTY_MED_PROGRESS = 5
private const val LOYALTY_MAX_PROGRESS = 10

private const val LINK_NAME = "link_name_1"
private const val LINK_PATH = "link_path_1"
private const val LINK_DESCRIPTION = "link_description_1"

private const val TIER_ENTHUSIAST = "ENTHUSIAST"
private const val TIER_ICON = "ICON"
