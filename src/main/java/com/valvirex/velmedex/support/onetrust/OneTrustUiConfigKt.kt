/*
 * Fallback color text and the font sizes used by OneTrustUiConfig.
 */
package com.valvirex.velmedex.support.onetrust

internal const val BLANK = ""

internal const val TEXT_SIZE_18 = 18

internal const val TEXT_SIZE_16 = 16

internal const val TEXT_SIZE_14 = 14
