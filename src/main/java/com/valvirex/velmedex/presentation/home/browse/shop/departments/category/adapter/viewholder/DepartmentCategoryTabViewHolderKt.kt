/*
 * Zero, passed for all four margins when an Old Navy tab is bound.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.adapter.viewholder

internal const val ZERO = 0
