/*
 * Shared constants for StyleIdWrapper: the character stripped from the front of an id and the
 * three id lengths it recognizes.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model

internal const val LEADING_CHAR = '0'
internal const val SIMPLE_ID_LENGTH = 6
internal const val MEDIUM_ID_LENGTH = 9
internal const val FULL_ID_LENGTH = 13
