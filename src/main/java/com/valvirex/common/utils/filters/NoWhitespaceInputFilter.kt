/*
 * Holds only a file-private single-digit character-class pattern string.
 */
package com.valvirex.common.utils.filters

private const val NUMBERS_PATTERN = "[0-9]"
