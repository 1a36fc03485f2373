/*
 * Contract for mapping a color name to a nullable string value.
 */
package com.valvirex.velmedex.domain.home.browse.search.colors

interface ColorsLocalSourceRepository {
    fun getHexaByName(name: String): String?
}
