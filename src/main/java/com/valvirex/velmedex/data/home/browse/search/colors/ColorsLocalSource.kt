/*
 * A contract that looks up a hex string for a color name, which may return null.
 */
package com.valvirex.velmedex.data.home.browse.search.colors

interface ColorsLocalSource {
    fun getHexaByName(name: String): String?
}
