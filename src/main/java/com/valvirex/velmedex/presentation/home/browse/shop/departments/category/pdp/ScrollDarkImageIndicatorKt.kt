/*
 * Declares private position constants visible only within this file.
 */
@file:JvmName("ScrollDarkImageIndicatorKt")

package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

private const val LAST_POSITION = 9

private const val PREVIOUS_LAST_POSITION = 8
