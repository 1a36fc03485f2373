/*
 * Builds the navigation action for the promo prominence destination.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments

import androidx.navigation.NavDirections
import app.directions.NavigationDirections

class DepartmentNavDirections {
  companion object {
    /**
     * The description is passed through unchanged and may be null.
     */
    fun toNavDirections(productDescription: String?): NavDirections {
      return NavigationDirections.toPromoProminence(productDescription)
    }
  }
}
