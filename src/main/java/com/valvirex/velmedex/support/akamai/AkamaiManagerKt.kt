/*
 * Header names and the SDK endpoint shared by AkamaiManagerImpl.
 */
package com.valvirex.velmedex.support.akamai

internal const val AUTH_PRODUCTION_URL = "https://api.retailer.example"
internal const val SENSOR_DATA_KEY = "X-acf-sensor-data"
internal const val USER_AGENT_KEY = "User-Agent"
