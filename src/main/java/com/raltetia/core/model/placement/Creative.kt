package com.raltetia.core.model.placement

/**
 * Response options keep the order the network gave them.
 */
data class Creative(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val copy: Map<String, String>,
    val responseOptions: List<ResponseOption>,
)
