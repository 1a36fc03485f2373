/*
 * Declares two private integer constants for this file.
 */
@file:JvmName("FeaturedCashWidgetViewHolderKt")

package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

private const val FIRST_POSITION = 0
private const val TWO_ITEMS = 1
