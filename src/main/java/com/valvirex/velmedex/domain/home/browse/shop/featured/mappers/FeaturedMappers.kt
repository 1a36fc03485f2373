/*
 * Defines file-private string constants for a hash prefix and the white hex color.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.mappers

private const val HASH_CHARACTER = "#"

private const val WHITE_COLOR = "#FFFFFF"
