/*
 * A closed set of eight stateless singleton states, so a when over ReviewUiState can cover every
 * case without else.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

sealed class ReviewUiState {
  object Loading : ReviewUiState()

  object Empty : ReviewUiState()

  object Failed : ReviewUiState()

  object Loaded : ReviewUiState()

  object Refreshing : ReviewUiState()

  object Filtered : ReviewUiState()

  object Submitting : ReviewUiState()

  object Idle : ReviewUiState()
}
