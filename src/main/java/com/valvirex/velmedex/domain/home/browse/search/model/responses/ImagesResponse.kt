/*
 * Holds one image's type and path, with position defaulting to null when it is not supplied.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.responses

data class ImagesResponse(
    val type: String?,
    val path: String?,
    val position: Int? = null
)
