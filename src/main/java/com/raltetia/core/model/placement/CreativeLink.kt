/*
 * A link of a layouts creative, held by key in CreativeLayout.links.
 */
package com.raltetia.core.model.placement

data class CreativeLink(
    val url: String,
    val title: String,
)
