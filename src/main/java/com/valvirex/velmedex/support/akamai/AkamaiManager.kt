/*
 * Contract for starting the bot-manager SDK once and then producing header name and value pairs
 * for outgoing requests.
 */
package com.valvirex.velmedex.support.akamai

import android.app.Application

interface AkamaiManager {
    fun init(application: Application)
    fun getSensorDataHeader(): Pair<String, String>
    fun getUserAgentHeader(appName: String, appVersion: String): Pair<String, String>
    fun getBMPHeader(): Pair<String, String>
    fun getBMPUserAgent(): Pair<String, String>
}
