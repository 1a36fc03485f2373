/*
 * Holds a FeaturedViewModel rather than the fragment and calls its showRationaleDialog each time
 * it is invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.presentation.home.browse.shop.featured.FeaturedViewModel

internal class ShowRationaleDialogRef(
  private val viewModel: FeaturedViewModel
) : Function0<Unit> {
  override fun invoke() {
    viewModel.showRationaleDialog()
  }
}
