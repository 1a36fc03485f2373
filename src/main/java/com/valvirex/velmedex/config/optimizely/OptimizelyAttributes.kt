/*
 * Attribute names that key the app-version and market targeting map.
 */
package com.valvirex.velmedex.config.optimizely

const val APP_VERSION = "appVersion"
const val MARKET = "Market"
