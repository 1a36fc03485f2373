/*
 * Serializable section whose label, description and bullet list may each be null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

import java.io.Serializable

data class CopyHeaderSectionsModel(
    val label: String?,
    val description: String?,
    val bullets: List<String>?
): Serializable
