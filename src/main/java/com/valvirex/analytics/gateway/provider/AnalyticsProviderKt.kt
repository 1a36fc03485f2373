/*
 * Holds the error message used when no AnalyticsService implementation can be loaded.
 */
@file:JvmName("AnalyticsProviderKt")

package com.valvirex.analytics.gateway.provider

internal const val NO_SUCH_ELEMENT_ERROR = "No implementation found for AnalyticsService"
