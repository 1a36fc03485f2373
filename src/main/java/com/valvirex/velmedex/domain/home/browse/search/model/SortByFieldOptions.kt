/*
 * Maps a sort-field string to its enum constant. Any string that matches no constant becomes NONE,
 * so the lookup never fails.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

public enum class SortByFieldOptions(public val value: kotlin.String) { 
  PRICE("price"),
  REVIEW_SCORE("reviewScore"),
  NEWNESS("new"),
  BESTSELLERS("bestsellers"),
  NONE("");

  public companion object {
    /**
     * Matching is exact and case-sensitive, and it checks each constant's value in declaration
     * order.
     */
    public fun getSortByValue(value: kotlin.String): SortByFieldOptions =
        SortByFieldOptions.values().firstOrNull { it.value == value  } ?:
        SortByFieldOptions.NONE
  }
}
