/*
 * Declares reporting whether a component is visible, tied to a session, parent and token, with an
 * optional page instance and metadata.
 */
package rokt.sdk

import events.Metadata

interface RoktSignalViewedRepository {
    suspend fun reportComponentVisibility(
        visible: Boolean,
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String = "",
        extraMetadata: List<Metadata> = emptyList(),
        attributes: List<Metadata> = emptyList()
    )
}
