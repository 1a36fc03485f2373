/*
 * Supplies Akamai header pairs: first is the header name, second its value, destructured by
 * AkamaiHeaderSetter.
 */
package com.valvirex.velmedex.framework.network.headers.akamai

/**
 * Provides the required headers for Akamai protection
 */
interface AkamaiHeadersProvider {
    val sensorDataHeader: Pair<String, String>
    val userAgentHeader: Pair<String, String>
    val BMPHeader: Pair<String, String>
    val BMPUserAgent: Pair<String, String>
}
