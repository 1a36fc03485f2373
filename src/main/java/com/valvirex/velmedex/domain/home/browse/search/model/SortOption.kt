/*
 * Holds one sort choice's label, field and direction, plus a selection flag that can be changed.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

public data class SortOption(
  public val label: kotlin.String,
  public val sort: kotlin.String,
  public val order: kotlin.String,
  public var isSelected: kotlin.Boolean,
)
