package com.valvirex.velmedex.domain.home.browse.search.model

private val BASE_URL = "https://www.store.example/"

/**
 * Image entry holding its type and its path.
 */
class ImagesModel(
    val type: String,
    val path: String
) {
    /**
     * Constructor required to create an empty object
     */
    constructor() : this(
        "",
        ""
    )
}
