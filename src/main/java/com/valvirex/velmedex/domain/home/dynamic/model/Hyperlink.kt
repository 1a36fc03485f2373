/*
 * A single hyperlink given as a tag, a label and a url.
 */
package com.valvirex.velmedex.domain.home.dynamic.model

data class Hyperlink(
    val tag: String,
    val label: String,
    val url: String
)
