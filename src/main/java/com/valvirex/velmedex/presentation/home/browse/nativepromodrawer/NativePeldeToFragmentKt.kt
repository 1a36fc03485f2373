package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer

private const val FEATURED = "Featured"

private const val SCREEN = "Offers"

private const val BUNDLE_HOTSPOT_TYPE = "hotspotType"
private const val BUNDLE_HOTSPOT_VALUE = "hotspotValue"

private const val DEEPLINK_REGEX = "^[a-zA-Z]+://.*$"
