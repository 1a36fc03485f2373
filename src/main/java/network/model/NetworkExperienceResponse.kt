package network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoding fails without sessionId, token or placementContext; other fields become null when
 * absent.
 */
@Serializable
data class NetworkExperienceResponse(
    val sessionId: String,
    val token: String,
    val placementContext: NetworkPlacementContext,
    val page: NetworkPage? = null,
    val placements: List<NetworkPlacement>? = null,
    val plugins: List<NetworkPluginContainer>? = null,
    // Not part of the serialized form; set separately after decoding.
    @Transient var experienceTypeHeader: String? = null
)
