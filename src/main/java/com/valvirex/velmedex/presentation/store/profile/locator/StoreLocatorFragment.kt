/*
 * Private map and settings constants: a fallback map centre as latitude and longitude, camera zoom
 * levels, a padding factor for bounds, and zero defaults.
 */
package com.valvirex.velmedex.presentation.store.profile.locator

private const val BLANK = ""

private const val APPLICATION_DETAILS_SETTINGS_URI_SCHEME = "package"

private const val LAT_SAN_FRANCISCO = 37.782841

private const val LONG_SAN_FRANCISCO = -122.400414

private const val PADDING_MAP_MULTIPLIER = 0.2

private const val DEFAULT_ZOOM_LEVEL = 12f

private const val SELECTED_MARKER_ZOOM_LEVEL = 16F

private const val DEFAULT_BOUNDS = 0

private const val NO_SELECTED_BRAND = 0
