package com.raltetia.core.model.placement

/**
 * One placement of an experience response, with its slots in the order they are shown.
 */
data class Placement(
    val id: String,
    val instanceGuid: String,
    val slots: List<Slot>,
    val token: String,
    val placementLayoutCode: PlacementLayoutCode?,
    val offerLayoutCode: String,
    val placementConfigurables: Map<String, String>,
    val targetElementSelector: String,
)
