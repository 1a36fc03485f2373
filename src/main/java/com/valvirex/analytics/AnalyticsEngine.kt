/*
 * Lists the supported analytics engines as singleton objects under one interface.
 */
package com.valvirex.analytics

interface AnalyticsEngine {
    object TealiumEngine: AnalyticsEngine
}
