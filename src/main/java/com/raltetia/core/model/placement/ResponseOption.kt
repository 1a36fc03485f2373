package com.raltetia.core.model.placement

/**
 * A response the user can give to an offer. action is null when the response only closes or moves
 * on; name is empty when the network gives none.
 */
data class ResponseOption(
    val id: String,
    val action: Action?,
    val instanceGuid: String,
    val token: String,
    val signalType: SignalType,
    val name: String,
    val pageId: String?,
    val text: String?,
    val value: String?,
    val key: String?,
    val kind: String?,
)
