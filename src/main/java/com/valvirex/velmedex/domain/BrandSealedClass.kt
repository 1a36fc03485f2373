/*
 * Holds module-internal string constants: the short codes used as Brand.brandCode and the display
 * names returned by Brand.longName. GAP_CODE_LONG is both a shortName result and an input
 * getBrandCode accepts.
 */
package com.valvirex.velmedex.domain

// Misc
internal const val EMPTY = ""
internal const val ATHLETA = "Athleta"
internal const val OLD_NAVY = "Old Navy"
internal const val ATHLETA_CODE = "AT"
internal const val OLD_NAVY_CODE = "ON"
internal const val GAP_CODE_LONG = "GAP"
internal const val GAP_LONG_NAME = "Gap"
internal const val GAP_FACTORY_CODE = "GAPFS"
internal const val BANANA_REPUBLIC = "Banana Republic"
internal const val BANANA_REPUBLIC_CODE = "BR"
internal const val GAP_LONG_NAME_FACTORY_STORE = "Gap Factory Store"
internal const val BANANA_REPUBLIC_FACTORY_CODE = "BRFS"
internal const val BANANA_REPUBLIC_FACTORY_STORE = "Banana Republic Factory Store"
internal const val GAP_CODE = "GP"
