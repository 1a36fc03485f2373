/*
 * Passed to CertonaProductCarouselContentType, so every carousel item shares one null content
 * type.
 */
package com.valvirex.velmedex.presentation.certona.compose

/**
 * Default content type of Compose Foundation's lazy `items`: no content type for any item.
 */
internal object CertonaProductCarouselDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
