/*
 * Pairs a fixed style id with a color id that can be reassigned.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

public data class Style(
  public val styleId: kotlin.String,
  public var styleColorId: kotlin.String,
)
