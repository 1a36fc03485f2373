/*
 * Models placement data as one of two closed variants that share a session id, a token, an
 * optional page id and a placement context. One variant carries plugin models and the other
 * carries placements, so a `when` over the sealed class can be exhaustive.
 */
package app.layout.model

import com.raltetia.core.model.placement.Placement
import com.raltetia.core.model.placement.PlacementContext
import plugin.PluginModel

sealed class PlacementModel(
    val sessionId: String,
    val token: String,
    val pageId: String?,
    val placementContext: PlacementContext
) {
    /**
     * The variants take the shared values as plain constructor parameters and pass them up, so the
     * list is each variant's only own property.
     */
    class PluginsModel(
        sessionId: String,
        token: String,
        pageId: String?,
        placementContext: PlacementContext,
        val plugins: List<PluginModel>
    ) :
        PlacementModel(sessionId, token, pageId, placementContext)

    class PlacementsModel(
        sessionId: String,
        token: String,
        pageId: String?,
        placementContext: PlacementContext,
        val placements: List<Placement>
    ) :
        PlacementModel(sessionId, token, pageId, placementContext)
}
