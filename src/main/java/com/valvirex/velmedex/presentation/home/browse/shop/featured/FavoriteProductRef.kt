/*
 * Takes a ProductUiModel.ProductItemUiModel and hands it to the fragment's
 * onFavoriteProductClicked; the callback type accepts only ProductItemUiModel values.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.ProductUiModel

internal class FavoriteProductRef(
  private val fragment: FeaturedFragment
) : Function1<ProductUiModel.ProductItemUiModel, Unit> {
  override fun invoke(p0: ProductUiModel.ProductItemUiModel) {
    fragment.onFavoriteProductClicked(p0)
  }
}
