package com.raltetia.core.model.placement

/**
 * A slot may be empty, in which case offer is null.
 */
data class Slot(
    val instanceGuid: String,
    val token: String,
    val offer: Offer?,
)
