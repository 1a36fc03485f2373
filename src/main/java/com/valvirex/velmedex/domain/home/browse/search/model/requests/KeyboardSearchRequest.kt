/*
 * Carries a keyword search's parameters as strings. Keyword, cid, paging and sort are required,
 * and the nullable fields are optional filters or context.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.requests

public data class KeyboardSearchRequest(
  public val mode: kotlin.String?,
  public val previewDate: kotlin.String?,
  public val locale: kotlin.String?,
  public val pageSize: kotlin.String,
  public val pageNumber: kotlin.String,
  public val storeId: kotlin.String?,
  public val sortByField: kotlin.String,
  public val sortByDir: kotlin.String,
  public val inventoryGte: kotlin.String?,
  public val inventoryLte: kotlin.String?,
  public val vendor: kotlin.String?,
  public val trackingid: kotlin.String?,
  public val cid: kotlin.String,
  public val keyword: kotlin.String,
)
