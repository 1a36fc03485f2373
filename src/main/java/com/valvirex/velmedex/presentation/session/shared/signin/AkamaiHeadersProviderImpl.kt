/*
 * Adapts an AkamaiManager to the AkamaiHeadersProvider interface by passing each header request
 * straight through to it; every header comes back as a pair of strings.
 */
package com.valvirex.velmedex.presentation.session.shared.signin

import com.valvirex.velmedex.framework.network.headers.akamai.AkamaiHeadersProvider
import com.valvirex.velmedex.support.akamai.AkamaiManager

import kotlin.Pair

class AkamaiHeadersProviderImpl(
    private val akamaiManager: AkamaiManager,
    private val nameApp: String,
    private val version: String
) : AkamaiHeadersProvider {

    override val sensorDataHeader: Pair<String, String>
        get() {
            return akamaiManager.getSensorDataHeader()
        }

    override val userAgentHeader: Pair<String, String>
        get() {
            // Only the user-agent header needs the app name and version, which are fixed when the
            // provider is built.
            return akamaiManager.getUserAgentHeader(nameApp, version)
        }

    override val BMPHeader: Pair<String, String>
        get() {
            return akamaiManager.getBMPHeader()
        }

    override val BMPUserAgent: Pair<String, String>
        get() {
            return akamaiManager.getBMPUserAgent()
        }
}
