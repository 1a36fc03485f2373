package com.raltetia.core.model.placement

/**
 * Page-level identifiers shared by every placement of one experience response.
 */
data class PlacementContext(
    val roktTagId: String,
    val pageInstanceGuid: String,
    val token: String,
)
