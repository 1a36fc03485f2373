/*
 * View-type codes separating ordinary recommendation rows from the special tile.
 */
package com.valvirex.velmedex.presentation.productrecommendation.adapter

private const val RECOMMENDATION_VIEW = 0
private const val SPECIAL_TILE_VIEW = 1
