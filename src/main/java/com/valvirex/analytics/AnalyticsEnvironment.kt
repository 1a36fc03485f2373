/*
 * Names the production and development analytics environments as singleton objects under one
 * interface.
 */
package com.valvirex.analytics

sealed interface AnalyticsEnvironment {
    object Prod: AnalyticsEnvironment
    object Dev: AnalyticsEnvironment
}
