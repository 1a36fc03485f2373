/*
 * Groups product copy: a label and links, with optional description and bullet list.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class CopyHeader(
    val id: String,
    val name: String,
    val label: String,
    val description: String?,
    val bullets: List<String>?,
    val links: List<Links>,
)
