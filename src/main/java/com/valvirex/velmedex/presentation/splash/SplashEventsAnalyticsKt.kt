/*
 * Shared string values used by the splash analytics as fallback and context labels.
 */
@file:JvmName("SplashEventsAnalyticsKt")

package com.valvirex.velmedex.presentation.splash

internal const val NO_REFERRER_URL = "NoReferrerURL"

internal const val MAIN = "main"
