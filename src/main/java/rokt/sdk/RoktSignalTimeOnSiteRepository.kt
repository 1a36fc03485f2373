/*
 * Declares recording the start and end of time on site. The start takes the session, parent, token
 * and page instance. The end takes only the parent GUID and the external-browser flag, so that
 * GUID is what the two calls share.
 */
package rokt.sdk

import events.Metadata

interface RoktSignalTimeOnSiteRepository {
    suspend fun recordTimeOnSiteStartTime(
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String,
        extraMetadata: List<Metadata> = emptyList(),
        attributes: List<Metadata> = emptyList(),
        isExternalBrowser: Boolean = false
    )
    fun recordTimeOnSiteEnd(parentGuid: String, isExternalBrowser: Boolean)
}
