package com.raltetia.core.model.placement

/**
 * The creative of a layouts offer. Response options, images, links and icons are looked up by the
 * keys the layout binds to; copy holds the creative's texts by key.
 */
data class CreativeLayout(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val copy: Map<String, String>,
    val responseOptions: Map<String, ResponseOption>,
    val images: Map<String, CreativeImage>,
    val links: Map<String, CreativeLink>,
    val icons: Map<String, CreativeIcon>,
)
