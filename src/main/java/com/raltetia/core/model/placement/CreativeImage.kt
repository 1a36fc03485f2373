/*
 * An image of a layouts creative, with light and dark variants.
 */
package com.raltetia.core.model.placement

data class CreativeImage(
    val light: String,
    val dark: String,
    val alt: String,
    val title: String,
)
