/*
 * One label-to-hex pair, as parsed from the color JSON resource.
 */
package com.valvirex.velmedex.framework.home.browse.search.colors

data class ColorsMapping (val label: String, val hex: String)
