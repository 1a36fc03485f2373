/*
 * Brand-switch constants, published to Java under the class name BrandSwitchManagerKt.
 */
@file:JvmName("BrandSwitchManagerKt")

package com.valvirex.velmedex.presentation.home

private const val EVENT_NAVIGATION_TAB_TAPPED_PROPERTY_CROSSBRAND = "Crossbrand"
private const val FIRST = 0
private const val SECOND = 1
private const val THIRD = 2
private const val FOUR = 3
private const val FIRST_BRAND_OPTION = 1
private const val SECOND_BRAND_OPTION = 2
private const val THIRD_BRAND_OPTION = 3
private const val FOURTH_BRAND_OPTION = 4
private const val SELECTED_BRAND_BUTTON_ANIMATION_DURATION = 500L
private const val NO_MARGIN = 0

/**
 * Index order 1, 2, 0, 3. The second option comes first, and the first option moves to third
 * place.
 */
val NEW_BRAND_SWITCH_ORDER = listOf(SECOND, THIRD, FIRST, FOUR)
