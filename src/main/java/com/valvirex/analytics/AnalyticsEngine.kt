/*
 * Lists the supported analytics engines as singleton objects under one interface.
 */
package com.valvirex.analytics

sealed interface AnalyticsEngine {
    object TealiumEngine: AnalyticsEngine
}
