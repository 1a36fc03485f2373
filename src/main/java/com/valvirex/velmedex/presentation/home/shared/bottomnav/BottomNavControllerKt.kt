/*
 * Holds private constants for padding, a 300 ms animation duration, zero translation values and a
 * home event property.
 */
@file:JvmName("BottomNavControllerKt")

package com.valvirex.velmedex.presentation.home.shared.bottomnav

private const val NO_PADDING = 0
private const val ANIMATION_DURATION_MILLISECONDS: Long = 300
private const val NO_TRANSLATION_Y = 0f
private const val TRANSLATION_ORIGIN = 0f
private const val EVENT_PROPERTY_HOME = "Home"
